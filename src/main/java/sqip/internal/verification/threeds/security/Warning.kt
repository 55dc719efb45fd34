/*
 * A security warning raised by the 3DS SDK, made of an id, a message and a severity of LOW, MEDIUM
 * or HIGH.
 */
package sqip.internal.verification.threeds.security

internal enum class Severity {
  LOW,
  MEDIUM,
  HIGH
}

internal data class Warning(val id: String, val message: String, val severity: Severity)
