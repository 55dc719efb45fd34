package sqip

import android.app.Application

/**
 * Set once by the host app before it starts [sqip.internal.verification.BuyerVerificationActivity]
 * for a result; the result Intent carries a [BuyerVerificationResult] under [RESULT].
 */
object BuyerVerificationSdk {
  const val PARAMETERS = "sqip.VERIFICATION_PARAMETERS"
  const val RESULT = "sqip.BUYER_VERIFICATION_RESULT"

  /** The seller's application id; sandbox ids begin with `sandbox-`. */
  lateinit var applicationId: String
    private set
  internal lateinit var application: Application
    private set

  @JvmStatic fun initialize(application: Application, applicationId: String) {
    this.application = application
    this.applicationId = applicationId
  }
}
