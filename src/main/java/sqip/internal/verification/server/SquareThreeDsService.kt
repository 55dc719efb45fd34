/*
 * Declares the three POST endpoints of the verification API as Retrofit calls, together with their
 * request and response bodies. Every endpoint takes the trace id through the TRACE_ID_HEADER
 * header. Both response types implement ResponseWithErrors, so one answer-handling path can read
 * their errors list. The properties carry no name annotations, so their snake_case names are the
 * JSON keys.
 */
package sqip.internal.verification.server

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import sqip.internal.verification.models.ChallengeUpdate
import sqip.internal.verification.models.ConnectError
import sqip.internal.verification.models.SdkInfo
import sqip.internal.verification.models.ThreeDsTransactionStatus
import sqip.internal.verification.models.VerificationChallenge
import sqip.internal.verification.models.VerificationStatus

/** The payment platform's verification API; each call carries the client's trace id. */
internal interface SquareThreeDsService {
  /**
   * The path has no leading slash, so Retrofit resolves it against the path of the base URL.
   */
  @POST("v2/verifications")
  fun createVerification(
    @Header(TRACE_ID_HEADER) speleoId: String,
    @Body request: CreateVerificationRequest
  ): Call<VerificationResponse>

  @POST("v2/verifications/update")
  fun updateVerification(
    @Header(TRACE_ID_HEADER) speleoId: String,
    @Body request: UpdateVerificationRequest
  ): Call<VerificationResponse>

  @POST("v2/verifications/three-ds-authenticate")
  fun authenticate(
    @Header(TRACE_ID_HEADER) speleoId: String,
    @Body request: ThreeDsAuthenticateRequest
  ): Call<ThreeDsAuthenticateResponse>
}

/**
 * The header name used by all three endpoints.
 */
internal const val TRACE_ID_HEADER = "X-Speleo-Trace-Id"

/**
 * errors is nullable, so a response body may leave it out.
 */
internal interface ResponseWithErrors {
  val errors: List<ConnectError>?
}

internal data class UpdateVerificationRequest(
  val verification_token: String,
  val challenge_updates: List<ChallengeUpdate>
)

internal data class ThreeDsAuthenticateRequest(
  val verification_token: String,
  val sdk_info: SdkInfo,
  val message_version: String
)

/**
 * challenges is nullable, so a response may carry no challenge list at all.
 */
internal data class VerificationResponse(
  val token: String,
  val status: VerificationStatus,
  val challenges: List<VerificationChallenge>?,
  override val errors: List<ConnectError>?
) : ResponseWithErrors

/**
 * Only three_ds_server_trans_id is non-null. The ACS fields have matching fields in
 * ChallengeParameters, where acsSignedContent is non-null.
 */
internal data class ThreeDsAuthenticateResponse(
  val three_ds_server_trans_id: String,
  val three_ds_trans_status: ThreeDsTransactionStatus?,
  val acs_ref_number: String?,
  val acs_signed_content: String?,
  val acs_trans_id: String?,
  override val errors: List<ConnectError>?
) : ResponseWithErrors
