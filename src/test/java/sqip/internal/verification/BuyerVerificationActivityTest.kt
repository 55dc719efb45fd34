/*
 * Robolectric tests that drive BuyerVerificationActivity through each outcome against a local
 * PlatformServer. The SDK reaches that server through the ExampleRun server URL property. The
 * payment source each test sends selects the behaviour: cnon:card-ok ends in Success without a
 * challenge, and cnon:canceled ends in CANCELED. Most tests check both the result the activity
 * returns and the requests and events the server recorded.
 */
package sqip.internal.verification

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sqip.BuyerAction
import sqip.BuyerVerificationResult
import sqip.BuyerVerificationResult.Error.Code
import sqip.BuyerVerificationSdk
import sqip.Contact
import sqip.Currency
import sqip.Money
import sqip.SquareIdentifier.LocationToken
import sqip.VerificationParameters
import sqip.example.ExampleRun
import sqip.stubs.PlatformServer

/** Each flow of BuyerVerificationActivity, started as the example host starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyerVerificationActivityTest {
  /**
   * Declared var because serverAndNetworkErrors swaps in a server with a different minSdkVersion,
   * and tearDown stops whichever server is current.
   */
  private var server = PlatformServer().start()

  @Before fun setUp() {
    // Each test starts pointed at its own fresh server. Tests that switch servers set the property
    // again.
    System.setProperty(ExampleRun.SERVER_URL, server.url)
    BuyerVerificationSdk.initialize(RuntimeEnvironment.getApplication(), "sandbox-sq0idb-test")
  }

  @After fun tearDown() = server.stop()

  /**
   * Every intent uses the same 1000 USD charge at location LOC1 and a contact with only a given
   * name and an email. Only the payment source changes.
   */
  private fun intentFor(source: String) = Intent().putExtra(
      BuyerVerificationSdk.PARAMETERS,
      VerificationParameters(
          source, BuyerAction.Charge(Money(1000, Currency("USD"))), LocationToken("LOC1"),
          Contact("Ann", email = "ann@example.com")
      )
  )

  /**
   * Reads the result extra from the finished activity's result intent through Robolectric's
   * shadow.
   */
  @Suppress("DEPRECATION")
  private fun resultOf(screen: ActivityController<BuyerVerificationActivity>) = shadowOf(screen.get())
      .resultIntent.getSerializableExtra(BuyerVerificationSdk.RESULT) as BuyerVerificationResult

  private fun resultOf(intent: Intent) = resultOf(ExampleRun.runToFinish(intent))

  /**
   * The cast throws if the flow succeeded, which fails the test.
   */
  private fun errorOf(source: String) = resultOf(intentFor(source)) as BuyerVerificationResult.Error

  private fun paths() = server.requests().map { it.path }

  @Test fun verifiesWithoutChallenge() {
    val result = resultOf(intentFor("cnon:card-ok")) as BuyerVerificationResult.Success
    assertEquals(false, result.didChallengeUser)
    assertTrue(result.verificationToken.startsWith("verf:"))
  }

  /**
   * An intent without parameters must fail before any /v2 request. Requests outside /v2 may still
   * appear.
   */
  @Test fun withoutParametersIsAUsageErrorAndNoRequest() {
    assertEquals(Code.USAGE_ERROR, (resultOf(Intent()) as BuyerVerificationResult.Error).code)
    assertEquals(emptyList<String>(), paths().filter { it.startsWith("/v2") })
  }

  @Test fun backOrServerCancel() {
    assertEquals(Code.CANCELED, errorOf("cnon:canceled").code)
    // Port 0 lets the system pick a free port, and use closes the socket after the block. The
    // create request therefore gets no answer, and only Back can end the flow.
    ServerSocket(0).use { silent -> // takes the request and never answers it
      System.setProperty(ExampleRun.SERVER_URL, "http://localhost:${silent.localPort}/")
      val screen = Robolectric.buildActivity(BuyerVerificationActivity::class.java, intentFor("cnon:ok")).create()
      // Pressing Back while the request is waiting must still end in CANCELED.
      @Suppress("DEPRECATION") screen.get().onBackPressed()
      ExampleRun.runMainLooperUntil { screen.get().isFinishing }
      assertEquals(Code.CANCELED, (resultOf(screen) as BuyerVerificationResult.Error).code)
    }
  }

  /**
   * recreate() destroys and rebuilds the activity. The single /v2/verifications request shows the
   * new instance kept the running verification instead of starting another.
   */
  @Test fun aConfigurationChangeKeepsTheVerification() {
    val screen = Robolectric.buildActivity(BuyerVerificationActivity::class.java, intentFor("cnon:ok")).setup()
    screen.recreate()
    ExampleRun.runMainLooperUntil { screen.get().isFinishing }
    assertTrue(resultOf(screen) is BuyerVerificationResult.Success)
    assertEquals(1, paths().count { it == "/v2/verifications" })
  }

  @Test fun serverAndNetworkErrors() {
    // An empty payment source counts as a missing required parameter and is reported as a
    // USAGE_ERROR.
    val missing = errorOf("")
    assertEquals(Code.USAGE_ERROR, missing.code)
    assertEquals("buyer_verification_missing_required_parameter", missing.developerErrorMessage)

    server.stop()
    // A server that demands minSdkVersion 99 makes the SDK report UNSUPPORTED_SDK_VERSION.
    server = PlatformServer(minSdkVersion = "99").start()
    System.setProperty(ExampleRun.SERVER_URL, server.url)
    assertEquals(Code.UNSUPPORTED_SDK_VERSION, errorOf("cnon:ok").code)

    val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
    // With no active network the result is NO_NETWORK. The new server's log holds one /v2 request
    // in all, so the offline run added none.
    @Suppress("DEPRECATION") shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
    assertEquals(Code.NO_NETWORK, errorOf("cnon:ok").code)
    assertEquals(1, paths().count { it.startsWith("/v2") })
  }

  @Test fun nothingToActOnSendsFailedUpdate() {
    // A pending status and an unknown status both end in verification_failed, and each sends one
    // update carrying FAILED, hence the count of 2.
    for (source in listOf("cnon:pending", "cnon:unknown-status")) {
      assertEquals("buyer_verification_verification_failed", errorOf(source).developerErrorMessage)
    }
    assertEquals(2, server.requests().count { it.path == "/v2/verifications/update" && "FAILED" in it.body })

    // An unknown challenge type gives a USAGE_ERROR with the controller's usage code and sends no
    // update, so the update count stays at 2.
    val unknownChallenge = errorOf("cnon:unknown-challenge")
    assertEquals(Code.USAGE_ERROR, unknownChallenge.code)
    assertEquals(BuyerVerificationController.USAGE_CODE, unknownChallenge.developerErrorMessage)
    assertEquals(2, paths().count { it == "/v2/verifications/update" })
  }

  @Test fun theStandInRefusesTheLicenceKey() {
    // The 3DS flow fails with an UNKNOWN error that mentions the licence, before any authenticate
    // request. The test then waits until the ThreeDsException event reaches the server.
    val error = errorOf("cnon:3ds")
    assertEquals(Code.UNKNOWN, error.code)
    assertTrue(error.debugErrorMessage, "licence" in error.debugErrorMessage)
    assertTrue(paths().none { it.endsWith("three-ds-authenticate") })
    ExampleRun.runMainLooperUntil { server.events().any { it["event_name"] == "ThreeDsException" } }
  }

  @Test fun eventsAreUploadedInOrder() {
    resultOf(intentFor("cnon:card-ok"))
    // Runs the main looper until at least two events have reached the server, then reads them.
    ExampleRun.runMainLooperUntil { server.events().size >= 2 }
    val events = server.events()
    assertEquals(listOf("BuyerVerificationStarted", "BuyerVerificationSuccess"), events.map { it["event_name"] })
    val started = events[0]["fields"] as Map<*, *>
    // The started event reports the charge fields. The amount comes back from JSON as a Double,
    // hence 1000.0.
    assertEquals(listOf("CHARGE", 1000.0, "USD", "LOC1"), listOf("action", "amount", "currencyCode", "squareIdentifier").map { started[it] })
    // The contact in intentFor has no family name, so familyName is listed among the missing
    // contact fields.
    assertTrue("familyName" in started["missingContact"] as String)
    // single() also checks there was exactly one event upload.
    val upload = server.requests().single { it.path == "/1.0/log/eventstream" }
    assertEquals(listOf("gzip", "en-US"), listOf("content-encoding", "accept-language").map { upload.headers[it] })
    assertEquals(events[0]["device_id"], upload.headers["x-device-id"])
  }

  @Test fun requestsCarryHeadersAndGzipAndTheDeviceIdOutlivesTheGraph() {
    // Two full runs let the test compare request headers across them.
    resultOf(intentFor("cnon:card-ok"))
    resultOf(intentFor("cnon:card-ok"))
    val creates = server.requests().filter { it.path == "/v2/verifications" }
    assertEquals(2, creates.size)
    creates.forEach {
      assertEquals("gzip", it.headers["content-encoding"])
      assertEquals("en-US", it.headers["accept-language"])
      assertTrue(it.body.contains("\"payment_source\":\"cnon:card-ok\""))
    }
    // The same x-device-id on both creates shows the id lasts from one run to the next. The second
    // check finds the same id inside the request body.
    assertEquals(creates[0].headers["x-device-id"], creates[1].headers["x-device-id"])
    assertTrue(creates[0].body.contains(creates[0].headers["x-device-id"]!!))
  }
}
