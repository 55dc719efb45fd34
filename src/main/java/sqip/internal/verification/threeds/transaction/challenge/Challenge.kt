/*
 * The inputs and outcomes of a 3DS challenge. ChallengeParameters carries the server transaction
 * id and the ACS values. ChallengeStatusReceiver learns how the challenge ended: completed,
 * cancelled, timed out, a protocol error or a runtime error, each with its event data.
 */
package sqip.internal.verification.threeds.transaction.challenge

internal data class ChallengeParameters(
  val threeDsServerTransactionID: String,
  val acsRefNumber: String?,
  val acsSignedContent: String,
  val acsTransactionID: String?
)

/** Hears how a challenge ended. */
internal interface ChallengeStatusReceiver {
  fun completed(event: CompletionEvent)
  fun cancelled()
  fun timedout()
  fun protocolError(event: ProtocolErrorEvent)
  fun runtimeError(event: RuntimeErrorEvent)

  /** [transactionStatus] is the 3DS transaction status, e.g. Y or N. */
  data class CompletionEvent(val sdkTransactionID: String?, val transactionStatus: String?)

  /**
   * Every field is nullable. Because these are data classes, toString lists every field, and that
   * text is what the verifier puts into its error's debug message.
   */
  data class ProtocolErrorEvent(val errorMessage: ErrorMessage, val sdkTransactionID: String?) {
    data class ErrorMessage(
      val errorCode: String?,
      val errorComponent: String?,
      val errorDescription: String?,
      val errorDetails: String?,
      val errorMessageType: String?,
      val messageVersionNumber: String?
    )
  }

  data class RuntimeErrorEvent(val errorCode: String?, val errorMessage: String?)
}
