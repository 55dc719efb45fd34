/*
 * Builds EventLogger.Real from seven providers. create only stores them, so nothing is resolved
 * until get. Each get resolves six of them and passes the locale provider itself, because Real
 * asks it for the locale on every log call rather than once. newInstance lets a caller build Real
 * directly from ready values in the same order.
 */
package sqip.internal.event;

import android.content.res.Resources;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import sqip.internal.ApkInfo;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLogger_Real_Factory implements Factory<EventLogger.Real> {
  private final Provider<EventStreamService> eventStreamServiceProvider;

  private final Provider<ExecutorService> uploadExecutorProvider;

  private final Provider<JsonAdapter<IapEventJsonData>> jsonAdapterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ApkInfo> apkInfoProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<String> deviceIdProvider;

  // Providers rather than values are held, so a dependency that is costly or not yet ready is only
  // touched when get runs.
  private EventLogger_Real_Factory(Provider<EventStreamService> eventStreamServiceProvider, Provider<ExecutorService> uploadExecutorProvider, Provider<JsonAdapter<IapEventJsonData>> jsonAdapterProvider, Provider<Resources> resourcesProvider, Provider<ApkInfo> apkInfoProvider, Provider<Locale> localeProvider, Provider<String> deviceIdProvider) {
    this.eventStreamServiceProvider = eventStreamServiceProvider;
    this.uploadExecutorProvider = uploadExecutorProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
    this.resourcesProvider = resourcesProvider;
    this.apkInfoProvider = apkInfoProvider;
    this.localeProvider = localeProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public EventLogger.Real get() {
    // The argument order must match Real's constructor: service, executor, adapter, resources,
    // apkInfo, locale provider, device id. A change to that constructor has to be made here, in
    // create and in newInstance together, or values of the same type, such as two Strings, could
    // end up swapped without a compile error.
    return newInstance(eventStreamServiceProvider.get(), uploadExecutorProvider.get(), jsonAdapterProvider.get(), resourcesProvider.get(), apkInfoProvider.get(), localeProvider, deviceIdProvider.get());
  }

  // The binding is Singleton-scoped, yet get here builds a new Real each time; keeping one Real
  // per graph falls to the component that holds this factory.
  public static EventLogger_Real_Factory create(Provider<EventStreamService> eventStreamServiceProvider, Provider<ExecutorService> uploadExecutorProvider, Provider<JsonAdapter<IapEventJsonData>> jsonAdapterProvider, Provider<Resources> resourcesProvider, Provider<ApkInfo> apkInfoProvider, Provider<Locale> localeProvider, Provider<String> deviceIdProvider) {
    return new EventLogger_Real_Factory(eventStreamServiceProvider, uploadExecutorProvider, jsonAdapterProvider, resourcesProvider, apkInfoProvider, localeProvider, deviceIdProvider);
  }

  public static EventLogger.Real newInstance(EventStreamService eventStreamService, ExecutorService uploadExecutor, JsonAdapter<IapEventJsonData> jsonAdapter, Resources resources, ApkInfo apkInfo, javax.inject.Provider<Locale> localeProvider, String deviceId) {
    return new EventLogger.Real(eventStreamService, uploadExecutor, jsonAdapter, resources, apkInfo, localeProvider, deviceId);
  }
}
