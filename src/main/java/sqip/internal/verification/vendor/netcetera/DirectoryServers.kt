/*
 * Builds the 3DS2 SDK configuration. createConfig takes a builder from the supplied factory and
 * sets the API key. Only when NetworkMode.endpoint is STAGING or SANDBOX does it register five
 * scheme configurations, each of which reads the same two asset certificates through
 * buildForSimulator. For any other endpoint no scheme is configured here, and the builder is built
 * with only the API key.
 */
package sqip.internal.verification.vendor.netcetera

import android.content.Context
import android.content.res.AssetManager
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.configparameters.builder.ConfigurationBuilder
import com.netcetera.threeds.sdk.api.configparameters.builder.SchemeConfiguration
import sqip.internal.NetworkMode
import sqip.internal.NetworkMode.Endpoint
import sqip.verifybuyer.R

internal object DirectoryServers {

  private const val API_KEY = "YOUR_NETCETERA_API_KEY"

  /**
   * Creates and returns the [ConfigParameters] to be used with the netcetera 3DS2 verify SDK
   */
  fun createConfig(
    context: Context,
    configurationBuilder: () -> ConfigurationBuilder = { ConfigurationBuilder() }
  ): ConfigParameters {
    val assetManager = context.assets

    // With the default factory, each call starts from a new ConfigurationBuilder, so nothing
    // configured by an earlier call carries over.
    val configBuilder = configurationBuilder()
      .apiKey(API_KEY)

    if (NetworkMode.endpoint == Endpoint.STAGING || NetworkMode.endpoint == Endpoint.SANDBOX) {
      // Besides the four card schemes, a scheme named simulator is added with the id SIMULATOR,
      // and its light and dark logos are drawable resource ids turned into strings.
      configBuilder
        .configureScheme(
          SchemeConfiguration.mastercardSchemeConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.visaSchemeConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.amexConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.dinersSchemeConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.newSchemeConfiguration("simulator")
            .ids(listOf("SIMULATOR"))
            .logo(R.drawable.sqip_sample_logo_mastercard.toString())
            .logoDark(R.drawable.sqip_sample_logo_mastercard_dark.toString())
            .buildForSimulator(assetManager)
        )
    }

    return configBuilder.build()
  }

  /**
   * Sets the sandbox encryption certificate and the ACS simulator root certificate
   * from the assets, then builds the scheme configuration.
   */
  private fun SchemeConfiguration.Builder.buildForSimulator(assetManager: AssetManager): SchemeConfiguration {
    // The certificates are set on the receiver before build(), so the returned configuration
    // carries both of them.
    encryptionPublicKeyFromAssetCertificate(assetManager, "sandbox_encryption.crt")
    rootPublicKeyFromAssetCertificate(assetManager, "acs_simulator_root.crt")
    return build()
  }
}
