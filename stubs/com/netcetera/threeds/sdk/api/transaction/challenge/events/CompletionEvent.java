// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction.challenge.events;

/** A challenge completed with a transaction status. */
public final class CompletionEvent {

  private final String sdkTransactionID;
  private final String transactionStatus;

  public CompletionEvent(String sdkTransactionID, String transactionStatus) {
    this.sdkTransactionID = sdkTransactionID;
    this.transactionStatus = transactionStatus;
  }

  public String getSDKTransactionID() {
    return sdkTransactionID;
  }

  public String getTransactionStatus() {
    return transactionStatus;
  }
}
