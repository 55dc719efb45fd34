/*
 * A Dagger Factory for VerifierEventLogger. It holds providers for the EventLogger and Resources
 * and builds a new logger from them on each get(). No scope is recorded, so two injections give
 * two loggers, each with its own verification token and server transaction id.
 */
package sqip.internal.verification.vendor;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sqip.internal.event.EventLogger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifierEventLogger_Factory implements Factory<VerifierEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Resources> resourcesProvider;

  private VerifierEventLogger_Factory(Provider<EventLogger> eventLoggerProvider, Provider<Resources> resourcesProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VerifierEventLogger get() {
    return newInstance(eventLoggerProvider.get(), resourcesProvider.get());
  }

  public static VerifierEventLogger_Factory create(Provider<EventLogger> eventLoggerProvider, Provider<Resources> resourcesProvider) {
    return new VerifierEventLogger_Factory(eventLoggerProvider, resourcesProvider);
  }

  // Builds a logger from values already in hand, without the providers.
  public static VerifierEventLogger newInstance(EventLogger eventLogger, Resources resources) {
    return new VerifierEventLogger(eventLogger, resources);
  }
}
