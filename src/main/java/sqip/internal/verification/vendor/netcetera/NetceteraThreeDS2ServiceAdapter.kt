/*
 * Adapts the Netcetera 3DS2 SDK to the internal ThreeDS2Service interface, so callers only ever
 * see sqip types. initialize creates the SDK service from serviceFactory and passes it the config
 * from configFactory, the device locale and the converted UI customizations. It then suspends
 * until the SDK callback reports success or failure. Later calls (warnings, version, transactions,
 * cleanup) use the stored SDK instance, so initialize must run first. Every SDK call goes through
 * tryCatch, which rethrows SDK exceptions as sqip exceptions, while the toSquareType and
 * toNetceteraType extensions convert data in each direction, including transactions and challenge
 * callbacks.
 */
package sqip.internal.verification.vendor.netcetera

import android.app.Activity
import android.content.Context

import com.netcetera.threeds.sdk.ThreeDS2ServiceInstance
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException
import com.netcetera.threeds.sdk.api.exceptions.SDKAlreadyInitializedException
import com.netcetera.threeds.sdk.api.exceptions.SDKNotInitializedException
import com.netcetera.threeds.sdk.api.exceptions.SDKRuntimeException
import com.netcetera.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.netcetera.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent
import com.netcetera.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent
import com.netcetera.threeds.sdk.api.ui.logic.ButtonCustomization
import com.netcetera.threeds.sdk.api.ui.logic.Customization
import com.netcetera.threeds.sdk.api.ui.logic.LabelCustomization
import com.netcetera.threeds.sdk.api.ui.logic.TextBoxCustomization
import com.netcetera.threeds.sdk.api.ui.logic.ToolbarCustomization

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import sqip.internal.verification.threeds.ThreeDS2Service
import sqip.internal.verification.threeds.exceptions.SdkAlreadyInitializedException
import sqip.internal.verification.threeds.exceptions.SdkNotInitializedException
import sqip.internal.verification.threeds.exceptions.SdkRuntimeException
import sqip.internal.verification.threeds.security.Severity
import sqip.internal.verification.threeds.security.Warning
import sqip.internal.verification.threeds.transaction.AuthenticationRequestParameters
import sqip.internal.verification.threeds.transaction.Transaction
import sqip.internal.verification.threeds.transaction.challenge.ChallengeParameters
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.ui.ProgressView
import sqip.internal.verification.threeds.ui.UiCustomization
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType
import sqip.internal.verification.threeds.ui.Customization.ButtonType

/**
 * ThreeDS2Service implementation delegating all work to a com.netcetera.threeds.sdk.api.ThreeDS2Service.
 */
internal class NetceteraThreeDS2ServiceAdapter(
    private val serviceFactory: () -> com.netcetera.threeds.sdk.api.ThreeDS2Service = { ThreeDS2ServiceInstance.get() },
    private val configFactory: (Context) -> ConfigParameters = { DirectoryServers.createConfig(it) }
) : ThreeDS2Service {

    // Set only by initialize. Any other member used before that throws
    // UninitializedPropertyAccessException, which tryCatch rethrows unchanged because it matches
    // no SDK exception.
    private lateinit var threeDs2Service: com.netcetera.threeds.sdk.api.ThreeDS2Service

    // Completes from the SDK's callback rather than returning directly. No cancellation handler is
    // registered, so cancelling the caller does not tell the SDK to stop, and a later resume on
    // the cancelled continuation is ignored.
    override suspend fun initialize(
        context: Context,
        uiCustomization: Map<UiCustomizationType, UiCustomization>
    ): ThreeDS2Service.InitializationResult = suspendCancellableCoroutine { cont ->
        threeDs2Service = serviceFactory()

        // Errors are delivered as a Failure result rather than thrown, so callers must check the
        // returned value.
        val initializationCallback = object : com.netcetera.threeds.sdk.api.ThreeDS2Service.InitializationCallback {
            override fun onCompleted() {
                cont.resume(ThreeDS2Service.InitializationResult.Success)
            }

            // A null throwable becomes an IllegalStateException through toSquareType, so a Failure
            // always holds a non-null Throwable.
            override fun onError(throwable: Throwable?) {
                // An already initialized SDK is treated as a successful initialization
                val result = if (throwable is SDKAlreadyInitializedException) {
                    ThreeDS2Service.InitializationResult.Success
                } else {
                    ThreeDS2Service.InitializationResult.Failure(throwable.toSquareType())
                }
                cont.resume(result)
            }
        }

        // configFactory runs on every initialize call, so a new config is built each time. The
        // customization map is converted before the SDK sees it.
        threeDs2Service.initialize(
            context,
            configFactory(context),
            getDefaultLocale(context),
            uiCustomization.toNetceteraType(),
            initializationCallback
        )
    }

    // Each SDK warning is mapped through toSquareType. Severity.valueOf throws
    // IllegalArgumentException if the SDK severity name has no sqip match, and tryCatch rethrows
    // that unchanged.
    override fun getWarnings(): List<Warning> = tryCatch {
        threeDs2Service.warnings.map { it.toSquareType() }
    }

    override fun getSDKVersion(): String = tryCatch {
        threeDs2Service.sdkVersion
    }

    // The SDK transaction is wrapped so that its later calls also go through tryCatch.
    override fun createTransaction(directoryServerID: String, messageVersion: String): Transaction = tryCatch {
        threeDs2Service.createTransaction(directoryServerID, messageVersion).toSquareType()
    }

    // Exceptions from cleanup are converted and rethrown, not swallowed.
    override fun cleanup(context: Context) {
        tryCatch {
            threeDs2Service.cleanup(context)
        }
    }

    // Takes the first configured locale and joins language and country with a hyphen. For example,
    // language en and country US give en-US.
    private fun getDefaultLocale(context: Context): String {
        val locale = context.resources.configuration.locales.get(0)
        return "${locale.language}-${locale.country}"
    }

    // Only Exception subclasses are caught, so Errors propagate untouched. Every caught exception
    // is rethrown after mapping.
    private fun <R> tryCatch(block: () -> R): R = try {
        block()
    } catch (throwable: Exception) {
        throw throwable.toSquareType()
    }

    // Maps each SDK exception to the sqip exception of the same kind, keeping message and cause,
    // plus the error code for runtime errors. A null input (an error callback without a throwable)
    // becomes IllegalStateException, and any other throwable is returned as is.
    @Suppress("TooGenericExceptionThrown")
    private fun Throwable?.toSquareType(): Throwable = when (this) {
        null -> IllegalStateException("Verifier failed to initialize")
        is SDKAlreadyInitializedException -> SdkAlreadyInitializedException(message, cause)
        is SDKNotInitializedException -> SdkNotInitializedException(message, cause)
        is InvalidInputException -> sqip.internal.verification.threeds.exceptions.InvalidInputException(message, cause)
        is SDKRuntimeException -> SdkRuntimeException(message, cause, errorCode)
        else -> this
    }

    // Copies the six authentication fields positionally, so their order must match the sqip
    // AuthenticationRequestParameters constructor.
    private fun com.netcetera.threeds.sdk.api.transaction.AuthenticationRequestParameters.toSquareType() =
        AuthenticationRequestParameters(deviceData, messageVersion, sdkAppID, sdkEphemeralPublicKey, sdkReferenceNumber, sdkTransactionID)

    // Severity is matched by enum constant name, not by ordinal.
    private fun com.netcetera.threeds.sdk.api.security.Warning.toSquareType() =
        Warning(id, message, Severity.valueOf(severity.name))

    // Returns a new anonymous wrapper on each call. this@toSquareType refers to the SDK
    // transaction, while a plain this would be the wrapper itself.
    private fun com.netcetera.threeds.sdk.api.transaction.Transaction.toSquareType() = object : Transaction {
        override fun close() = tryCatch { this@toSquareType.close() }

        // Declared as a getter, so the parameters are fetched from the SDK and converted again on
        // every access.
        override val authenticationRequestParameters
            get() = tryCatch { this@toSquareType.authenticationRequestParameters.toSquareType() }

        // Only fetching the SDK progress view is wrapped in tryCatch. showProgress and
        // hideProgress call the SDK view directly, so their exceptions are not converted.
        override fun getProgressView(activity: Activity): ProgressView {
            val netceteraProgressView = tryCatch { this@toSquareType.getProgressView(activity) }
            return object : ProgressView {
                /**
                 * Reflects only calls made through this wrapper. It is false until showProgress
                 * and is set after the SDK call returns, so a throwing call leaves it unchanged.
                 */
                override var isProgressShown = false

                override fun showProgress() = netceteraProgressView.showProgress().also { isProgressShown = true }

                override fun hideProgress() = netceteraProgressView.hideProgress().also { isProgressShown = false }
            }
        }

        override fun doChallenge(
            activity: Activity?,
            challengeParameters: ChallengeParameters,
            challengeStatusReceiver: ChallengeStatusReceiver,
            timeOut: Int
        ) {
            // The SDK transaction ID is read first because it becomes part of the requestor app
            // URL in the converted challenge parameters. Both conversions run inside tryCatch, so
            // their failures are converted too.
            tryCatch {
                val transactionId = this@toSquareType.authenticationRequestParameters.sdkTransactionID
                this@toSquareType.doChallenge(
                    activity,
                    challengeParameters.toNetceteraType(transactionId),
                    challengeStatusReceiver.toNetceteraType(),
                    timeOut
                )
            }
        }
    }

    // Copies the server transaction ID and three ACS fields. threeDSRequestorAppURL is
    // THREEDS_URL_PREFIX with transactionId appended, so an ID of abc gives the prefix followed
    // directly by abc.
    private fun ChallengeParameters.toNetceteraType(transactionId: String) = com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeParameters().apply {
        set3DSServerTransactionID(threeDsServerTransactionID)
        // The qualified this@toNetceteraType reads the sqip parameters, because unqualified names
        // inside apply resolve to the SDK object being built.
        acsRefNumber = this@toNetceteraType.acsRefNumber
        acsSignedContent = this@toNetceteraType.acsSignedContent
        acsTransactionID = this@toNetceteraType.acsTransactionID
        threeDSRequestorAppURL = THREEDS_URL_PREFIX + transactionId
    }

    // Wraps the caller's receiver so each SDK challenge event is copied field by field into the
    // matching sqip event before forwarding. cancelled and timedout carry no data and are
    // forwarded directly.
    private fun ChallengeStatusReceiver.toNetceteraType() = object : com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver {
        override fun completed(event: CompletionEvent) {
            this@toNetceteraType.completed(
                ChallengeStatusReceiver.CompletionEvent(
                    event.sdkTransactionID,
                    event.transactionStatus
                )
            )
        }

        override fun cancelled() = this@toNetceteraType.cancelled()

        override fun timedout() = this@toNetceteraType.timedout()

        override fun protocolError(event: ProtocolErrorEvent) {
            // The six error-message fields are passed positionally and must keep the order of the
            // sqip ErrorMessage constructor.
            this@toNetceteraType.protocolError(
                ChallengeStatusReceiver.ProtocolErrorEvent(
                    ChallengeStatusReceiver.ProtocolErrorEvent.ErrorMessage(
                        event.errorMessage.errorCode,
                        event.errorMessage.errorComponent,
                        event.errorMessage.errorDescription,
                        event.errorMessage.errorDetails,
                        event.errorMessage.errorMessageType,
                        event.errorMessage.messageVersionNumber
                    ),
                    event.sdkTransactionID
                )
            )
        }

        override fun runtimeError(event: RuntimeErrorEvent) {
            this@toNetceteraType.runtimeError(ChallengeStatusReceiver.RuntimeErrorEvent(event.errorCode, event.errorMessage))
        }
    }

    // Builds a new SDK customization for each map entry. Shared text styling is applied first
    // through applyStyleFrom, then each component's own fields.
    private fun UiCustomization.toNetceteraType() = com.netcetera.threeds.sdk.api.ui.logic.UiCustomization().apply {
        setTextBoxCustomization(
            TextBoxCustomization().applyStyleFrom(this@toNetceteraType.textBox).apply {
                borderWidth = this@toNetceteraType.textBox.borderWidth
                borderColor = this@toNetceteraType.textBox.borderColor
                cornerRadius = this@toNetceteraType.textBox.cornerRadius
            }
        )

        setToolbarCustomization(
            ToolbarCustomization().applyStyleFrom(this@toNetceteraType.toolbar).apply {
                headerText = this@toNetceteraType.toolbar.headerText
                buttonText = this@toNetceteraType.toolbar.buttonText
                backgroundColor = this@toNetceteraType.toolbar.backgroundColor
            }
        )

        setLabelCustomization(
            LabelCustomization().applyStyleFrom(this@toNetceteraType.label).apply {
                headingTextColor = this@toNetceteraType.label.headingTextColor
                headingTextFontSize = this@toNetceteraType.label.headingTextFontSize
                headingTextFontName = this@toNetceteraType.label.headingTextFontName
            }
        )

        // Sets one SDK button customization per sqip button, keyed by its converted button type.
        // An empty button list sets none.
        this@toNetceteraType.buttons.forEach { button ->
            setButtonCustomization(
                ButtonCustomization().applyStyleFrom(button).apply {
                    backgroundColor = button.backgroundColor
                    cornerRadius = button.cornerRadius
                },
                button.buttonType.toNetceteraType()
            )
        }
    }

    // Generic over T so the caller gets back the concrete customization subtype and can go on
    // setting its specific fields.
    private fun <T : Customization> T.applyStyleFrom(customization: sqip.internal.verification.threeds.ui.Customization) = apply {
        setTextColor(customization.textColor)
        setTextFontSize(customization.textFontSize)
        setTextFontName(customization.textFontName)
    }

    // Keys and values are converted independently. Because the key mapping is one-to-one, the
    // result has as many entries as the input, and an empty map gives an empty HashMap.
    private fun Map<UiCustomizationType, UiCustomization>.toNetceteraType(): HashMap<com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType, com.netcetera.threeds.sdk.api.ui.logic.UiCustomization> {
        val netceteraMap = HashMap<com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType, com.netcetera.threeds.sdk.api.ui.logic.UiCustomization>()

        forEach {
            netceteraMap[it.key.toNetceteraType()] = it.value.toNetceteraType()
        }

        return netceteraMap
    }

    // Uses an exhaustive when without else, so adding a sqip constant fails compilation until it
    // is mapped here.
    private fun UiCustomizationType.toNetceteraType() = when (this) {
        UiCustomizationType.DEFAULT -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.DEFAULT
        UiCustomizationType.DARK -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.DARK
        UiCustomizationType.MONOCHROME -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.MONOCHROME
    }

    // Also exhaustive, so every sqip button type must have an SDK counterpart listed here.
    private fun ButtonType.toNetceteraType() = when (this) {
        ButtonType.SUBMIT -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.SUBMIT
        ButtonType.CONTINUE -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.CONTINUE
        ButtonType.NEXT -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.NEXT
        ButtonType.CANCEL -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.CANCEL
        ButtonType.RESEND -> com.netcetera.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.RESEND
    }

    companion object {
        /**
         * Used only by ChallengeParameters.toNetceteraType, which appends the SDK transaction ID
         * to it with no separator.
         */
        private const val THREEDS_URL_PREFIX = "https://requestor.netcetera.com?transID="
    }
}
