// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.transaction.challenge

import com.netcetera.threeds.sdk.api.transaction.challenge.events.*

class ChallengeParameters {
  var acsRefNumber: String? = null
  var acsSignedContent: String? = null
  var acsTransactionID: String? = null
  var threeDSRequestorAppURL: String? = null
  var threeDSServerTransactionID: String? = null

  fun set3DSServerTransactionID(id: String?) {
    threeDSServerTransactionID = id
  }
}

interface ChallengeStatusReceiver {
  fun completed(event: CompletionEvent)
  fun cancelled()
  fun timedout()
  fun protocolError(event: ProtocolErrorEvent)
  fun runtimeError(event: RuntimeErrorEvent)
}
