/*
 * Hosts one buyer verification. onCreate builds a Dagger component, injects the controller factory
 * and the logger, gets the BuyerVerificationController through a ViewModelStore the activity owns,
 * and passes it the parameters from the intent. The first result the controller posts becomes the
 * activity result and ends the screen; back presses reach the controller as a cancel.
 */
package sqip.internal.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject
import javax.inject.Provider
import sqip.BuyerVerificationResult
import sqip.BuyerVerificationSdk
import sqip.VerificationParameters
import sqip.internal.DaggerBuyerVerificationActivityComponent
import sqip.internal.event.EventLogger

/**
 * The verification screen. Start it for a result with [VerificationParameters] under
 * [BuyerVerificationSdk.PARAMETERS]; it finishes with a [BuyerVerificationResult] under
 * [BuyerVerificationSdk.RESULT]. The controller is kept across configuration changes.
 */
class BuyerVerificationActivity : Activity(), ViewModelStoreOwner {

  @Inject internal lateinit var viewModelFactory: BuyerVerificationControllerFactory

  @Inject internal lateinit var eventLogger: EventLogger

  override lateinit var viewModelStore: ViewModelStore

  private lateinit var controller: BuyerVerificationController

  private val resultObserver = Observer<BuyerVerificationResult> { result ->
    setResult(RESULT_OK, Intent().putExtra(BuyerVerificationSdk.RESULT, result))
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a rotation the store handed back by onRetainNonConfigurationInstance is reused, so the
    // same controller returns; this must run before ViewModelProvider reads viewModelStore.
    viewModelStore = lastNonConfigurationInstance as? ViewModelStore ?: ViewModelStore()
    DaggerBuyerVerificationActivityComponent.create().inject(this)
    controller = ViewModelProvider(this, viewModelFactory)[BuyerVerificationController::class.java]
    @Suppress("DEPRECATION")
    controller.onActivityCreated(
        this, intent.getSerializableExtra(BuyerVerificationSdk.PARAMETERS) as? VerificationParameters
    )
    // observeForever ignores the lifecycle, so onDestroy must remove the observer, or the
    // controller would keep holding a destroyed activity.
    controller.result.observeForever(resultObserver)
  }

  @Deprecated("The platform's back handling")
  override fun onBackPressed() {
    controller.onCancel()
  }

  override fun onRetainNonConfigurationInstance(): Any = viewModelStore

  override fun onDestroy() {
    controller.result.removeObserver(resultObserver)
    // Only a real finish clears the store and so the controller; on a configuration change the
    // store is kept for the next instance.
    if (!isChangingConfigurations) viewModelStore.clear()
    super.onDestroy()
  }
}

/**
 * Returns a new controller from the injected provider whatever class is asked for; the cast holds
 * only because the activity asks for BuyerVerificationController.
 */
internal class BuyerVerificationControllerFactory @Inject constructor(
  private val myViewModelProvider: Provider<BuyerVerificationController>
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = myViewModelProvider.get() as T
}
