// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.exceptions;

/** initialize was called on a service that is already initialised. */
public class SDKAlreadyInitializedException extends RuntimeException {

  public SDKAlreadyInitializedException(String message) {
    super(message);
  }
}
