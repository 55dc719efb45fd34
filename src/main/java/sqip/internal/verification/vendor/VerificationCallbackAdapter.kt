/*
 * Turns the ways a verification can end into a single ThreeDsVerificationResponse. onSuccess and
 * onFailure are the two exits. The receiver from asChallengeStatusReceiver maps each SDK challenge
 * event onto one of them. statusOf maps a 3DS transaction status letter to a
 * ThreeDsVerificationStatus, and asError turns SDK security warnings into a usage error.
 * CompositeChallengeStatusReceiver passes one event to several receivers.
 */
package sqip.internal.verification.vendor

import android.content.res.Resources
import sqip.BuyerVerificationResult
import sqip.internal.verification.errorOf
import sqip.internal.verification.models.ThreeDsVerificationStatus
import sqip.internal.verification.threeds.security.Warning
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.CompletionEvent
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.ProtocolErrorEvent
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver.RuntimeErrorEvent

/** Hands the verifier's outcome to the controller's callback, after [finish] has run. */
internal class VerificationCallbackAdapter(
  private val callback: (ThreeDsVerificationResponse) -> Unit,
  private val resources: Resources?,
  private val finish: () -> Unit
) {
  /**
   * finish runs first, so whatever it releases is released before the callback sees the result. If
   * finish throws, the callback is never called.
   */
  fun onSuccess(status: ThreeDsVerificationStatus) {
    finish()
    callback(ThreeDsVerificationResponse.Success(status))
  }

  fun onFailure(error: BuyerVerificationResult.Error) {
    finish()
    callback(ThreeDsVerificationResponse.Failure(error))
  }

  /**
   * The buyer's outcomes (completed, cancelled, timed out) go to the server as a status; an SDK
   * error ends the verification here with an Error.
   */
  fun asChallengeStatusReceiver() = object : ChallengeStatusReceiver {
    // statusOf decides the outcome. For example, a completion with status "R" gives REJECTED, and
    // a null status gives FAILED.
    override fun completed(event: CompletionEvent) = onSuccess(statusOf(event.transactionStatus))
    override fun cancelled() = onSuccess(ThreeDsVerificationStatus.CANCELED)
    // A timeout is reported to the server as a FAILED status, not as an error.
    override fun timedout() = onSuccess(ThreeDsVerificationStatus.FAILED)
    override fun protocolError(event: ProtocolErrorEvent) = sdkError("three_ds_protocol_error", event.toString())
    override fun runtimeError(event: RuntimeErrorEvent) = sdkError("three_ds_runtime_error", event.toString())
  }

  /**
   * Both kinds of SDK error become an UNKNOWN error, and its debug message is the event's
   * data-class text.
   */
  private fun sdkError(publicCode: String, debugMessage: String) =
    onFailure(errorOf(BuyerVerificationResult.Error.Code.UNKNOWN, publicCode, debugMessage, resources))

  companion object {
    // For example, "A" gives AUTHENTICATED and "U" gives COMPLETED. Any other letter, a lower-case
    // letter or null gives FAILED.
    fun statusOf(transactionStatus: String?) = when (transactionStatus) {
      "Y", "A" -> ThreeDsVerificationStatus.AUTHENTICATED
      "N", "U", "D" -> ThreeDsVerificationStatus.COMPLETED
      "R" -> ThreeDsVerificationStatus.REJECTED
      else -> ThreeDsVerificationStatus.FAILED
    }

    // Each warning is written as id (message), and the warnings are joined with ", ". For example,
    // warnings w1/m1 and w2/m2 give "w1 (m1), w2 (m2)". Severity is not included.
    fun asError(warnings: List<Warning>, resources: Resources?) = errorOf(
        BuyerVerificationResult.Error.Code.USAGE_ERROR,
        "security_warnings",
        "The 3DS SDK reported security warnings: " + warnings.joinToString { "${it.id} (${it.message})" },
        resources
    )
  }
}

/** Passes each event on to every receiver that is not null, in order. */
internal class CompositeChallengeStatusReceiver(
  vararg receivers: ChallengeStatusReceiver?
) : ChallengeStatusReceiver {
  /**
   * Null receivers are dropped once, when the object is built, so no event call has to check for
   * them.
   */
  private val receivers = receivers.filterNotNull()

  /**
   * Receivers are called in constructor order, and one that throws stops the rest from hearing the
   * event.
   */
  override fun completed(event: CompletionEvent) = receivers.forEach { it.completed(event) }
  override fun cancelled() = receivers.forEach { it.cancelled() }
  override fun timedout() = receivers.forEach { it.timedout() }
  override fun protocolError(event: ProtocolErrorEvent) = receivers.forEach { it.protocolError(event) }
  override fun runtimeError(event: RuntimeErrorEvent) = receivers.forEach { it.runtimeError(event) }
}
