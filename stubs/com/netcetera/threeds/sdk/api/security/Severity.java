// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.security;

/** How serious a {@link Warning} is. */
public enum Severity {
  LOW,
  MEDIUM,
  HIGH
}
