/*
 * Runs one buyer verification per ViewModel instance. The first `onActivityCreated` logs the
 * parameters and asks `SquareThreeDsClient` to create a verification. Each server reply then goes
 * through `onResponse` and `processVerificationResponse`. A pending reply with an incomplete
 * SQUARE_THREEDS challenge is handed to a fresh `Verifier`, and the verifier's outcome is sent
 * back through `updateVerification`; this repeats until the server reports completed or canceled,
 * or an error occurs. Every outcome reaches the observer through `sendResult`, which logs it,
 * uploads logs and posts to `result`.
 */
package sqip.internal.verification

import android.app.Activity
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import sqip.BuyerAction
import sqip.BuyerAction.Charge
import sqip.BuyerAction.ChargeAndStore
import sqip.BuyerVerificationResult
import sqip.SquareIdentifier
import sqip.VerificationParameters
import sqip.internal.R
import sqip.internal.event.EventLogger
import sqip.internal.event.IapEvent.BuyerVerification.BuyerVerificationCancel
import sqip.internal.event.IapEvent.BuyerVerification.BuyerVerificationChallengePending
import sqip.internal.event.IapEvent.BuyerVerification.BuyerVerificationError
import sqip.internal.event.IapEvent.BuyerVerification.BuyerVerificationStarted
import sqip.internal.event.IapEvent.BuyerVerification.BuyerVerificationSuccess
import sqip.internal.verification.BuyerVerificationController.BuyerVerificationState.FINISHED
import sqip.internal.verification.BuyerVerificationController.BuyerVerificationState.INITIAL
import sqip.internal.verification.BuyerVerificationController.BuyerVerificationState.IN_PROGRESS
import sqip.internal.verification.models.ChallengeUpdate
import sqip.internal.verification.models.ThreeDsVerification
import sqip.internal.verification.models.ThreeDsVerificationStatus.FAILED
import sqip.internal.verification.models.VerificationChallenge.ChallengeType.SQUARE_THREEDS
import sqip.internal.verification.models.VerificationChallenge.ChallengeType.UNKNOWN_CHALLENGE_TYPE
import sqip.internal.verification.models.VerificationStatus.CANCELED
import sqip.internal.verification.models.VerificationStatus.COMPLETED
import sqip.internal.verification.models.VerificationStatus.PENDING
import sqip.internal.verification.models.VerificationStatus.UNKNOWN_VERIFICATION_STATUS
import sqip.internal.verification.server.SquareThreeDsClient
import sqip.internal.verification.server.VerificationResponse
import sqip.internal.verification.threeds.ui.Customization
import sqip.internal.verification.threeds.ui.Customization.ButtonCustomization
import sqip.internal.verification.threeds.ui.UiCustomization
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType.DEFAULT
import sqip.internal.verification.vendor.ThreeDsVerificationResponse
import sqip.internal.verification.vendor.Verifier
import sqip.internal.verification.vendor.VerifierEventLogger

/**
 * Injected as a singleton but extends `ViewModel`, so `onCleared` and `viewModelScope` follow
 * whichever owner holds the instance.
 */
@Singleton internal class BuyerVerificationController
@Inject internal constructor(
  private val squareThreeDsClient: SquareThreeDsClient,
  private val verifierProvider: Provider<Verifier>,
  private val eventLogger: EventLogger,
  private val resources: Resources
) : ViewModel() {

  // Replaced on every `onActivityCreated`, and held weakly so a destroyed activity is not
  // retained. Reading it before the first `onActivityCreated` throws, because it is `lateinit`.
  private lateinit var activity: WeakReference<Activity>

  // Lifecycle of a single verification: `onActivityCreated` moves INITIAL to IN_PROGRESS, and
  // `sendResult` sets FINISHED.
  enum class BuyerVerificationState {
    INITIAL,
    IN_PROGRESS,
    FINISHED
  }

  // Only the INITIAL check in `onActivityCreated` reads this, so a recreated activity rebinds
  // without starting a second verification.
  private var state = INITIAL

  // Becomes true once the server returns an incomplete challenge. It is copied into the Success
  // result and the success event.
  private var didChallengeUser = false

  // Captured when the ViewModel is constructed, not when verification starts, so every logged
  // duration counts from construction.
  private val verificationStartTime = System.currentTimeMillis()

  // Written with `postValue` because results arrive from network and verifier callbacks that may
  // not run on the main thread.
  private val _result = MutableLiveData<BuyerVerificationResult>()
  val result: LiveData<BuyerVerificationResult> = _result

  // Null parameters skip the network entirely and immediately report a usage error; either way the
  // state leaves INITIAL.
  fun onActivityCreated(
    activity: Activity,
    apiVerificationParams: VerificationParameters?
  ) {
    this.activity = WeakReference(activity)
    if (state == INITIAL) {
      state = IN_PROGRESS
      if (apiVerificationParams != null) {
        logVerificationParams(eventLogger, apiVerificationParams)
        callCreateVerificationEndpoint(apiVerificationParams)
      } else {
        sendUsageFailureResult()
      }
    }
  }

  // For example, a start of 1000 ms and a current time of 3500 ms give a duration of 2500 ms.
  private fun calculateDuration() = System.currentTimeMillis() - verificationStartTime

  // The user message and the debug message both embed `USAGE_CODE`; the debug text is formatted
  // with `Locale.US` so it does not vary with the device locale.
  private fun sendUsageFailureResult() {
    sendResult(
        BuyerVerificationResult.Error(
            BuyerVerificationResult.Error.Code.USAGE_ERROR,
            resources.getString(
                R.string.sqip_developer_error_message,
                USAGE_CODE
            ),
            USAGE_CODE,
            String.format(Locale.US, resources.getString(R.string.sqip_debug_message_unexpected), USAGE_CODE)
        )
    )
  }

  // The error code string becomes "buyer_verification_canceled".
  private fun sendCanceledFailureResult() {
    sendResult(
        BuyerVerificationResult.Error(
            BuyerVerificationResult.Error.Code.CANCELED,
            resources.getString(sqip.verifybuyer.R.string.sqip_error_message_user_canceled),
            PREFIX + "canceled",
            resources.getString(sqip.verifybuyer.R.string.sqip_debug_error_message_user_canceled)
        )
    )
  }

  private fun sendSuccessResult(verificationToken: String) {
    sendResult(BuyerVerificationResult.Success(didChallengeUser, verificationToken))
  }

  // Reports cancellation straight away. It does not call `squareThreeDsClient.cancel()`; that only
  // happens in `onCleared`.
  fun onCancel() {
    sendCanceledFailureResult()
  }

  // Sets state first, then logs while the duration is measured, uploads the logs, and only then
  // publishes the result to observers.
  private fun sendResult(result: BuyerVerificationResult) {
    state = FINISHED

    logResult(eventLogger, result)
    eventLogger.uploadLogs()
    _result.postValue(result)
  }

  // Cancels client requests still outstanding when the owner clears this ViewModel.
  @VisibleForTesting public override fun onCleared() {
    squareThreeDsClient.cancel()
  }

  // The callback logs the raw response under the "CreateVerification" label before routing it into
  // the shared response handling.
  private fun callCreateVerificationEndpoint(apiVerificationParams: VerificationParameters) {
    squareThreeDsClient.createVerification(apiVerificationParams) { response ->
      VerifierEventLogger.logResponse(response, "CreateVerification")
      onResponse(response)
    }
  }

  // Sends a single challenge update, wrapped in a list. The server's reply re-enters `onResponse`,
  // so every update can lead to another challenge or to a final result.
  private fun callUpdateVerificationEndpoint(
    verificationToken: String,
    update: ChallengeUpdate
  ) {
    squareThreeDsClient.updateVerification(verificationToken,
        listOf(update)) { response ->
      VerifierEventLogger.logResponse(response, "UpdateVerification")
      onResponse(response)
    }
  }

  // A Failure already carries a `BuyerVerificationResult`, which is forwarded unchanged. Any other
  // subtype of `NetworkResponse` is ignored.
  @VisibleForTesting
  fun onResponse(
    networkResponse: SquareThreeDsClient.NetworkResponse<VerificationResponse>
  ) {
    if (networkResponse is SquareThreeDsClient.NetworkResponse.Success) {
      processVerificationResponse(networkResponse.response)
    } else if (networkResponse is SquareThreeDsClient.NetworkResponse.Failure) {
      sendResult(networkResponse.error)
    }
  }

  private fun processVerificationResponse(response: VerificationResponse) {
    when (response.status) {
      PENDING -> {
        // A null challenge list yields a null challenge, which takes the else branch below.
        val challenge = response.challenges?.findFirstIncompleteChallenge()
        if (challenge != null) {
          didChallengeUser = true

          // TODO: figure out how we want to communicate multiple challenges events
          eventLogger.log(
              BuyerVerificationChallengePending(
                  response.challenges!!.count { it.isCompleted },
                  response.challenges!!.size
              )
          )

          // An unknown challenge type ends the verification with a usage error rather than
          // contacting the server.
          when (challenge.type) {
            SQUARE_THREEDS -> startVerificationWithSquareThreeDs(
                response.token, challenge.square_three_ds_verification!!
            )
            UNKNOWN_CHALLENGE_TYPE -> sendUsageFailureResult()
          }
        } else {
          // if we received a pending status and no incomplete challenges
          // update the server to indicate we could not start verification for the challenge
          callUpdateVerificationEndpoint(response.token, FAILED_UNKNOWN_STATUS)
        }
      }
      CANCELED -> sendCanceledFailureResult()
      COMPLETED -> sendSuccessResult(response.token)
      UNKNOWN_VERIFICATION_STATUS -> {
        // update the server to indicate the status is unknown and cannot be handled
        callUpdateVerificationEndpoint(response.token, FAILED_UNKNOWN_STATUS)
      }
    }
  }

  // Gets a new `Verifier` from the provider on each call. The activity is supplied lazily, and the
  // lambda returns null once the activity is collected or destroyed. Passing `viewModelScope` ties
  // the verifier's work to this ViewModel's lifetime. On success, the verifier's response is
  // copied into the challenge and sent to the server; on failure, the verifier's error is reported
  // as the result.
  private fun startVerificationWithSquareThreeDs(
    verificationToken: String,
    threedsVerification: ThreeDsVerification
  ) {
    // TODO: worry about callback on dead/dying activity due to reconfiguration
    verifierProvider.get()
        .verify(
            { activity.get()?.takeUnless(Activity::isDestroyed) },
            threedsVerification,
            createUiCustomization(),
            verificationToken,
            viewModelScope
        ) { response ->
          when (response) {
            is ThreeDsVerificationResponse.Failure -> {
              sendResult(response.error)
            }
            is ThreeDsVerificationResponse.Success -> {
              callUpdateVerificationEndpoint(
                  verificationToken,
                  ChallengeUpdate(
                      SQUARE_THREEDS,
                      threedsVerification.copy(response.response)
                  )
              )
            }
          }
        }
  }

  // Requires a live activity, because `!!` throws if the reference has been cleared. Theme values
  // are read from that activity and packed into a single DEFAULT entry.
  private fun createUiCustomization(): Map<UiCustomizationType, UiCustomization> {
    val ctx = activity.get()!!

    val toolbarHeaderText = ctx.getToolbarHeaderText()
    val accentColor = ctx.getColorAccent()
    val primaryColor = ctx.getColorPrimary()
    val buttonTextColor = ctx.getButtonTextColor()
    val labelTextColor = ctx.getLabelTextColor()
    val labelHeaderTextColor = ctx.getLabelHeaderTextColor()
    val primaryButtonTextColor = ctx.getTitleTextColor()

    // The title text color is used both for the toolbar text and for the cancel button below,
    // which also shares the toolbar's primary background.
    val toolbarCustomization = Customization.ToolbarCustomization(
        backgroundColor = primaryColor,
        headerText = toolbarHeaderText,
        textColor = primaryButtonTextColor
    )

    // Only CANCEL uses the primary color and a font name. SUBMIT, CONTINUE, NEXT and RESEND all
    // use the accent background with the button text color.
    val buttonCustomizationList = listOf(
        ButtonCustomization(
            Customization.ButtonType.CANCEL,
            backgroundColor = primaryColor,
            textColor = primaryButtonTextColor,
            textFontName = "sans-serif-medium"
        ),
        ButtonCustomization(
            Customization.ButtonType.SUBMIT,
            backgroundColor = accentColor,
            textColor = buttonTextColor
        ),
        ButtonCustomization(
            Customization.ButtonType.CONTINUE,
            backgroundColor = accentColor,
            textColor = buttonTextColor
        ),
        ButtonCustomization(
            Customization.ButtonType.NEXT,
            backgroundColor = accentColor,
            textColor = buttonTextColor
        ),
        ButtonCustomization(
            Customization.ButtonType.RESEND,
            backgroundColor = accentColor,
            textColor = buttonTextColor
        )
    )

    val labelCustomization = Customization.LabelCustomization(
        headingTextColor = labelHeaderTextColor,
        textColor = labelTextColor
    )

    val defaultCustomization = UiCustomization(
        buttonCustomizationList = buttonCustomizationList,
        toolbarCustomization = toolbarCustomization,
        labelCustomization = labelCustomization
    )

    return mapOf(
        DEFAULT to defaultCustomization
    )
  }

  // Cancellation gets its own event that carries only the duration. Every other error code is
  // logged with its code name and message.
  private fun logResult(
    eventLogger: EventLogger,
    result: BuyerVerificationResult
  ) = when (result) {
    is BuyerVerificationResult.Success -> eventLogger.log(
        BuyerVerificationSuccess(
            didChallengeUser, calculateDuration()
        )
    )
    is BuyerVerificationResult.Error -> when (result.code) {
      BuyerVerificationResult.Error.Code.CANCELED -> eventLogger.log(
          BuyerVerificationCancel(calculateDuration())
      )
      else -> eventLogger.log(
          BuyerVerificationError(
              result.code.toString(), result.message, calculateDuration()
          )
      )
    }
  }

  // The action's simple class name is uppercased, so `Charge` becomes "CHARGE". Store actions have
  // no money, so they log an amount of -1 and a null currency. Only a `LocationToken` identifier
  // is logged; any other identifier logs null.
  private fun logVerificationParams(
    eventLogger: EventLogger,
    verificationParams: VerificationParameters
  ) = with(verificationParams) {
    eventLogger.log(
        BuyerVerificationStarted(
            action = action::class.java.simpleName.toUpperCase(Locale.US),
            amount = when (action) {
              is Charge -> action.money.amount
              is ChargeAndStore -> action.money.amount
              is BuyerAction.Store -> -1
            },
            currencyCode = when (action) {
              is Charge -> action.money.currencyCode.code
              is ChargeAndStore -> action.money.currencyCode.code
              is BuyerAction.Store -> null
            },
            squareIdentifier = (squareIdentifier as? SquareIdentifier.LocationToken)?.tokenId,
            missingContact = contact.missingValuesToString()
        )
    )
  }

  companion object {
    internal const val PREFIX = "buyer_verification_"
    internal const val USAGE_CODE =
      PREFIX + "unexpected_buyer_verification_failure"
    /**
     * One shared update reused for both the unhandled-status path and the
     * pending-without-challenge path. It reports a FAILED 3DS status under UNKNOWN_CHALLENGE_TYPE.
     */
    private val FAILED_UNKNOWN_STATUS = ChallengeUpdate(
        UNKNOWN_CHALLENGE_TYPE, ThreeDsVerification(FAILED, "", "", "")
    )
  }
}
