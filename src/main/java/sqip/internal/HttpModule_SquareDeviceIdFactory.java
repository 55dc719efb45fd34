/*
 * Supplies the device id by handing the SharedPreferences from its provider to
 * HttpModule.squareDeviceId, which returns the stored id or makes, stores and returns a new random
 * UUID. This class keeps no copy, so repeat calls rely on the preferences returning the same
 * stored id.
 */
package sqip.internal;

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
public final class HttpModule_SquareDeviceIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private HttpModule_SquareDeviceIdFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public String get() {
    return squareDeviceId(sharedPreferencesProvider.get());
  }

  public static HttpModule_SquareDeviceIdFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HttpModule_SquareDeviceIdFactory(sharedPreferencesProvider);
  }

  // Not null in practice: a missing stored id is replaced by a new UUID before the check.
  public static String squareDeviceId(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.squareDeviceId(sharedPreferences));
  }
}
