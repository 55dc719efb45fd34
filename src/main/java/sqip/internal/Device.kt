/*
 * Gathers facts about the device and host app: network state, the host's package and version, and
 * the device details sent with nonce requests. DeviceInfo.toRequest combines injected values with
 * a fresh ApkInfo and Build fields, and SpeleoIdGenerator gives a new random id per call.
 */
package sqip.internal

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import sqip.internal.nonce.DeviceInfoRequest

internal class NetworkMonitor @Inject constructor(private val connectivityManager: ConnectivityManager) {
  @Suppress("DEPRECATION")
  fun isNetworkAvailable() = connectivityManager.activeNetworkInfo?.isConnected == true
}

/** The host app's package name and version. */
internal class ApkInfo @Inject constructor(application: Application) {
  val packageName: String = application.packageName
  /**
   * A failed lookup or a null versionName gives an empty string.
   */
  val versionName: String = runCatching {
    application.packageManager.getPackageInfo(packageName, 0).versionName
  }.getOrNull() ?: ""
}

internal class DeviceInfo @Inject constructor(
  private val installerPackageName: String,
  private val locale: Locale,
  private val application: Application,
  private val deviceId: String
) {
  fun toRequest(): DeviceInfoRequest {
    // Built here rather than injected, so package and version are read on each call.
    val apkInfo = ApkInfo(application)
    // Null Build fields become empty strings, so every field of the request is non-null.
    return DeviceInfoRequest(
        device_id = deviceId,
        app_package = apkInfo.packageName,
        app_version = apkInfo.versionName,
        installer_package = installerPackageName,
        locale = locale.toLanguageTag(),
        os_version = Build.VERSION.RELEASE ?: "",
        manufacturer = Build.MANUFACTURER ?: "",
        model = Build.MODEL ?: "",
        sdk_version = SDK_VERSION
    )
  }

  companion object {
    const val SDK_VERSION = "0.1.0"
  }
}

/** Makes the trace id that goes with each verification API request. */
internal class SpeleoIdGenerator @Inject constructor() {
  fun generate(): String = UUID.randomUUID().toString()
}
