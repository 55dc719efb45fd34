// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.configparameters.builder;

import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters;
import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException;

import java.util.ArrayList;
import java.util.List;

/** Collects the API key and the schemes, then builds an immutable {@link ConfigParameters}. */
public final class ConfigurationBuilder {

  private String apiKey;
  private final List<SchemeConfiguration> schemes = new ArrayList<>();

  public ConfigurationBuilder apiKey(String apiKey) {
    this.apiKey = apiKey;
    return this;
  }

  public ConfigurationBuilder configureScheme(SchemeConfiguration scheme) {
    if (scheme == null) {
      throw new InvalidInputException("configureScheme: the scheme must not be null");
    }
    schemes.add(scheme);
    return this;
  }

  public ConfigParameters build() {
    return new ConfigParameters(apiKey, schemes);
  }
}
