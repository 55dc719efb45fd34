/*
 * Models the platform's error body. codeAsEnum matches the code string against the enum names
 * exactly, so any code other than UNSUPPORTED_CLIENT_VERSION, including a lower-case spelling of
 * it, becomes UNKNOWN_ERROR_CODE.
 */
package sqip.internal.verification.models

/** The platform's error body: `{"errors": [{"category", "code", "detail", "field"}]}`. */
internal data class ConnectErrorResponse(val errors: List<ConnectError>?)

internal data class ConnectError(
  val category: String?,
  val code: String,
  val detail: String?,
  val field: String?
) {
  enum class Code {
    UNSUPPORTED_CLIENT_VERSION,
    UNKNOWN_ERROR_CODE
  }

  fun codeAsEnum(): Code = Code.values().firstOrNull { it.name == code } ?: Code.UNKNOWN_ERROR_CODE

  override fun toString() = "category=$category, code=$code, detail=$detail, field=$field"
}
