// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction;

/** The values a transaction supplies for the authentication request. */
public final class AuthenticationRequestParameters {

  private final String deviceData;
  private final String messageVersion;
  private final String sdkAppID;
  private final String sdkEphemeralPublicKey;
  private final String sdkReferenceNumber;
  private final String sdkTransactionID;

  public AuthenticationRequestParameters(String deviceData, String messageVersion, String sdkAppID,
      String sdkEphemeralPublicKey, String sdkReferenceNumber, String sdkTransactionID) {
    this.deviceData = deviceData;
    this.messageVersion = messageVersion;
    this.sdkAppID = sdkAppID;
    this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
    this.sdkReferenceNumber = sdkReferenceNumber;
    this.sdkTransactionID = sdkTransactionID;
  }

  public String getDeviceData() {
    return deviceData;
  }

  public String getMessageVersion() {
    return messageVersion;
  }

  public String getSDKAppID() {
    return sdkAppID;
  }

  public String getSDKEphemeralPublicKey() {
    return sdkEphemeralPublicKey;
  }

  public String getSDKReferenceNumber() {
    return sdkReferenceNumber;
  }

  public String getSDKTransactionID() {
    return sdkTransactionID;
  }
}
