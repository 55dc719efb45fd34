/*
 * Builds NetworkMonitor objects for the Dagger graph. create wraps a provider of
 * ConnectivityManager, and each get asks that provider for a manager and passes it to newInstance,
 * which calls the constructor; newInstance also serves callers that already hold a manager.
 */
package sqip.internal;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private NetworkMonitor_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkMonitor get() {
    // The provider is read on every call and no instance is kept here, so each get returns a new
    // NetworkMonitor.
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkMonitor_Factory create(Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkMonitor_Factory(connectivityManagerProvider);
  }

  public static NetworkMonitor newInstance(ConnectivityManager connectivityManager) {
    return new NetworkMonitor(connectivityManager);
  }
}
