/*
 * Supplies Retrofit by collecting an OkHttpClient, a Moshi and the payment URL from three
 * providers and passing them to HttpModule.retrofit, which sets the base URL, client and Moshi
 * converter. Every get resolves all three providers and builds a new Retrofit; the Singleton scope
 * appears only in the metadata here.
 */
package sqip.internal;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  // Provides the base URL; Retrofit rejects it unless its path ends in '/'.
  private final Provider<String> paymentUrlProvider;

  private HttpModule_RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<String> paymentUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.paymentUrlProvider = paymentUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Argument order must match HttpModule.retrofit: client, then Moshi, then URL.
    return retrofit(okHttpClientProvider.get(), moshiProvider.get(), paymentUrlProvider.get());
  }

  public static HttpModule_RetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<String> paymentUrlProvider) {
    return new HttpModule_RetrofitFactory(okHttpClientProvider, moshiProvider, paymentUrlProvider);
  }

  public static Retrofit retrofit(OkHttpClient okHttpClient, Moshi moshi, String paymentUrl) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.retrofit(okHttpClient, moshi, paymentUrl));
  }
}
