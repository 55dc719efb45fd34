/*
 * Builds ThreeDs events for the EventLogger, each tagged with the token set through
 * setVerificationToken. Events logged before the token is set carry a null token. Challenge
 * outcomes also carry serverTransactionId, which callers assign on this object. Both values are
 * read at the moment an event is logged. logResponse writes to the Android debug log, not to the
 * event stream.
 */
package sqip.internal.verification.vendor

import android.content.res.Resources
import android.util.Log
import javax.inject.Inject
import sqip.BuyerVerificationResult
import sqip.internal.event.EventLogger
import sqip.internal.event.IapEvent.ThreeDs
import sqip.internal.verification.server.SquareThreeDsClient.NetworkResponse
import sqip.internal.verification.server.ThreeDsAuthenticateResponse
import sqip.internal.verification.threeds.security.Warning
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.CompletionEvent
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.ProtocolErrorEvent
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.RuntimeErrorEvent
import sqip.internal.verification.toError

/** Logs the 3DS steps of one verification through the [EventLogger]. */
internal class VerifierEventLogger @Inject constructor(
  private val eventLogger: EventLogger,
  private val resources: Resources
) {
  /**
   * Mutable state shared by every method and by the receiver from asChallengeStatusReceiver. That
   * receiver reads it when each event fires, not when the receiver is made.
   */
  private var verificationToken: String? = null

  var serverTransactionId: String? = null

  fun setVerificationToken(verificationToken: String) {
    this.verificationToken = verificationToken
  }

  /**
   * The warnings become one string of id:severity pairs, for example "w1:HIGH, w2:LOW". Messages
   * are left out.
   */
  fun logSecurityWarnings(warnings: List<Warning>) = eventLogger.log(
      ThreeDs.ThreeDsSecurityWarnings(verificationToken, warnings.joinToString { "${it.id}:${it.severity}" })
  )

  /**
   * three_ds_trans_status is nullable, so the logged status is null when the server sent none.
   */
  fun logAuthenticationResponse(response: ThreeDsAuthenticateResponse) = eventLogger.log(
      ThreeDs.ThreeDsAuthenticationResponse(
          verificationToken, response.three_ds_server_trans_id, response.three_ds_trans_status?.value
      )
  )

  fun logAuthenticationError(error: BuyerVerificationResult.Error) = eventLogger.log(
      ThreeDs.ThreeDsAuthenticationError(verificationToken, error.developerErrorMessage, error.debugErrorMessage)
  )

  /**
   * toError turns the throwable into a BuyerVerificationResult error, and that error's debug
   * message is logged next to the exception's class name.
   */
  fun logException(throwable: Throwable) = eventLogger.log(
      ThreeDs.ThreeDsException(verificationToken, throwable.javaClass.name, throwable.toError(resources).debugErrorMessage)
  )

  fun asChallengeStatusReceiver() = object : ChallengeStatusReceiver {
    override fun completed(event: CompletionEvent) = log("completed", event.transactionStatus)
    override fun cancelled() = log("cancelled", null)
    override fun timedout() = log("timedout", null)
    override fun protocolError(event: ProtocolErrorEvent) = log("protocolError", event.errorMessage.toString())
    // For example, code 101 with message Timeout logs the detail "101: Timeout". A null part
    // prints as null.
    override fun runtimeError(event: RuntimeErrorEvent) = log("runtimeError", "${event.errorCode}: ${event.errorMessage}")

    private fun log(outcome: String, detail: String?) = eventLogger.log(
        ThreeDs.ThreeDsChallengeOutcome(verificationToken, serverTransactionId, outcome, detail)
    )
  }

  companion object {
    /** Writes a verification API answer to the device log. */
    fun logResponse(response: NetworkResponse<*>, name: String) {
      // The response is printed through its toString, which includes every field when it wraps a
      // data class.
      Log.d("BuyerVerification", "$name: $response")
    }
  }
}
