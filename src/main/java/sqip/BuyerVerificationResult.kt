/*
 * Carries a verification outcome back to the host as a Serializable extra: either a token and
 * whether the buyer was challenged, or a coded error with three messages.
 */
package sqip

import java.io.Serializable

/** What BuyerVerificationActivity hands back to the host, under [BuyerVerificationSdk.RESULT]. */
sealed class BuyerVerificationResult : Serializable {

  data class Success(
    val didChallengeUser: Boolean,
    val verificationToken: String
  ) : BuyerVerificationResult()

  data class Error(
    val code: Code,
    val errorMessage: String,
    val developerErrorMessage: String,
    val debugErrorMessage: String
  ) : BuyerVerificationResult() {
    /**
     * Returns errorMessage; as a body getter it stays out of equals, hashCode and copy.
     */
    val message: String get() = errorMessage

    enum class Code {
      USAGE_ERROR,
      CANCELED,
      UNSUPPORTED_SDK_VERSION,
      NO_NETWORK,
      UNKNOWN
    }
  }
}
