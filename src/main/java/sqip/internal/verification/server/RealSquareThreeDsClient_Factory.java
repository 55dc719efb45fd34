/*
 * A Dagger Factory that builds RealSquareThreeDsClient. It holds one Provider per constructor
 * argument, and on each get() it asks every provider for a value and passes the six values to the
 * constructor through newInstance. create() only stores the providers, so nothing is resolved
 * until get(). The @Named qualifier marks the speleoId string, so the component must bind a String
 * under that name. No scope is recorded, so each get() makes a new client with its own list of
 * calls in flight.
 */
package sqip.internal.verification.server;

import android.content.res.Resources;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sqip.internal.DeviceInfo;
import sqip.internal.NetworkMonitor;
import sqip.internal.verification.models.ConnectErrorResponse;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealSquareThreeDsClient_Factory implements Factory<RealSquareThreeDsClient> {
  private final Provider<JsonAdapter<ConnectErrorResponse>> errorResponseAdapterProvider;

  private final Provider<SquareThreeDsService> serviceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  // Supplies the value the client sends as the trace header on every request.
  private final Provider<String> speleoIdProvider;

  private RealSquareThreeDsClient_Factory(Provider<JsonAdapter<ConnectErrorResponse>> errorResponseAdapterProvider, Provider<SquareThreeDsService> serviceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<String> speleoIdProvider) {
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.serviceProvider = serviceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.speleoIdProvider = speleoIdProvider;
  }

  @Override
  public RealSquareThreeDsClient get() {
    // The providers are read in constructor order on every call, and no value is cached by this
    // factory.
    return newInstance(errorResponseAdapterProvider.get(), serviceProvider.get(), networkMonitorProvider.get(), resourcesProvider.get(), deviceInfoProvider.get(), speleoIdProvider.get());
  }

  public static RealSquareThreeDsClient_Factory create(Provider<JsonAdapter<ConnectErrorResponse>> errorResponseAdapterProvider, Provider<SquareThreeDsService> serviceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<String> speleoIdProvider) {
    return new RealSquareThreeDsClient_Factory(errorResponseAdapterProvider, serviceProvider, networkMonitorProvider, resourcesProvider, deviceInfoProvider, speleoIdProvider);
  }

  // Lets code hand the constructor values it already holds, without going through providers.
  public static RealSquareThreeDsClient newInstance(JsonAdapter<ConnectErrorResponse> errorResponseAdapter, SquareThreeDsService service, NetworkMonitor networkMonitor, Resources resources, DeviceInfo deviceInfo, String speleoId) {
    return new RealSquareThreeDsClient(errorResponseAdapter, service, networkMonitor, resources, deviceInfo, speleoId);
  }
}
