/*
 * Turns failures into BuyerVerificationResult.Error values. toError maps socket, unknown-host and
 * socket-timeout failures to NO_NETWORK and anything else to UNKNOWN, with the exception's class
 * and message as debug text. errorOf takes the user message from resources when present, else a
 * fixed English text, and prefixes the public code with the controller's PREFIX.
 */
package sqip.internal.verification

import android.content.res.Resources
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import sqip.BuyerVerificationResult.Error
import sqip.internal.R
import sqip.internal.verification.models.VerificationChallenge

/** A failed connection is a no-network error; anything else is unexpected. */
internal fun Throwable.toError(resources: Resources?): Error = when (this) {
  is SocketException, is UnknownHostException, is SocketTimeoutException -> noNetworkError(resources)
  else -> errorOf(Error.Code.UNKNOWN, "unexpected_error", "${javaClass.simpleName}: $message", resources)
}

internal fun noNetworkError(resources: Resources?) = errorOf(
    Error.Code.NO_NETWORK, "no_network", "There is no network connection, or the server cannot be reached.",
    resources
)

/** An Error naming [publicCode]; its text is readable also without resources. */
internal fun errorOf(code: Error.Code, publicCode: String, debugMessage: String, resources: Resources?) = Error(
    code,
    resources?.getString(R.string.sqip_developer_error_message, publicCode)
        ?: "Buyer verification failed ($publicCode).",
    BuyerVerificationController.PREFIX + publicCode,
    debugMessage
)

/**
 * Returns null when the list is empty or every challenge is completed.
 */
internal fun List<VerificationChallenge>.findFirstIncompleteChallenge() = firstOrNull { !it.isCompleted }
