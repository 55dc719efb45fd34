/*
 * Turns Retrofit outcomes for verification calls into calls of a single callback with network
 * responses. Transport failures, non-successful HTTP responses and successful bodies that carry an
 * errors list all become a BuyerVerificationResult Error, built from only the first reported
 * error. A successful body with no errors is passed through. Error texts come from the supplied
 * Resources.
 */
package sqip.internal.verification.server

import android.content.res.Resources
import com.squareup.moshi.JsonAdapter
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sqip.BuyerVerificationResult.Error
import sqip.internal.R
import sqip.internal.verification.toError
import sqip.internal.verification.models.ConnectError
import sqip.internal.verification.models.ConnectErrorResponse

internal class NetworkVerificationCallback<T : ResponseWithErrors>(
  val callback: (SquareThreeDsClient.NetworkResponse<T>) -> Unit,
  private val resources: Resources,
  private val verificationErrorConverter: JsonAdapter<ConnectErrorResponse>
) : Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    callback.invoke(t.toError(resources).asNetworkResponse())
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    if (response.isSuccessful) {
      val responseBody = response.body()!!

      if (responseBody.errors.isNullOrEmpty()) {
        callback.invoke(responseBody.asNetworkResponse())
      } else {
        // Only the first server error is surfaced; any later entries are dropped.
        callback.invoke(responseBody.errors!!.firstError().asNetworkResponse())
      }
    } else {
      // A non-successful response's body is read as a ConnectErrorResponse in the toError
      // extension below.
      callback.invoke(response.errorBody()!!.toError().asNetworkResponse())
    }
  }

  private fun ResponseBody.toError(): Error {
    return try {
      // A null parse result, a missing errors list and an empty list all fall back to the
      // empty-response error; a malformed body or a read failure goes through the exception
      // mapping instead.
      verificationErrorConverter.fromJson(source())?.errors?.let { errors ->
        if (errors.isNotEmpty()) errors.firstError() else emptyResponseError()
      } ?: emptyResponseError()
    } catch (exception: Exception) {
      exception.toError(resources)
    }
  }

  private fun List<ConnectError>.firstError(): Error {
    return first().let { error ->
      val debugCode = error.code.lowercase(Locale.US)
      // The code is lowercased with Locale.US so the text does not change with the device locale;
      // for example, a code of UNSUPPORTED_CLIENT_VERSION gives the developerErrorMessage
      // buyer_verification_unsupported_client_version.
      when (error.codeAsEnum()) {
        ConnectError.Code.UNSUPPORTED_CLIENT_VERSION -> {
          Error(
              code = Error.Code.UNSUPPORTED_SDK_VERSION,
              errorMessage = resources.getString(R.string.sqip_error_message_unsupported_client_version),
              developerErrorMessage = "buyer_verification_$debugCode",
              debugErrorMessage = resources.getString(R.string.sqip_debug_message_unsupported_client_version))
        }
        else -> {
          Error(
              Error.Code.USAGE_ERROR,
              resources.getString(R.string.sqip_developer_error_message, debugCode),
              "buyer_verification_$debugCode",
              debugErrorMessage = error.toString())
        }
      }
    }
  }

  private fun emptyResponseError(): Error {
    // This fixed code is used when the server signals an error but lists none, giving the
    // developerErrorMessage buyer_verification_unexpected_empty_response_error_list.
    val publicErrorCode = "unexpected_empty_response_error_list"
    return Error(
        code = Error.Code.USAGE_ERROR,
        errorMessage = resources.getString(R.string.sqip_developer_error_message, publicErrorCode),
        developerErrorMessage = "buyer_verification_$publicErrorCode",
        debugErrorMessage = resources.getString(R.string.sqip_debug_message_unexpected, publicErrorCode))

  }
}
