// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.transaction.challenge.events

class CompletionEvent(val sdkTransactionID: String?, val transactionStatus: String?)

class ProtocolErrorEvent(val sdkTransactionID: String?, val errorMessage: ErrorMessage)

class ErrorMessage(
  val errorCode: String?, val errorComponent: String?, val errorDescription: String?,
  val errorDetails: String?, val errorMessageType: String?, val messageVersionNumber: String?
)

class RuntimeErrorEvent(val errorCode: String?, val errorMessage: String?)
