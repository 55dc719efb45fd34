/*
 * Runs whole buyer verifications through BuyerVerificationController and checks three things. The
 * first is the result the controller publishes. The second is the bodies and events that the local
 * PlatformServer recorded. The third is what the ThreeDS2Service object captured: challenge
 * parameters, the DEFAULT UI customisation and progress timestamps. The payment source string
 * passed to verify selects the server's behaviour, such as frictionless, challenge, a given
 * transaction status or none. challengeOutcomes instead drives VerificationCallbackAdapter on its
 * own with every kind of challenge event. Each test must call verify only after setUp has pointed
 * the SDK at the server and initialised it.
 */
package sqip.internal.verification.vendor

import android.app.Activity
import android.content.Context
import com.netcetera.threeds.sdk.api.ThreeDS2Service
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.security.Severity
import com.netcetera.threeds.sdk.api.security.Warning
import com.netcetera.threeds.sdk.api.transaction.AuthenticationRequestParameters
import com.netcetera.threeds.sdk.api.transaction.Transaction
import com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeParameters
import com.netcetera.threeds.sdk.api.transaction.challenge.events.CompletionEvent
import com.netcetera.threeds.sdk.api.ui.ProgressView
import com.netcetera.threeds.sdk.api.ui.logic.UiCustomization
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sqip.BuyerAction
import sqip.BuyerVerificationResult
import sqip.BuyerVerificationSdk
import sqip.Contact
import sqip.Currency
import sqip.Money
import sqip.SquareIdentifier.LocationToken
import sqip.VerificationParameters
import sqip.example.ExampleRun
import sqip.internal.DaggerBuyerVerificationActivityComponent
import sqip.internal.R
import sqip.internal.verification.BuyerVerificationController
import sqip.internal.verification.BuyerVerificationModule
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.vendor.netcetera.NetceteraThreeDS2ServiceAdapter
import sqip.stubs.PlatformServer

/**
 * The 3DS challenge behind the licence check: the verifier gets a vendor-service double that is already past
 * initialisation; the rest of the graph and the server stand-in are the real ones.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeDsVerificationTest {
  /**
   * JUnit makes a new instance for each test method, so each test gets a fresh server with empty
   * request and event lists, which tearDown stops.
   */
  private val server = PlatformServer().start()
  /**
   * Each showProgress or hideProgress call appends a timestamp. Index 0 is the first call and
   * index 1 the second.
   */
  private var progress = mutableListOf<Long>()
  private var challenge: ChallengeParameters? = null
  private var customization: UiCustomization? = null

  @Before fun setUp() {
    // The server URL is set as the ExampleRun.SERVER_URL system property before initialize, so the
    // SDK's requests reach this test's server.
    System.setProperty(ExampleRun.SERVER_URL, server.url)
    // This is a sandbox- prefixed application id. aHighWarningStopsVerificationOnProduction
    // initialises again with an id without that prefix.
    BuyerVerificationSdk.initialize(RuntimeEnvironment.getApplication(), "sandbox-sq0idb-test")
  }

  @After fun tearDown() = server.stop()

  /**
   * initialize keeps the DEFAULT customisation and completes at once. Each transaction reports the
   * fixed ids sdk-trans-1 and app-1, which the authenticate body is checked for. doChallenge
   * records its parameters and completes immediately with status Y.
   */
  private fun vendorService(warnings: List<Warning>) = object : ThreeDS2Service {
    override fun initialize(
      context: Context, configParameters: ConfigParameters, locale: String,
      uiCustomizations: Map<UiCustomization.UiCustomizationType, UiCustomization>,
      callback: ThreeDS2Service.InitializationCallback
    ) {
      customization = uiCustomizations[UiCustomization.UiCustomizationType.DEFAULT]
      callback.onCompleted()
    }

    override val warnings = warnings
    override val sdkVersion = "2.2.0"
    override fun cleanup(context: Context) = Unit
    override fun createTransaction(directoryServerID: String, messageVersion: String) = object : Transaction {
      override fun close() = Unit
      override val authenticationRequestParameters =
        AuthenticationRequestParameters("device-data", messageVersion, "app-1", "{}", "ref-1", "sdk-trans-1")

      override fun getProgressView(activity: Activity) = object : ProgressView {
        override fun showProgress() { progress += System.currentTimeMillis() }
        override fun hideProgress() { progress += System.currentTimeMillis() }
      }

      override fun doChallenge(
        activity: Activity?, challengeParameters: ChallengeParameters,
        challengeStatusReceiver: com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver,
        timeOut: Int
      ) {
        challenge = challengeParameters
        challengeStatusReceiver.completed(CompletionEvent("sdk-trans-1", "Y"))
      }
    }
  }

  /**
   * part reads a private Provider field of the generated Dagger component by its name through
   * reflection. If that generated field name changes, this helper throws. The verifier is built by
   * hand so that it wraps the vendorService object, and the controller is handed that verifier.
   */
  private fun verify(source: String, warnings: List<Warning> = emptyList()): BuyerVerificationResult {
    val graph = DaggerBuyerVerificationActivityComponent.create()
    @Suppress("UNCHECKED_CAST")
    fun <T> part(name: String) = (graph.javaClass.getDeclaredField(name)
        .apply { isAccessible = true }.get(graph) as Provider<T>).get()
    val verifier = SquareThreeDsVerifier(
        NetceteraThreeDS2ServiceAdapter({ vendorService(warnings) }), part("verifierEventLoggerProvider"),
        part("realSquareThreeDsClientProvider"), BuyerVerificationModule.delayedExecutor(), Dispatchers.IO
    )
    val controller = BuyerVerificationController(
        part("realSquareThreeDsClientProvider"), { verifier }, part("realProvider"),
        RuntimeEnvironment.getApplication().resources
    )
    // A plain Robolectric activity with the buyer-verification theme. The parameters charge 500 in
    // EUR, and only the source string varies between tests.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setTheme(R.style.sqip_Theme_BuyerVerification)
    controller.onActivityCreated(
        activity,
        VerificationParameters(source, BuyerAction.Charge(Money(500, Currency("EUR"))), LocationToken("LOC1"), Contact("Ann"))
    )
    // Waits, by running the main looper, until the controller has set a result.
    ExampleRun.runMainLooperUntil { controller.result.value != null }
    return controller.result.value!!
  }

  /**
   * Bodies of the update requests in the order the server received them. They accumulate over
   * every verify call in one test.
   */
  private fun updates() = server.requests().filter { it.path == "/v2/verifications/update" }.map { it.body }

  /**
   * For cnon:3ds the server adds a 3DS challenge. With no word after "3ds-", its authenticate
   * answer has status Y.
   */
  @Test fun frictionlessOnSandboxDespiteAHighWarning() {
    val result = verify("cnon:3ds", listOf(Warning("SW01", "rooted", Severity.HIGH)))
    assertEquals(true, (result as BuyerVerificationResult.Success).didChallengeUser)
    val authenticate = server.requests().single { it.path.endsWith("three-ds-authenticate") }.body
    assertTrue(authenticate, "\"sdk_transaction_id\":\"sdk-trans-1\"" in authenticate && "\"sdk_app_id\":\"app-1\"" in authenticate)
    assertTrue("\"status\":\"AUTHENTICATED\"" in updates().single())
    assertEquals("Secure Checkout", customization!!.toolbar!!.headerText)
    // The progress view must stay up for at least 2000 ms between its first two calls.
    assertTrue("progress shown for ${progress[1] - progress[0]} ms", progress[1] - progress[0] >= 2000)
  }

  @Test fun challengeEndsInSuccess() {
    // cnon:3ds-challenge makes authenticate answer C with the ACS fields, so doChallenge runs and
    // stores the parameters it was given.
    val result = verify("cnon:3ds-challenge")
    assertEquals(true, (result as BuyerVerificationResult.Success).didChallengeUser)
    assertTrue(challenge!!.acsTransactionID!!.isNotEmpty())
    assertTrue("\"status\":\"AUTHENTICATED\"" in updates().single())
    // The outcome event may reach the server after the result does, so the test waits for it
    // before reading its fields.
    ExampleRun.runMainLooperUntil { server.events().any { it["event_name"] == "ThreeDsChallengeOutcome" } }
    val outcome = server.events().single { it["event_name"] == "ThreeDsChallengeOutcome" }["fields"] as Map<*, *>
    assertEquals(listOf("completed", "Y"), listOf(outcome["outcome"], outcome["detail"]))
  }

  @Test fun transactionStatusesMapToUpdates() {
    // Each word sets the status the server returns (A, N, R), and the right-hand value is the
    // update status expected for it. Because updates accumulate across verify calls in this test,
    // last() is the one from the current run.
    for ((source, status) in listOf("3ds-attempted" to "AUTHENTICATED", "3ds-failed" to "COMPLETED", "3ds-rejected" to "REJECTED")) {
      assertTrue(verify("cnon:$source") is BuyerVerificationResult.Success)
      assertTrue(updates().last(), "\"status\":\"$status\"" in updates().last())
    }
    // 3ds-none leaves the transaction status out of the authenticate answer, which is expected to
    // end in an Error after a FAILED update.
    assertTrue(verify("cnon:3ds-none") is BuyerVerificationResult.Error)
    assertTrue(updates().last(), "\"status\":\"FAILED\"" in updates().last())
  }

  @Test fun challengeOutcomes() {
    val responses = mutableListOf<ThreeDsVerificationResponse>()
    var finished = 0
    // The first lambda collects each response and the trailing one counts completion signals.
    val receiver = VerificationCallbackAdapter({ responses += it }, null) { finished++ }.asChallengeStatusReceiver()
    // The seven completion statuses are followed by cancel, timeout and a runtime error, 10 events
    // in all. The expected finished count of 10 means one completion signal per event.
    for (status in listOf("Y", "A", "N", "U", "D", "R", "X")) {
      receiver.completed(ChallengeStatusReceiver.CompletionEvent("sdk-trans-1", status))
    }
    receiver.cancelled()
    receiver.timedout()
    receiver.runtimeError(ChallengeStatusReceiver.RuntimeErrorEvent("E1", "crashed"))
    // Expected, in order: Y and A give AUTHENTICATED; N, U and D give COMPLETED; R gives REJECTED;
    // an unknown X gives FAILED; cancel gives CANCELED; timeout gives FAILED. The runtime error is
    // the only Failure, so it is dropped here and checked next.
    assertEquals(
        "AUTHENTICATED AUTHENTICATED COMPLETED COMPLETED COMPLETED REJECTED FAILED CANCELED FAILED",
        responses.dropLast(1).joinToString(" ") { (it as ThreeDsVerificationResponse.Success).response.name }
    )
    assertEquals("buyer_verification_three_ds_runtime_error", (responses.last() as ThreeDsVerificationResponse.Failure).error.developerErrorMessage)
    assertEquals(10, finished)
  }

  @Test fun aHighWarningStopsVerificationOnProduction() {
    // Initialising again with an id without the sandbox- prefix makes the same HIGH warning end
    // verification with an error. No authenticate request is ever sent.
    BuyerVerificationSdk.initialize(RuntimeEnvironment.getApplication(), "sq0idp-test")
    val result = verify("cnon:3ds", listOf(Warning("SW01", "rooted", Severity.HIGH))) as BuyerVerificationResult.Error
    assertEquals("buyer_verification_security_warnings", result.developerErrorMessage)
    assertTrue(server.requests().none { it.path.endsWith("three-ds-authenticate") })
  }
}
