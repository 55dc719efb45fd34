// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.exceptions;

/** A call that needs an initialised service was made before initialisation succeeded. */
public class SDKNotInitializedException extends RuntimeException {

  public SDKNotInitializedException(String message) {
    super(message);
  }
}
