package sqip.internal

import sqip.BuyerVerificationSdk

/** Which platform the host's application id belongs to. */
internal object NetworkMode {
  enum class Endpoint {
    PRODUCTION,
    STAGING,
    SANDBOX
  }

  val endpoint: Endpoint
    get() = if (BuyerVerificationSdk.applicationId.startsWith("sandbox-")) Endpoint.SANDBOX else Endpoint.PRODUCTION
}
