/*
 * Drives NetworkVerificationCallback directly with hand-built Retrofit responses and throwables,
 * and checks the NetworkResponse it passes to its listener. There is no server or real call. The
 * listener lambda stores each result in answer, so every helper makes one onResponse or onFailure
 * call and then reads answer back. Error bodies are parsed by the adapter that
 * BuyerVerificationModule builds from HttpModule's Moshi. The callback gets the Robolectric
 * application's resources, which is why the Robolectric runner is used.
 */
package sqip.internal.verification.server

import java.lang.reflect.Proxy
import java.net.ConnectException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Response
import sqip.BuyerVerificationResult.Error
import sqip.internal.HttpModule
import sqip.internal.verification.BuyerVerificationModule
import sqip.internal.verification.models.ConnectError
import sqip.internal.verification.models.VerificationStatus
import sqip.internal.verification.server.SquareThreeDsClient.NetworkResponse

@RunWith(RobolectricTestRunner::class)
class NetworkVerificationCallbackTest {
  private var answer: NetworkResponse<VerificationResponse>? = null
  /**
   * answer holds only the latest result, so each helper must read it right after its own call.
   */
  private val callback = NetworkVerificationCallback<VerificationResponse>(
      { answer = it },
      RuntimeEnvironment.getApplication().resources,
      BuyerVerificationModule.createErrorResponseAdapter(HttpModule.moshi())
  )
  /**
   * A dynamic proxy whose every method returns null. The tests only pass it along as the call
   * argument and read nothing from it.
   */
  @Suppress("UNCHECKED_CAST")
  private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null }
      as Call<VerificationResponse>

  /**
   * The cast throws ClassCastException if the callback reports a 400 body as success, which fails
   * the test.
   */
  private fun errorBody(json: String): Error {
    callback.onResponse(call, Response.error(400, json.toResponseBody()))
    return (answer as NetworkResponse.Failure).error
  }

  /**
   * A 200 whose body carries a non-null errors list may still come back as Failure, as
   * successWithAndWithoutErrors checks.
   */
  private fun ok(errors: List<ConnectError>?): NetworkResponse<VerificationResponse> {
    callback.onResponse(call, Response.success(VerificationResponse("verf:1", VerificationStatus.COMPLETED, null, errors)))
    return answer!!
  }

  @Test fun errorBodies() {
    val unsupported = errorBody("""{"errors":[{"category":"INVALID_REQUEST_ERROR","code":"UNSUPPORTED_CLIENT_VERSION"}]}""")
    assertEquals(Error.Code.UNSUPPORTED_SDK_VERSION, unsupported.code)

    // With two errors, the expected messages come from the first one (INVALID_VALUE, field
    // amount), not from NOT_FOUND.
    val other = errorBody("""{"errors":[{"code":"INVALID_VALUE","field":"amount"},{"code":"NOT_FOUND"}]}""")
    assertEquals(Error.Code.USAGE_ERROR, other.code)
    assertEquals("buyer_verification_invalid_value", other.developerErrorMessage)
    assertEquals("category=null, code=INVALID_VALUE, detail=null, field=amount", other.debugErrorMessage)

    // An empty errors array and an object with no errors key are both expected to give the same
    // empty-list message.
    for (empty in listOf("""{"errors":[]}""", "{}")) {
      assertEquals("buyer_verification_unexpected_empty_response_error_list", errorBody(empty).developerErrorMessage)
    }
    // A body that is not JSON at all is expected to give UNKNOWN rather than a usage error.
    assertEquals(Error.Code.UNKNOWN, errorBody("<html>").code)
  }

  @Test fun successWithAndWithoutErrors() {
    assertEquals(VerificationStatus.COMPLETED, (ok(null) as NetworkResponse.Success).response.status)
    val failure = ok(listOf(ConnectError("INVALID_REQUEST_ERROR", "VERIFICATION_FAILED", null, null)))
    assertEquals("buyer_verification_verification_failed", (failure as NetworkResponse.Failure).error.developerErrorMessage)
  }

  @Test fun failedCalls() {
    // A ConnectException is expected to map to NO_NETWORK, while any other throwable, such as the
    // IllegalStateException next, maps to UNKNOWN.
    callback.onFailure(call, ConnectException("refused"))
    assertEquals(Error.Code.NO_NETWORK, (answer as NetworkResponse.Failure).error.code)
    callback.onFailure(call, IllegalStateException("broken"))
    assertEquals(Error.Code.UNKNOWN, (answer as NetworkResponse.Failure).error.code)
  }
}
