/*
 * Supplies the Moshi adapter that EventLogger.Real uses to write each event. get resolves Moshi
 * from its provider and calls EventModule.eventJsonAdapter, and checkNotNullFromProvides turns a
 * null result into an exception. The binding is Singleton-scoped, so one adapter is meant to serve
 * the whole graph.
 */
package sqip.internal.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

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
public final class EventModule_EventJsonAdapterFactory implements Factory<JsonAdapter<IapEventJsonData>> {
  private final Provider<Moshi> moshiProvider;

  private EventModule_EventJsonAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<IapEventJsonData> get() {
    return eventJsonAdapter(moshiProvider.get());
  }

  public static EventModule_EventJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
    return new EventModule_EventJsonAdapterFactory(moshiProvider);
  }

  public static JsonAdapter<IapEventJsonData> eventJsonAdapter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.eventJsonAdapter(moshi));
  }
}
