package sqip.example

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sqip.BuyerAction
import sqip.BuyerVerificationSdk
import sqip.Contact
import sqip.Currency
import sqip.Money
import sqip.SquareIdentifier
import sqip.VerificationParameters
import sqip.internal.verification.BuyerVerificationActivity

/**
 * The host app's part: set the application id, start the verification screen for a result with
 * parameters built from the command line (key=value words), print what comes back. Without an
 * action the screen starts with no parameters; every other word goes to the library as typed.
 */
class ExampleHostActivity : Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = intent.getStringArrayExtra(ARGS).orEmpty()
        .associate { it.substringBefore('=') to it.substringAfter('=', "") }
    BuyerVerificationSdk.initialize(application, args["applicationId"] ?: "")
    startActivityForResult(
        Intent(this, BuyerVerificationActivity::class.java)
            .putExtra(BuyerVerificationSdk.PARAMETERS, parametersOf(args)),
        REQUEST_VERIFY
    )
  }

  @Deprecated("The platform's result callback")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    @Suppress("DEPRECATION")
    println("BuyerVerificationResult: ${data?.getSerializableExtra(BuyerVerificationSdk.RESULT)}")
  }

  private fun parametersOf(args: Map<String, String>): VerificationParameters? {
    val money = args["amount"]?.let { Money(it.toLongOrNull() ?: 0, Currency(args["currency"] ?: "")) }
    val action = when (args["action"]) {
      "Charge" -> money?.let { BuyerAction.Charge(it) }
      "ChargeAndStore" -> money?.let { BuyerAction.ChargeAndStore(it) }
      "Store" -> BuyerAction.Store
      else -> null
    }
    return VerificationParameters(
        args["source"] ?: "",
        action ?: return null,
        SquareIdentifier.LocationToken(args["location"] ?: ""),
        Contact(
            givenName = args["givenName"] ?: "",
            familyName = args["familyName"],
            addressLines = args["addressLines"]?.split('|'),
            city = args["city"],
            countryCode = args["countryCode"],
            email = args["email"],
            phone = args["phone"],
            postalCode = args["postalCode"],
            region = args["region"]
        )
    )
  }

  companion object {
    const val ARGS = "args"
    private const val REQUEST_VERIFY = 1
  }
}
