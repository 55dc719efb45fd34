package sqip

import java.io.Serializable

/**
 * What the host asks to verify: the payment source (a card nonce or card id), what the buyer is
 * about to do, the seller location and the buyer's billing contact.
 */
data class VerificationParameters(
  val paymentSourceId: String,
  val action: BuyerAction,
  val squareIdentifier: SquareIdentifier,
  val contact: Contact
) : Serializable

sealed class BuyerAction : Serializable {
  data class Charge(val money: Money) : BuyerAction()
  data class ChargeAndStore(val money: Money) : BuyerAction()
  data object Store : BuyerAction()
}

/** An amount in the smallest unit of its currency, e.g. cents. */
data class Money(val amount: Long, val currencyCode: Currency) : Serializable

/** An ISO 4217 currency code, e.g. USD; the server checks it. */
data class Currency(val code: String) : Serializable

sealed class SquareIdentifier : Serializable {
  data class LocationToken(val tokenId: String) : SquareIdentifier()
}

data class Contact(
  val givenName: String,
  val familyName: String? = null,
  val addressLines: List<String>? = null,
  val city: String? = null,
  val countryCode: String? = null,
  val email: String? = null,
  val phone: String? = null,
  val postalCode: String? = null,
  val region: String? = null
) : Serializable {

  /** The names of the fields left empty, comma separated. */
  fun missingValuesToString(): String = listOf(
      "givenName" to givenName, "familyName" to familyName, "addressLines" to addressLines,
      "city" to city, "countryCode" to countryCode, "email" to email, "phone" to phone,
      "postalCode" to postalCode, "region" to region
  ).filter { (_, value) -> value == null || value.toString().isBlank() || value == emptyList<String>() }
      .joinToString(",") { it.first }
}
