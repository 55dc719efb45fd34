/*
 * Supplies the Retrofit used for event uploads. get resolves the OkHttp client, Moshi and the
 * events URL from their providers and passes them to EventModule.retrofit, which reuses
 * HttpModule's setup with that URL as base, so only the host differs from the payment API's setup.
 * The result is checked for null before it is returned.
 */
package sqip.internal.event;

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
public final class EventModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<String> eventsUrlProvider;

  private EventModule_RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<String> eventsUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.eventsUrlProvider = eventsUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each get resolves all three providers again and builds a new Retrofit; one instance per
    // graph comes from the Singleton scope on the binding, not from this class.
    return retrofit(okHttpClientProvider.get(), moshiProvider.get(), eventsUrlProvider.get());
  }

  public static EventModule_RetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<String> eventsUrlProvider) {
    return new EventModule_RetrofitFactory(okHttpClientProvider, moshiProvider, eventsUrlProvider);
  }

  public static Retrofit retrofit(OkHttpClient okHttpClient, Moshi moshi, String eventsUrl) {
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.retrofit(okHttpClient, moshi, eventsUrl));
  }
}
