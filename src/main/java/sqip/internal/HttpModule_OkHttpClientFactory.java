/*
 * Supplies the OkHttpClient by fetching a truststore, a header interceptor and a gzip interceptor
 * from three providers and handing them to HttpModule.okHttpClient. Each get asks all three
 * providers anew and builds a new client; the Singleton scope named in the metadata is not applied
 * inside this class. Provider order in create and the constructor must match the module's
 * parameters.
 */
package sqip.internal;

import com.squareup.common.truststore.SquareTruststore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SquareTruststore> truststoreProvider;

  // Yields SquareHeadersInterceptor, which stamps device id and language headers on each request.
  private final Provider<SquareHeadersInterceptor> headersInterceptorProvider;

  private final Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider;

  private HttpModule_OkHttpClientFactory(Provider<SquareTruststore> truststoreProvider, Provider<SquareHeadersInterceptor> headersInterceptorProvider, Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider) {
    this.truststoreProvider = truststoreProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.gzipRequestInterceptorProvider = gzipRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments go in module order, which is also the order the interceptors are added to the
    // client: headers before gzip.
    return okHttpClient(truststoreProvider.get(), headersInterceptorProvider.get(), gzipRequestInterceptorProvider.get());
  }

  public static HttpModule_OkHttpClientFactory create(Provider<SquareTruststore> truststoreProvider, Provider<SquareHeadersInterceptor> headersInterceptorProvider, Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider) {
    return new HttpModule_OkHttpClientFactory(truststoreProvider, headersInterceptorProvider, gzipRequestInterceptorProvider);
  }

  public static OkHttpClient okHttpClient(SquareTruststore truststore, SquareHeadersInterceptor headersInterceptor, GzipRequestInterceptor gzipRequestInterceptor) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.okHttpClient(truststore, headersInterceptor, gzipRequestInterceptor));
  }
}
