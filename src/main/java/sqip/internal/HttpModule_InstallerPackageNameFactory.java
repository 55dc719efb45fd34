/*
 * Supplies the installer package name by passing its provider's Application to
 * HttpModule.installerPackageName on each get; no value is kept here, whatever scope the metadata
 * names.
 */
package sqip.internal;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_InstallerPackageNameFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  private HttpModule_InstallerPackageNameFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return installerPackageName(applicationProvider.get());
  }

  public static HttpModule_InstallerPackageNameFactory create(Provider<Application> applicationProvider) {
    return new HttpModule_InstallerPackageNameFactory(applicationProvider);
  }

  // The module already turns a failed or null lookup into an empty string, so this check only
  // guards the module itself.
  public static String installerPackageName(Application application) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.installerPackageName(application));
  }
}
