/*
 * A Dagger Factory for SquareThreeDsVerifier. It keeps a Provider for each of the five constructor
 * arguments: the 3DS SDK service, the event logger, the verification network client, a
 * DelayedExecutor and a CoroutineDispatcher. It resolves all five on each get(). No scope is
 * recorded, so every get() gives a new verifier, though a scoped provider can still hand back a
 * shared instance.
 */
package sqip.internal.verification.vendor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import sqip.internal.DelayedExecutor;
import sqip.internal.verification.server.SquareThreeDsClient;
import sqip.internal.verification.threeds.ThreeDS2Service;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquareThreeDsVerifier_Factory implements Factory<SquareThreeDsVerifier> {
  private final Provider<ThreeDS2Service> threeDs2ServiceProvider;

  private final Provider<VerifierEventLogger> eventLoggerProvider;

  private final Provider<SquareThreeDsClient> networkClientProvider;

  private final Provider<DelayedExecutor> delayedExecutorProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private SquareThreeDsVerifier_Factory(Provider<ThreeDS2Service> threeDs2ServiceProvider, Provider<VerifierEventLogger> eventLoggerProvider, Provider<SquareThreeDsClient> networkClientProvider, Provider<DelayedExecutor> delayedExecutorProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.threeDs2ServiceProvider = threeDs2ServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkClientProvider = networkClientProvider;
    this.delayedExecutorProvider = delayedExecutorProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public SquareThreeDsVerifier get() {
    // Each get() asks all five providers again, so any provider that is not scoped yields new
    // dependencies every time.
    return newInstance(threeDs2ServiceProvider.get(), eventLoggerProvider.get(), networkClientProvider.get(), delayedExecutorProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SquareThreeDsVerifier_Factory create(Provider<ThreeDS2Service> threeDs2ServiceProvider, Provider<VerifierEventLogger> eventLoggerProvider, Provider<SquareThreeDsClient> networkClientProvider, Provider<DelayedExecutor> delayedExecutorProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new SquareThreeDsVerifier_Factory(threeDs2ServiceProvider, eventLoggerProvider, networkClientProvider, delayedExecutorProvider, backgroundDispatcherProvider);
  }

  // Builds the verifier directly from values already in hand, in the constructor's argument order.
  public static SquareThreeDsVerifier newInstance(ThreeDS2Service threeDs2Service, VerifierEventLogger eventLogger, SquareThreeDsClient networkClient, DelayedExecutor delayedExecutor, CoroutineDispatcher backgroundDispatcher) {
    return new SquareThreeDsVerifier(threeDs2Service, eventLogger, networkClient, delayedExecutor, backgroundDispatcher);
  }
}
