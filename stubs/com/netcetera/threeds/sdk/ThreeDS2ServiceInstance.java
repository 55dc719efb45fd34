// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk;

import android.content.Context;

import com.netcetera.threeds.sdk.api.ThreeDS2Service;
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters;
import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException;
import com.netcetera.threeds.sdk.api.exceptions.SDKNotInitializedException;
import com.netcetera.threeds.sdk.api.security.Warning;
import com.netcetera.threeds.sdk.api.transaction.Transaction;
import com.netcetera.threeds.sdk.api.ui.logic.UiCustomization;

import java.util.List;
import java.util.Map;

/** Gives the single service instance. */
public final class ThreeDS2ServiceInstance {

  private static final ThreeDS2Service INSTANCE = new StandInService();

  private ThreeDS2ServiceInstance() {
  }

  public static ThreeDS2Service get() {
    return INSTANCE;
  }

  /**
   * Checks the API key as a licence key. This stand-in holds no valid licence key, so every key is
   * refused and the service never becomes initialised; every other call reports that.
   */
  private static final class StandInService implements ThreeDS2Service {

    @Override
    public void initialize(Context context, ConfigParameters configParameters, String locale,
        Map<UiCustomization.UiCustomizationType, UiCustomization> uiCustomizations,
        InitializationCallback callback) {
      if (context == null || configParameters == null || locale == null
          || uiCustomizations == null || callback == null) {
        throw new InvalidInputException("initialize: no argument may be null");
      }
      String key = configParameters.getApiKey();
      callback.onError(new InvalidInputException(key == null || key.trim().isEmpty()
          ? "No licence key given"
          : "The licence key was refused: this stand-in accepts no licence key"));
    }

    @Override
    public List<Warning> getWarnings() {
      throw notInitialized();
    }

    @Override
    public String getSDKVersion() {
      throw notInitialized();
    }

    @Override
    public Transaction createTransaction(String directoryServerID, String messageVersion) {
      throw notInitialized();
    }

    @Override
    public void cleanup(Context context) {
      throw notInitialized();
    }

    private static SDKNotInitializedException notInitialized() {
      return new SDKNotInitializedException("The 3DS SDK is not initialised");
    }
  }
}
