// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk

import android.content.Context
import com.netcetera.threeds.sdk.api.ThreeDS2Service
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.exceptions.*
import com.netcetera.threeds.sdk.api.ui.logic.UiCustomization

object ThreeDS2ServiceInstance {
  fun get(): ThreeDS2Service = Service

  // Holds no valid licence key: every key is refused, so the service is never initialised.
  private object Service : ThreeDS2Service {
    override fun initialize(
      context: Context, configParameters: ConfigParameters, locale: String,
      uiCustomizations: Map<UiCustomization.UiCustomizationType, UiCustomization>,
      callback: ThreeDS2Service.InitializationCallback
    ) {
      val key = configParameters.apiKey
      callback.onError(InvalidInputException(
        if (key == null || key.all { it <= ' ' }) "No licence key given"
        else "The licence key was refused: this stand-in accepts no licence key"
      ))
    }

    override val warnings get() = fail()
    override val sdkVersion get() = fail()
    override fun createTransaction(directoryServerID: String, messageVersion: String) = fail()
    override fun cleanup(context: Context) = fail()

    private fun fail(): Nothing = throw SDKNotInitializedException("The 3DS SDK is not initialised")
  }
}
