/*
 * The contract for the verification network calls. Each method starts a request and answers
 * through its callback with a NetworkResponse: Success holds the decoded body, and Failure holds a
 * BuyerVerificationResult.Error. The two asNetworkResponse extensions wrap either a value or an
 * error.
 */
package sqip.internal.verification.server

import sqip.BuyerVerificationResult
import sqip.VerificationParameters
import sqip.internal.verification.models.ChallengeUpdate
import sqip.internal.verification.models.SdkInfo

internal interface SquareThreeDsClient {

  fun createVerification(
    params: VerificationParameters,
    callback: (NetworkResponse<VerificationResponse>) -> Unit
  )

  fun updateVerification(
    verificationToken: String,
    updates: List<ChallengeUpdate>,
    callback: (NetworkResponse<VerificationResponse>) -> Unit
  )

  fun authenticate(
    verificationToken: String,
    sdkInfo: SdkInfo,
    messageVersion: String,
    callback: (NetworkResponse<ThreeDsAuthenticateResponse>) -> Unit
  )

  /** Cancels the calls in flight. */
  fun cancel()

  /**
   * T is covariant, so Failure, typed NetworkResponse<Nothing>, fits a callback for any response
   * type.
   */
  sealed class NetworkResponse<out T> {
    data class Success<T>(val response: T) : NetworkResponse<T>()
    data class Failure(val error: BuyerVerificationResult.Error) : NetworkResponse<Nothing>()
  }
}

/**
 * Any value becomes Success through this overload, except a value whose static type is
 * BuyerVerificationResult.Error. For that type the more specific overload below is chosen and
 * gives Failure.
 */
internal fun <T> T.asNetworkResponse(): SquareThreeDsClient.NetworkResponse<T> =
  SquareThreeDsClient.NetworkResponse.Success(this)

internal fun BuyerVerificationResult.Error.asNetworkResponse() = SquareThreeDsClient.NetworkResponse.Failure(this)
