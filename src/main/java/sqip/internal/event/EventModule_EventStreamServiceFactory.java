/*
 * Supplies EventStreamService, the Retrofit interface whose upload call EventLogger.Real posts
 * event batches through. get resolves a Retrofit from its provider and has EventModule create the
 * service from it, so the service's base URL is whatever that Retrofit was built with; a null
 * result fails in checkNotNullFromProvides.
 */
package sqip.internal.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_EventStreamServiceFactory implements Factory<EventStreamService> {
  private final Provider<Retrofit> retrofitProvider;

  private EventModule_EventStreamServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventStreamService get() {
    return eventStreamService(retrofitProvider.get());
  }

  public static EventModule_EventStreamServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new EventModule_EventStreamServiceFactory(retrofitProvider);
  }

  public static EventStreamService eventStreamService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.eventStreamService(retrofit));
  }
}
