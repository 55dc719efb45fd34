/*
 * Supplies the SharedPreferences file named sqip_buyer_verification, opened in private mode, by
 * passing its provider's Application to HttpModule.sharedPreferences on each get. The device id
 * binding reads and writes through this value, so both must refer to the same file for the id to
 * persist.
 */
package sqip.internal;

import android.app.Application;
import android.content.SharedPreferences;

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
public final class HttpModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  private HttpModule_SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(applicationProvider.get());
  }

  public static HttpModule_SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new HttpModule_SharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences sharedPreferences(Application application) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.sharedPreferences(application));
  }
}
