package sqip.internal.event

import java.lang.reflect.Modifier

/** What happened during a verification; uploaded by name with its fields. */
internal sealed class IapEvent {
  val name: String get() = javaClass.simpleName

  /** The event's own properties by name. */
  fun fields(): Map<String, Any?> = javaClass.declaredFields
      .filterNot { Modifier.isStatic(it.modifiers) }
      .associate { field -> field.isAccessible = true; field.name to field.get(this) }

  sealed class BuyerVerification : IapEvent() {
    data class BuyerVerificationStarted(
      val action: String,
      val amount: Long,
      val currencyCode: String?,
      val squareIdentifier: String?,
      val missingContact: String
    ) : BuyerVerification()

    data class BuyerVerificationChallengePending(val completed: Int, val total: Int) : BuyerVerification()

    data class BuyerVerificationSuccess(val didChallengeUser: Boolean, val duration: Long) : BuyerVerification()

    data class BuyerVerificationCancel(val duration: Long) : BuyerVerification()

    data class BuyerVerificationError(val code: String, val message: String, val duration: Long) : BuyerVerification()
  }

  /** The 3DS steps, each with the verification and 3DS server transaction they belong to. */
  sealed class ThreeDs : IapEvent() {
    data class ThreeDsSecurityWarnings(val verificationToken: String?, val warnings: String) : ThreeDs()

    data class ThreeDsAuthenticationResponse(
      val verificationToken: String?,
      val serverTransactionId: String?,
      val transactionStatus: String?
    ) : ThreeDs()

    data class ThreeDsAuthenticationError(
      val verificationToken: String?,
      val code: String,
      val message: String
    ) : ThreeDs()

    data class ThreeDsException(val verificationToken: String?, val exception: String, val message: String?) : ThreeDs()

    /** How a challenge ended: completed, cancelled, timedout, protocolError or runtimeError. */
    data class ThreeDsChallengeOutcome(
      val verificationToken: String?,
      val serverTransactionId: String?,
      val outcome: String,
      val detail: String?
    ) : ThreeDs()
  }
}

/** The uploaded form of one event. */
internal data class IapEventJsonData(
  val event_name: String,
  val fields: Map<String, Any?>,
  val app_package: String,
  val app_version: String,
  val locale: String,
  val device_id: String,
  val recorded_at_ms: Long
)
