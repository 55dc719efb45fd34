/*
 * Supplies the executor on which EventLogger.Real runs its uploads. It needs no inputs, so create
 * returns one shared factory; each get calls EventModule.eventsUploadExecutor, which builds a new
 * pool of at most one thread, so sharing one executor depends on the binding's Singleton scope.
 */
package sqip.internal.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_EventsUploadExecutorFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return eventsUploadExecutor();
  }

  public static EventModule_EventsUploadExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService eventsUploadExecutor() {
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.eventsUploadExecutor());
  }

  private static final class InstanceHolder {
    static final EventModule_EventsUploadExecutorFactory INSTANCE = new EventModule_EventsUploadExecutorFactory();
  }
}
