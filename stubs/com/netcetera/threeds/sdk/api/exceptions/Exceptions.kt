// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.exceptions

class InvalidInputException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

class SDKAlreadyInitializedException(message: String?) : RuntimeException(message)

class SDKNotInitializedException(message: String?) : RuntimeException(message)

class SDKRuntimeException(message: String?, val errorCode: String?, cause: Throwable?) :
  RuntimeException(message, cause)
