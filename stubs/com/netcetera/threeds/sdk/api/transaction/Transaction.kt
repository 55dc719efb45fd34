// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.transaction

import android.app.Activity
import com.netcetera.threeds.sdk.api.transaction.challenge.*
import com.netcetera.threeds.sdk.api.ui.ProgressView

interface Transaction {
  fun close()
  val authenticationRequestParameters: AuthenticationRequestParameters
  fun getProgressView(activity: Activity): ProgressView
  fun doChallenge(activity: Activity?, challengeParameters: ChallengeParameters,
    challengeStatusReceiver: ChallengeStatusReceiver, timeOut: Int)
}

class AuthenticationRequestParameters(
  val deviceData: String, val messageVersion: String, val sdkAppID: String,
  val sdkEphemeralPublicKey: String, val sdkReferenceNumber: String, val sdkTransactionID: String
)
