// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction.challenge.events;

/** A challenge ended with a protocol error. */
public final class ProtocolErrorEvent {

  private final String sdkTransactionID;
  private final ErrorMessage errorMessage;

  public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
    this.sdkTransactionID = sdkTransactionID;
    this.errorMessage = errorMessage;
  }

  public String getSDKTransactionID() {
    return sdkTransactionID;
  }

  public ErrorMessage getErrorMessage() {
    return errorMessage;
  }
}
