/*
 * Models of a verification and its challenges: the status enums, a challenge with an optional 3DS
 * part and its completion flag, an update for one challenge, and the details, amount and billing
 * contact that describe the buyer's payment.
 */
package sqip.internal.verification.models

import com.squareup.moshi.Json

internal enum class VerificationStatus {
  PENDING,
  CANCELED,
  COMPLETED,
  UNKNOWN_VERIFICATION_STATUS
}

internal enum class ThreeDsVerificationStatus {
  PENDING,
  FAILED,
  CANCELED,
  REJECTED,
  AUTHENTICATED,
  COMPLETED
}

/**
 * isCompleted is the flag findFirstIncompleteChallenge filters on, so it decides which challenge
 * runs next.
 */
internal data class VerificationChallenge(
  val type: ChallengeType,
  val square_three_ds_verification: ThreeDsVerification?,
  val isCompleted: Boolean
) {
  enum class ChallengeType {
    SQUARE_THREEDS,
    UNKNOWN_CHALLENGE_TYPE
  }
}

/**
 * Unlike VerificationChallenge, this always carries a 3DS part.
 */
internal data class ChallengeUpdate(
  val type: VerificationChallenge.ChallengeType,
  val square_three_ds_verification: ThreeDsVerification
)

/** The seller location that the verification is for. */
internal data class UnitToken(val location_token: String)

internal data class VerificationDetails(
  val intent: String,
  val amount_money: AmountMoney?,
  val billing_contact: BillingContact
)

internal data class AmountMoney(val amount: Long, val currency_code: String)

/**
 * Only given_name is required; every other contact field may be null.
 */
internal data class BillingContact(
  val given_name: String,
  val family_name: String?,
  val address_lines: List<String>?,
  val city: String?,
  val country: String?,
  val email: String?,
  val phone: String?,
  val postal_code: String?,
  val region: String?
)
