/*
 * Builds SquareHeadersInterceptor objects from a device id provider and a locale provider. get
 * resolves the device id once per interceptor but passes the locale provider itself, so the
 * interceptor can ask for the current locale whenever it needs one instead of keeping the value
 * from construction time.
 */
package sqip.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquareHeadersInterceptor_Factory implements Factory<SquareHeadersInterceptor> {
  private final Provider<String> deviceIdProvider;

  private final Provider<Locale> localeProvider;

  private SquareHeadersInterceptor_Factory(Provider<String> deviceIdProvider, Provider<Locale> localeProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public SquareHeadersInterceptor get() {
    // The locale provider goes in unresolved; newInstance takes a javax.inject.Provider, which the
    // dagger.internal.Provider field satisfies.
    return newInstance(deviceIdProvider.get(), localeProvider);
  }

  public static SquareHeadersInterceptor_Factory create(Provider<String> deviceIdProvider, Provider<Locale> localeProvider) {
    return new SquareHeadersInterceptor_Factory(deviceIdProvider, localeProvider);
  }

  public static SquareHeadersInterceptor newInstance(String deviceId, javax.inject.Provider<Locale> localeProvider) {
    return new SquareHeadersInterceptor(deviceId, localeProvider);
  }
}
