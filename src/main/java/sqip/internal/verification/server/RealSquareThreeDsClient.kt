/*
 * Sends the three verification calls (create, update and 3DS authenticate) to SquareThreeDsService
 * and reports each answer to a callback as a NetworkResponse. Every public method goes through
 * enqueue. enqueue first asks the NetworkMonitor, then builds the Retrofit Call and records it in
 * callsInFlight. It then enqueues the call with a NetworkVerificationCallback, which gets the
 * callback, the resources and errorResponseAdapter. cancel() cancels and forgets every recorded
 * call, and both adding and cancelling take the lock on that list. Each request passes speleoId to
 * the service as its trace header.
 */
package sqip.internal.verification.server

import android.content.res.Resources
import com.squareup.moshi.JsonAdapter
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import sqip.BuyerAction
import sqip.BuyerVerificationSdk
import sqip.Contact
import sqip.SquareIdentifier
import sqip.VerificationParameters
import sqip.internal.DeviceInfo
import sqip.internal.NetworkMonitor
import sqip.internal.verification.models.AmountMoney
import sqip.internal.verification.models.BillingContact
import sqip.internal.verification.models.ChallengeUpdate
import sqip.internal.verification.models.ConnectErrorResponse
import sqip.internal.verification.models.SdkInfo
import sqip.internal.verification.models.UnitToken
import sqip.internal.verification.models.VerificationDetails
import sqip.internal.verification.noNetworkError

internal class RealSquareThreeDsClient @Inject constructor(
  private val errorResponseAdapter: JsonAdapter<ConnectErrorResponse>,
  private val service: SquareThreeDsService,
  private val networkMonitor: NetworkMonitor,
  private val resources: Resources,
  private val deviceInfo: DeviceInfo,
  @Named("speleoId") private val speleoId: String
) : SquareThreeDsClient {

  /**
   * Calls started by enqueue. Only cancel removes entries, so the list keeps every call made since
   * the last cancel.
   */
  private val callsInFlight = mutableListOf<Call<*>>()

  /**
   * The lambda runs inside enqueue after the network check, so toRequest is only evaluated when a
   * call is actually made.
   */
  override fun createVerification(
    params: VerificationParameters,
    callback: (SquareThreeDsClient.NetworkResponse<VerificationResponse>) -> Unit
  ) = enqueue(callback) { service.createVerification(speleoId, params.toRequest()) }

  override fun updateVerification(
    verificationToken: String,
    updates: List<ChallengeUpdate>,
    callback: (SquareThreeDsClient.NetworkResponse<VerificationResponse>) -> Unit
  ) = enqueue(callback) {
    service.updateVerification(speleoId, UpdateVerificationRequest(verificationToken, updates))
  }

  override fun authenticate(
    verificationToken: String,
    sdkInfo: SdkInfo,
    messageVersion: String,
    callback: (SquareThreeDsClient.NetworkResponse<ThreeDsAuthenticateResponse>) -> Unit
  ) = enqueue(callback) {
    service.authenticate(speleoId, ThreeDsAuthenticateRequest(verificationToken, sdkInfo, messageVersion))
  }

  /**
   * Takes the same lock that enqueue adds under. A call added at the same time is therefore either
   * cancelled here or added after the clear.
   */
  override fun cancel() = synchronized(callsInFlight) {
    callsInFlight.forEach { it.cancel() }
    callsInFlight.clear()
  }

  /** Without a network the callback hears at once; otherwise the call is kept until [cancel]. */
  private fun <T : ResponseWithErrors> enqueue(
    callback: (SquareThreeDsClient.NetworkResponse<T>) -> Unit,
    newCall: () -> Call<T>
  ) {
    // When offline, no Call is built or recorded, and the callback runs at once on the caller's
    // thread with a no-network Failure.
    if (!networkMonitor.isNetworkAvailable()) {
      callback(noNetworkError(resources).asNetworkResponse())
      return
    }
    val call = newCall()
    // The call is recorded before call.enqueue starts the request, so a cancel() from this point
    // on reaches it.
    synchronized(callsInFlight) { callsInFlight += call }
    call.enqueue(NetworkVerificationCallback(callback, resources, errorResponseAdapter))
  }

  /**
   * Maps the public parameters to the request body, with intent and amount following the
   * BuyerAction. For example, Charge(Money(1000, Currency("USD"))) gives intent CHARGE and
   * AmountMoney(1000, "USD"), while Store sends a null amount. The when over squareIdentifier has
   * the single branch LocationToken.
   */
  private fun VerificationParameters.toRequest() = CreateVerificationRequest(
      client_id = BuyerVerificationSdk.applicationId,
      universal_token = when (val identifier = squareIdentifier) {
        is SquareIdentifier.LocationToken -> UnitToken(identifier.tokenId)
      },
      payment_source = paymentSourceId,
      verification_details = VerificationDetails(
          intent = when (action) {
            is BuyerAction.Charge -> "CHARGE"
            is BuyerAction.ChargeAndStore -> "CHARGE_AND_STORE"
            is BuyerAction.Store -> "STORE"
          },
          amount_money = when (val action = action) {
            is BuyerAction.Charge -> action.money
            is BuyerAction.ChargeAndStore -> action.money
            is BuyerAction.Store -> null
          }?.let { AmountMoney(it.amount, it.currencyCode.code) },
          billing_contact = contact.toBillingContact()
      ),
      device_profile = deviceInfo.toRequest()
  )

  /**
   * The contact fields are passed by position, so their order must match BillingContact's
   * constructor parameters.
   */
  private fun Contact.toBillingContact() = BillingContact(
      givenName, familyName, addressLines, city, countryCode, email, phone, postalCode, region
  )
}
