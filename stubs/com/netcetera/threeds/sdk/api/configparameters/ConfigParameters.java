// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.configparameters;

import com.netcetera.threeds.sdk.api.configparameters.builder.SchemeConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Immutable configuration: the API key and the configured schemes, in the order given. */
public final class ConfigParameters {

  private final String apiKey;
  private final List<SchemeConfiguration> schemes;

  public ConfigParameters(String apiKey, List<SchemeConfiguration> schemes) {
    this.apiKey = apiKey;
    this.schemes = Collections.unmodifiableList(new ArrayList<>(schemes));
  }

  public String getApiKey() {
    return apiKey;
  }

  public List<SchemeConfiguration> getSchemes() {
    return schemes;
  }
}
