package sqip.internal.nonce

/** The device profile sent with a new verification. */
internal data class DeviceInfoRequest(
  val device_id: String,
  val app_package: String,
  val app_version: String,
  val installer_package: String,
  val locale: String,
  val os_version: String,
  val manufacturer: String,
  val model: String,
  val sdk_version: String
)
