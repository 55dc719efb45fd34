/*
 * Runs one 3-D Secure verification. It initializes the vendor 3DS service on a background
 * dispatcher, checks the service's security warnings, creates a transaction, and sends that
 * transaction's device and SDK parameters to the server's authenticate endpoint. Depending on the
 * returned status, it either reports a final status or starts a challenge in the activity. Results
 * reach the caller through a VerificationCallbackAdapter built around the caller's callback. The
 * transaction, progressView and progressShownStartTime fields are set in continueVerification and
 * read later by the network callback, the challenge and the adapter's close lambda, so the
 * transaction must exist before the progress view and parameters are read.
 */
package sqip.internal.verification.vendor

import android.app.Activity
import android.content.res.Resources

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sqip.internal.DelayedExecutor
import sqip.internal.NetworkMode
import sqip.internal.verification.models.SdkInfo
import sqip.internal.verification.models.ThreeDsTransactionStatus
import sqip.internal.verification.models.ThreeDsVerification
import sqip.internal.verification.models.ThreeDsVerificationStatus
import sqip.internal.verification.server.SquareThreeDsClient
import sqip.internal.verification.server.SquareThreeDsClient.NetworkResponse
import sqip.internal.verification.server.ThreeDsAuthenticateResponse
import sqip.internal.verification.threeds.ThreeDS2Service
import sqip.internal.verification.threeds.ThreeDS2Service.InitializationResult
import sqip.internal.verification.threeds.exceptions.SdkNotInitializedException
import sqip.internal.verification.threeds.exceptions.SdkRuntimeException
import sqip.internal.verification.threeds.security.Severity
import sqip.internal.verification.threeds.transaction.AuthenticationRequestParameters
import sqip.internal.verification.threeds.transaction.Transaction
import sqip.internal.verification.threeds.transaction.challenge.ChallengeParameters
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.ui.ProgressView
import sqip.internal.verification.threeds.ui.UiCustomization
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType
import sqip.internal.verification.toError

/**
 * The constructor dependencies are injected; backgroundDispatcher is the qualified dispatcher that
 * initialize runs on.
 */
internal class SquareThreeDsVerifier @Inject constructor(
  private val threeDs2Service: ThreeDS2Service,
  private val eventLogger: VerifierEventLogger,
  private val networkClient: SquareThreeDsClient,
  private val delayedExecutor: DelayedExecutor,
  @Named("backgroundDispatcher") private val backgroundDispatcher: CoroutineDispatcher
) : Verifier {
  /**
   * Assigned in continueVerification; doChallenge runs the challenge on it, and the adapter's
   * lambda closes it.
   */
  private var transaction: Transaction? = null
  /**
   * Wall-clock milliseconds taken when progress is shown; adding MINIMUM_PROGRESS_SHOW_DURATION
   * gives the earliest hide time, so a start of 10,000 means hiding at 12,000 or later.
   */
  private var progressShownStartTime: Long = 0
  /**
   * Stays unset when no activity was available to build it, and then hideProgressViewAndExecute
   * runs its action at once.
   */
  private var progressView: ProgressView? = null

  override fun verify(
    activityProvider: Provider<Activity>,
    verification: ThreeDsVerification,
    uiCustomization: Map<UiCustomizationType, UiCustomization>,
    verificationToken: String,
    coroutineScope: CoroutineScope,
    callback: (ThreeDsVerificationResponse) -> Unit
  ) {
    val activity = activityProvider.get()
    // The activity may be null, in which case the adapter receives null resources.
    val callbackAdapter = callback.toCallbackAdapter(activity?.resources)
    eventLogger.setVerificationToken(verificationToken)

    coroutineScope.launch {
      // Initialization runs on backgroundDispatcher, and the rest of the coroutine resumes in
      // coroutineScope's context.
      val initResult = withContext(backgroundDispatcher) {
        // The activity is fetched again here, and a missing context becomes a Failure result
        // instead of an exception.
        val applicationContext = activityProvider.get()?.applicationContext
        if (applicationContext == null) {
          InitializationResult.Failure(NullPointerException("applicationContext cannot be null"))
        } else {
          threeDs2Service.initialize(applicationContext, uiCustomization)
        }
      }

      // On failure, cleanupAndFinish has already reported the error, so verification stops there.
      val continueImmediately = when (initResult) {
        is InitializationResult.Success -> true
        is InitializationResult.Failure -> {
          cleanupAndFinish(initResult.throwable, activityProvider, callbackAdapter)
          false
        }
      }

      if (continueImmediately) {
        continueVerification(activityProvider, verification, verificationToken, callbackAdapter)
      }
    }
  }

  private fun continueVerification(
    activityProvider: Provider<Activity>,
    verification: ThreeDsVerification,
    verificationToken: String,
    callbackAdapter: VerificationCallbackAdapter
  ) {
    try {
      // getWarnings and createTransaction are inside the try so that any RuntimeException they
      // throw is routed to cleanupAndFinish.
      val securityWarnings = threeDs2Service.getWarnings()
      eventLogger.logSecurityWarnings(securityWarnings)

      val actionableWarnings = securityWarnings.filter { it.severity == Severity.HIGH }
      // Only HIGH severity warnings block verification, and only against the production endpoint;
      // on any other endpoint they are logged only.
      if (NetworkMode.endpoint == NetworkMode.Endpoint.PRODUCTION && actionableWarnings.isNotEmpty()) {
        val error = VerificationCallbackAdapter.asError(actionableWarnings, activityProvider.get()?.resources)
        callbackAdapter.onFailure(error)
        return
      }

      // The result is stored in the field because the close lambda in toCallbackAdapter and
      // doChallenge read it later.
      transaction = threeDs2Service.createTransaction(verification.directory_server_id,
          verification.message_version)
    } catch (exception: RuntimeException) {
      cleanupAndFinish(exception, activityProvider, callbackAdapter)
      return
    }

    activityProvider.get()?.let {
      progressView = transaction?.getProgressView(it)
      progressView?.showProgress()
    }

    // The start time is recorded even when no view was shown; in that case
    // hideProgressViewAndExecute never reads it.
    progressShownStartTime = System.currentTimeMillis()
    // These parameters supply the device data, transaction and app ids, reference number and
    // ephemeral key sent to the server.
    val authParams = transaction!!.authenticationRequestParameters
    callAuthenticationEndpoint(verificationToken, authParams) { networkResponse ->
      VerifierEventLogger.logResponse(networkResponse, "ThreeDsAuthenticate")
      // This handler runs only after hideProgressViewAndExecute has hidden any progress view.
      when (networkResponse) {
        is NetworkResponse.Failure -> {
          eventLogger.logAuthenticationError(networkResponse.error)
          callbackAdapter.onFailure(networkResponse.error)
        }
        is NetworkResponse.Success -> {
          val response = networkResponse.response
          eventLogger.serverTransactionId = response.three_ds_server_trans_id
          eventLogger.logAuthenticationResponse(response)
          // Every status except CHALLENGE_REQUIRED ends verification here with onSuccess and a
          // mapped status, and any status not listed maps to FAILED.
          when (response.three_ds_trans_status) {
            ThreeDsTransactionStatus.CHALLENGE_REQUIRED -> {
              val activity = activityProvider.get()
              // A challenge needs a live activity, so a missing one is reported as CANCELED, not
              // as a failure.
              if (activity == null) {
                callbackAdapter.onSuccess(ThreeDsVerificationStatus.CANCELED)
              } else {
                doChallenge(activity, response, callbackAdapter)
              }
            }
            ThreeDsTransactionStatus.AUTHENTICATION_ATTEMPT_REJECTED ->
              callbackAdapter.onSuccess(ThreeDsVerificationStatus.REJECTED)
            ThreeDsTransactionStatus.AUTHENTICATED, ThreeDsTransactionStatus.AUTHENTICATION_ATTEMPTED ->
              callbackAdapter.onSuccess(ThreeDsVerificationStatus.AUTHENTICATED)
            ThreeDsTransactionStatus.NOT_AUTHENTICATED, ThreeDsTransactionStatus.UNABLE_TO_PERFORM_AUTHENTICATION,
            ThreeDsTransactionStatus.DECOUPLED_AUTHENTICATION_REQUIRED ->
              callbackAdapter.onSuccess(ThreeDsVerificationStatus.COMPLETED)
            else -> callbackAdapter.onSuccess(ThreeDsVerificationStatus.FAILED)
          }
        }
      }
    }
  }

  /**
   * Logs the error, tries to clean up the 3DS service, then always reports the error as a failure
   * through the adapter.
   */
  private fun cleanupAndFinish(
    throwable: Throwable,
    activityProvider: Provider<Activity>,
    callbackAdapter: VerificationCallbackAdapter
  ) {
    eventLogger.logException(throwable)
    try {
      // Cleanup is skipped when the activity is gone, because its application context is needed.
      activityProvider.get()?.let {
        threeDs2Service.cleanup(it.applicationContext)
      }
    } catch (e: SdkNotInitializedException) {
      // Nothing to clean up when the SDK was never initialized.
    }
    // The activity is read once more for resources, and null is passed when it is gone.
    callbackAdapter.onFailure(throwable.toError(activityProvider.get()?.resources))
  }

  private fun hideProgressViewAndExecute(actionAfter: () -> Unit) {
    when {
      progressView?.isProgressShown == true -> {
        // Keep the progress view up for at least MINIMUM_PROGRESS_SHOW_DURATION before hiding it.
        delayedExecutor.execute(progressShownStartTime + MINIMUM_PROGRESS_SHOW_DURATION) {
          progressView!!.hideProgress()
          actionAfter()
        }
      }
      else -> {
        // When no progress is showing, the action runs immediately on the thread that delivered
        // the response.
        actionAfter()
      }
    }
  }

  private fun callAuthenticationEndpoint(
    verificationToken: String,
    authenticationRequestParameters: AuthenticationRequestParameters,
    authenticationNetworkCallback: (NetworkResponse<ThreeDsAuthenticateResponse>) -> Unit
  ) {
    // Wraps the caller's handler so the progress view is hidden before the response is processed;
    // the same timeout constant goes to both the server and the challenge.
    networkClient.authenticate(
        verificationToken = verificationToken,
        sdkInfo = SdkInfo(
            device_data = authenticationRequestParameters.deviceData,
            sdk_transaction_id = authenticationRequestParameters.sdkTransactionID,
            sdk_app_id = authenticationRequestParameters.sdkAppId,
            sdk_reference_number = authenticationRequestParameters.sdkReferenceNumber,
            sdk_ephemeral_public_key = authenticationRequestParameters.sdkEphemeralPublicKey,
            sdk_max_timeout = SDK_MAX_TIMEOUT_MINUTES
        ),
        messageVersion = authenticationRequestParameters.messageVersion
    ) { networkResponse ->
      hideProgressViewAndExecute {
        authenticationNetworkCallback(networkResponse)
      }
    }
  }

  private fun doChallenge(
    activity: Activity,
    authenticateResponse: ThreeDsAuthenticateResponse,
    callbackAdapter: VerificationCallbackAdapter
  ) {
    // A null acs_signed_content is passed as an empty string, and the composite receiver forwards
    // challenge events to both the event logger and the callback adapter.
    transaction?.doChallenge(
        activity = activity,
        challengeParameters = ChallengeParameters(
            authenticateResponse.three_ds_server_trans_id,
            authenticateResponse.acs_ref_number,
            authenticateResponse.acs_signed_content ?: "",
            authenticateResponse.acs_trans_id
        ),
        challengeStatusReceiver = CompositeChallengeStatusReceiver(
            null,
            eventLogger.asChallengeStatusReceiver(),
            callbackAdapter.asChallengeStatusReceiver()
        ),
        timeOut = SDK_MAX_TIMEOUT_MINUTES
    )
  }

  /**
   * The lambda reads the transaction field at the moment it runs, so it closes whatever
   * transaction is current then and does nothing when there is none; an SdkRuntimeException from
   * close is ignored.
   */
  private fun ((ThreeDsVerificationResponse) -> Unit).toCallbackAdapter(
    resources: Resources?
  ): VerificationCallbackAdapter = VerificationCallbackAdapter(callback = this, resources = resources) {
    try {
      transaction?.close()
    } catch (e: SdkRuntimeException) {
      // Closing is best effort; the transaction may already be closed.
    }
  }

  companion object {
    /**
     * In milliseconds, matching the System.currentTimeMillis values it is added to.
     */
    private const val MINIMUM_PROGRESS_SHOW_DURATION: Long = 2000
    /**
     * Sent to the server as sdk_max_timeout, and given to the vendor SDK as the challenge's timeout.
     */
    private const val SDK_MAX_TIMEOUT_MINUTES = 5
  }
}
