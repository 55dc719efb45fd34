/*
 * Maps each status constant to a one-letter code, which serves both as its value property and as
 * its JSON name, so Moshi reads and writes the letter rather than the constant name.
 */
package sqip.internal.verification.models

import com.squareup.moshi.Json

internal enum class ThreeDsTransactionStatus(val value: String) {
    @Json(name="Y")
    AUTHENTICATED("Y"),
    @Json(name="N")
    NOT_AUTHENTICATED("N"),
    @Json(name="U")
    UNABLE_TO_PERFORM_AUTHENTICATION("U"),
    @Json(name="A")
    AUTHENTICATION_ATTEMPTED("A"),
    @Json(name="R")
    AUTHENTICATION_ATTEMPT_REJECTED("R"),
    @Json(name="C")
    CHALLENGE_REQUIRED("C"),
    @Json(name="D")
    DECOUPLED_AUTHENTICATION_REQUIRED("D")
}
