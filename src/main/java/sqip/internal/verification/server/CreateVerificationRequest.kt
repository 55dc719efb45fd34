/*
 * Describes the JSON body of a verification-creation request, with snake_case property names
 * matching the wire keys; only device_profile may be null or absent.
 */
package sqip.internal.verification.server

import com.squareup.moshi.JsonClass
import sqip.internal.nonce.DeviceInfoRequest
import sqip.internal.verification.models.UnitToken
import sqip.internal.verification.models.VerificationDetails

@JsonClass(generateAdapter = true)
internal data class CreateVerificationRequest(
  val client_id: String,
  val universal_token: UnitToken,
  val payment_source: String,
  val verification_details: VerificationDetails,
  val device_profile: DeviceInfoRequest?
)
