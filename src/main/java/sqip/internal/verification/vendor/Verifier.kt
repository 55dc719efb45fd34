/*
 * The contract for running the 3DS part of a verification. verify gets an activity through a
 * Provider, the verification and its token, UI customization for each mode and a coroutine scope.
 * It answers with a ThreeDsVerificationResponse: Success with a status, or Failure with an error.
 */
package sqip.internal.verification.vendor

import android.app.Activity
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import sqip.BuyerVerificationResult
import sqip.internal.verification.models.ThreeDsVerification
import sqip.internal.verification.models.ThreeDsVerificationStatus
import sqip.internal.verification.threeds.ui.UiCustomization
import sqip.internal.verification.threeds.ui.UiCustomization.UiCustomizationType

/** Runs one challenge of a verification and answers through [callback] once. */
internal interface Verifier {
  /**
   * activityProvider is a Provider rather than an Activity, so the implementation can fetch an
   * activity at the moment it needs one.
   */
  fun verify(
    activityProvider: Provider<Activity>,
    verification: ThreeDsVerification,
    uiCustomization: Map<UiCustomizationType, UiCustomization>,
    verificationToken: String,
    coroutineScope: CoroutineScope,
    callback: (ThreeDsVerificationResponse) -> Unit
  )
}

internal sealed class ThreeDsVerificationResponse {
  data class Success(val response: ThreeDsVerificationStatus) : ThreeDsVerificationResponse()
  data class Failure(val error: BuyerVerificationResult.Error) : ThreeDsVerificationResponse()
}
