/*
 * Picks the base URLs for the payment API and the events API. Both read the sqip.server.url system
 * property first, so one setting sends both APIs to the same server; without it the host follows
 * NetworkMode.endpoint.
 */
package sqip.internal

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import sqip.internal.NetworkMode.Endpoint

@Module
internal object UrlModule {
  /** Points both the payment and the events API at another server, e.g. http://127.0.0.1:8080/. */
  const val SERVER_URL_PROPERTY = "sqip.server.url"

  @Provides @Singleton fun paymentUrl(): String = System.getProperty(SERVER_URL_PROPERTY)
      ?: when (NetworkMode.endpoint) {
        Endpoint.PRODUCTION -> "https://connect.squareup.com/"
        Endpoint.STAGING -> "https://connect.squareupstaging.com/"
        Endpoint.SANDBOX -> "https://connect.squareupsandbox.com/"
      }

  @Provides @Singleton fun eventsUrl(): String = System.getProperty(SERVER_URL_PROPERTY)
      ?: when (NetworkMode.endpoint) {
        // Sandbox application ids still send events to the production events host; only staging
        // has a separate one.
        Endpoint.PRODUCTION, Endpoint.SANDBOX -> "https://api.squareup.com/"
        Endpoint.STAGING -> "https://api.squareupstaging.com/"
      }
}
