/*
 * Exposes UrlModule.eventsUrl to Dagger as a Factory of String. create returns one shared
 * instance, and get and the static eventsUrl both call the module method and pass its result
 * through checkNotNullFromProvides, which throws instead of handing a null URL on.
 */
package sqip.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrlModule_EventsUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return eventsUrl();
  }

  public static UrlModule_EventsUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String eventsUrl() {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.eventsUrl());
  }

  private static final class InstanceHolder {
    static final UrlModule_EventsUrlFactory INSTANCE = new UrlModule_EventsUrlFactory();
  }
}
