// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction.challenge;

/** The values a challenge needs; all start as null. */
public final class ChallengeParameters {

  private String threeDSServerTransactionID;
  private String acsRefNumber;
  private String acsSignedContent;
  private String acsTransactionID;
  private String threeDSRequestorAppURL;

  public String get3DSServerTransactionID() {
    return threeDSServerTransactionID;
  }

  public void set3DSServerTransactionID(String threeDSServerTransactionID) {
    this.threeDSServerTransactionID = threeDSServerTransactionID;
  }

  public String getAcsRefNumber() {
    return acsRefNumber;
  }

  public void setAcsRefNumber(String acsRefNumber) {
    this.acsRefNumber = acsRefNumber;
  }

  public String getAcsSignedContent() {
    return acsSignedContent;
  }

  public void setAcsSignedContent(String acsSignedContent) {
    this.acsSignedContent = acsSignedContent;
  }

  public String getAcsTransactionID() {
    return acsTransactionID;
  }

  public void setAcsTransactionID(String acsTransactionID) {
    this.acsTransactionID = acsTransactionID;
  }

  public String getThreeDSRequestorAppURL() {
    return threeDSRequestorAppURL;
  }

  public void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
    this.threeDSRequestorAppURL = threeDSRequestorAppURL;
  }
}
