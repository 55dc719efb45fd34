/*
 * An interface to a 3DS2 SDK. The SDK is initialized with a Context and a UI customization for
 * each mode. It then reports its security warnings and version, creates a Transaction for a
 * directory server and message version, and is released with cleanup. Initialization reports
 * Success, or a Failure that carries the Throwable.
 */
package sqip.internal.verification.threeds

import android.content.Context
import sqip.internal.verification.threeds.security.Warning
import sqip.internal.verification.threeds.transaction.Transaction
import sqip.internal.verification.threeds.ui.UiCustomization
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType

/** The 3DS2 SDK as the verifier uses it, whichever vendor's SDK does the work. */
internal interface ThreeDS2Service {

  /**
   * A suspend function, so it must be called from a coroutine. The map keys choose the look for
   * the default, dark and monochrome modes.
   */
  suspend fun initialize(
    context: Context,
    uiCustomization: Map<UiCustomizationType, UiCustomization>
  ): InitializationResult

  fun getWarnings(): List<Warning>

  fun getSDKVersion(): String

  fun createTransaction(directoryServerID: String, messageVersion: String): Transaction

  fun cleanup(context: Context)

  sealed class InitializationResult {
    object Success : InitializationResult()
    data class Failure(val throwable: Throwable) : InitializationResult()
  }
}
