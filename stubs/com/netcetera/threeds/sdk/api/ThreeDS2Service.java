// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api;

import android.content.Context;

import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters;
import com.netcetera.threeds.sdk.api.security.Warning;
import com.netcetera.threeds.sdk.api.transaction.Transaction;
import com.netcetera.threeds.sdk.api.ui.logic.UiCustomization;

import java.util.List;
import java.util.Map;

/** The 3DS service: initialisation, warnings, version, transactions and cleanup. */
public interface ThreeDS2Service {

  /** Receives the outcome of {@link #initialize}; exactly one method is called. */
  interface InitializationCallback {
    void onCompleted();

    void onError(Throwable throwable);
  }

  void initialize(Context context, ConfigParameters configParameters, String locale,
      Map<UiCustomization.UiCustomizationType, UiCustomization> uiCustomizations,
      InitializationCallback callback);

  List<Warning> getWarnings();

  String getSDKVersion();

  Transaction createTransaction(String directoryServerID, String messageVersion);

  void cleanup(Context context);
}
