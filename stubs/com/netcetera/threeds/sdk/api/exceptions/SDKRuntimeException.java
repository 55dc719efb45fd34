// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.exceptions;

/** An internal failure, with an error code. */
public class SDKRuntimeException extends RuntimeException {

  private final String errorCode;

  public SDKRuntimeException(String message, String errorCode, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
