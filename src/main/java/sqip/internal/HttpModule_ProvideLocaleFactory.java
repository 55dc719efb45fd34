/*
 * Supplies the Locale by having HttpModule.provideLocale read the first locale of the
 * Application's current configuration. No scope is recorded, so each get reads the configuration
 * again; SquareHeadersInterceptor calls get once per request through its Provider of Locale.
 */
package sqip.internal;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class HttpModule_ProvideLocaleFactory implements Factory<Locale> {
  private final Provider<Application> applicationProvider;

  private HttpModule_ProvideLocaleFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Locale get() {
    return provideLocale(applicationProvider.get());
  }

  public static HttpModule_ProvideLocaleFactory create(Provider<Application> applicationProvider) {
    return new HttpModule_ProvideLocaleFactory(applicationProvider);
  }

  // A null first locale makes this throw NullPointerException rather than return null.
  public static Locale provideLocale(Application application) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideLocale(application));
  }
}
