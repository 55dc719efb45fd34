// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.security;

/** A security warning about the device or app. */
public final class Warning {

  private final String id;
  private final String message;
  private final Severity severity;

  public Warning(String id, String message, Severity severity) {
    this.id = id;
    this.message = message;
    this.severity = severity;
  }

  public String getId() {
    return id;
  }

  public String getMessage() {
    return message;
  }

  public Severity getSeverity() {
    return severity;
  }
}
