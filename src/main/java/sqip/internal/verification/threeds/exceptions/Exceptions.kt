/*
 * Runtime exceptions for the kinds of 3DS SDK failure. Each takes a nullable message and a
 * nullable cause. SdkRuntimeException also keeps the SDK's error code, which may be null.
 */
package sqip.internal.verification.threeds.exceptions

internal class SdkAlreadyInitializedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

internal class SdkNotInitializedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

internal class InvalidInputException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

internal class SdkRuntimeException(
  message: String?,
  cause: Throwable?,
  val errorCode: String?
) : RuntimeException(message, cause)
