/*
 * Supplies a SquareTruststore built by HttpModule.squareTruststore from the Application its
 * provider returns. Each get builds a new truststore, as the Singleton scope is only recorded in
 * the metadata. The OkHttpClient takes its SSL socket factory and trust manager from this object.
 */
package sqip.internal;

import android.app.Application;

import com.squareup.common.truststore.SquareTruststore;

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
public final class HttpModule_SquareTruststoreFactory implements Factory<SquareTruststore> {
  private final Provider<Application> applicationProvider;

  private HttpModule_SquareTruststoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SquareTruststore get() {
    return squareTruststore(applicationProvider.get());
  }

  public static HttpModule_SquareTruststoreFactory create(Provider<Application> applicationProvider) {
    return new HttpModule_SquareTruststoreFactory(applicationProvider);
  }

  public static SquareTruststore squareTruststore(Application application) {
    // A null from the module raises NullPointerException, so the client never receives a null
    // truststore.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.squareTruststore(application));
  }
}
