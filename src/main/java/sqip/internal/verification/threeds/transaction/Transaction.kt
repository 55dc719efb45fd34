/*
 * One 3DS transaction. It gives the parameters to send for authentication and a progress view for
 * an activity. It runs the challenge and reports the outcome to a ChallengeStatusReceiver, and
 * close() ends it.
 */
package sqip.internal.verification.threeds.transaction

import android.app.Activity
import sqip.internal.verification.threeds.transaction.challenge.ChallengeParameters
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.ui.ProgressView

internal interface Transaction {
  val authenticationRequestParameters: AuthenticationRequestParameters

  fun getProgressView(activity: Activity): ProgressView

  /**
   * activity is nullable here, unlike the activity that getProgressView takes.
   */
  fun doChallenge(
    activity: Activity?,
    challengeParameters: ChallengeParameters,
    challengeStatusReceiver: ChallengeStatusReceiver,
    timeOut: Int
  )

  fun close()
}

internal data class AuthenticationRequestParameters(
  val deviceData: String,
  val messageVersion: String,
  val sdkAppId: String,
  val sdkEphemeralPublicKey: String,
  val sdkReferenceNumber: String,
  val sdkTransactionID: String
)
