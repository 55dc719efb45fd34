// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction.challenge.events;

/** A challenge ended with a runtime error. */
public final class RuntimeErrorEvent {

  private final String errorCode;
  private final String errorMessage;

  public RuntimeErrorEvent(String errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
