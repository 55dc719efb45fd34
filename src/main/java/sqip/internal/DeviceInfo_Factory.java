/*
 * Builds a new DeviceInfo on each get, taking installer package name, locale, Application and
 * device id from four providers in constructor order.
 */
package sqip.internal;

import android.app.Application;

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
public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<String> installerPackageNameProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<String> deviceIdProvider;

  private DeviceInfo_Factory(Provider<String> installerPackageNameProvider, Provider<Locale> localeProvider, Provider<Application> applicationProvider, Provider<String> deviceIdProvider) {
    this.installerPackageNameProvider = installerPackageNameProvider;
    this.localeProvider = localeProvider;
    this.applicationProvider = applicationProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public DeviceInfo get() {
    // Each get asks every provider anew, so the values are whatever each provider returns at that
    // moment.
    return newInstance(installerPackageNameProvider.get(), localeProvider.get(), applicationProvider.get(), deviceIdProvider.get());
  }

  // Only stores the providers; nothing is resolved until get.
  public static DeviceInfo_Factory create(Provider<String> installerPackageNameProvider, Provider<Locale> localeProvider, Provider<Application> applicationProvider, Provider<String> deviceIdProvider) {
    return new DeviceInfo_Factory(installerPackageNameProvider, localeProvider, applicationProvider, deviceIdProvider);
  }

  // Builds a DeviceInfo directly, skipping the providers; the argument order must match the
  // DeviceInfo constructor, and since two arguments are Strings, swapping them would still
  // compile.
  public static DeviceInfo newInstance(String installerPackageName, Locale locale, Application application, String deviceId) {
    return new DeviceInfo(installerPackageName, locale, application, deviceId);
  }
}
