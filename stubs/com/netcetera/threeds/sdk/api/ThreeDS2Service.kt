// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api

import android.content.Context
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.security.Warning
import com.netcetera.threeds.sdk.api.transaction.Transaction
import com.netcetera.threeds.sdk.api.ui.logic.UiCustomization

interface ThreeDS2Service {
  interface InitializationCallback {
    fun onCompleted()
    fun onError(throwable: Throwable?)
  }

  fun initialize(
    context: Context, configParameters: ConfigParameters, locale: String,
    uiCustomizations: Map<UiCustomization.UiCustomizationType, UiCustomization>,
    callback: InitializationCallback
  )
  val warnings: List<Warning>
  val sdkVersion: String
  fun createTransaction(directoryServerID: String, messageVersion: String): Transaction
  fun cleanup(context: Context)
}
