/*
 * Supplies the Moshi JsonAdapter for ConnectErrorResponse by asking BuyerVerificationModule to
 * build it from an injected Moshi. On each call, get resolves Moshi from its provider and hands it
 * to the static createErrorResponseAdapter, which throws rather than return a null adapter from
 * the module.
 */
package sqip.internal.verification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sqip.internal.verification.models.ConnectErrorResponse;

/**
 * Each get call builds the adapter anew, so sharing one adapter depends on the component applying
 * the Singleton scope recorded here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationModule_CreateErrorResponseAdapterFactory implements Factory<JsonAdapter<ConnectErrorResponse>> {
  private final Provider<Moshi> moshiProvider;

  private BuyerVerificationModule_CreateErrorResponseAdapterFactory(
      Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<ConnectErrorResponse> get() {
    return createErrorResponseAdapter(moshiProvider.get());
  }

  public static BuyerVerificationModule_CreateErrorResponseAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new BuyerVerificationModule_CreateErrorResponseAdapterFactory(moshiProvider);
  }

  public static JsonAdapter<ConnectErrorResponse> createErrorResponseAdapter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.createErrorResponseAdapter(moshi));
  }
}
