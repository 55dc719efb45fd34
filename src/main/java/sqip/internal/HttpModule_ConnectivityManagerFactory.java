/*
 * Supplies the ConnectivityManager by calling HttpModule.connectivityManager with the Application
 * from its provider. This class calls the module on every get; the Singleton scope in its metadata
 * is not applied here, so no instance is cached in this class.
 */
package sqip.internal;

import android.app.Application;
import android.net.ConnectivityManager;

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
public final class HttpModule_ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  private HttpModule_ConnectivityManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return connectivityManager(applicationProvider.get());
  }

  public static HttpModule_ConnectivityManagerFactory create(Provider<Application> applicationProvider) {
    return new HttpModule_ConnectivityManagerFactory(applicationProvider);
  }

  // The module's result is checked, and a null raises NullPointerException, so injection never
  // hands out a null manager.
  public static ConnectivityManager connectivityManager(Application application) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.connectivityManager(application));
  }
}
