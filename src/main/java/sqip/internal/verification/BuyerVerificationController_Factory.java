/*
 * Supplies BuyerVerificationController instances built from four providers: SquareThreeDsClient,
 * Verifier, EventLogger and Android Resources. get resolves the client, logger and resources
 * immediately. It passes the verifier provider through unresolved, so the controller obtains a
 * Verifier only when it calls get itself. newInstance takes the plain values plus that provider,
 * and it is the only constructor call in this class.
 */
package sqip.internal.verification;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sqip.internal.event.EventLogger;
import sqip.internal.verification.server.SquareThreeDsClient;
import sqip.internal.verification.vendor.Verifier;

/**
 * get does not cache anything: each call constructs a new controller. A single shared instance
 * therefore relies on the component honouring the Singleton scope recorded here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationController_Factory implements Factory<BuyerVerificationController> {
  private final Provider<SquareThreeDsClient> squareThreeDsClientProvider;

  // This is kept as a provider and handed over as-is, so creating the controller does not create a
  // Verifier.
  private final Provider<Verifier> verifierProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Resources> resourcesProvider;

  private BuyerVerificationController_Factory(
      Provider<SquareThreeDsClient> squareThreeDsClientProvider,
      Provider<Verifier> verifierProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Resources> resourcesProvider) {
    this.squareThreeDsClientProvider = squareThreeDsClientProvider;
    this.verifierProvider = verifierProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BuyerVerificationController get() {
    return newInstance(squareThreeDsClientProvider.get(), verifierProvider, eventLoggerProvider.get(), resourcesProvider.get());
  }

  public static BuyerVerificationController_Factory create(
      Provider<SquareThreeDsClient> squareThreeDsClientProvider,
      Provider<Verifier> verifierProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Resources> resourcesProvider) {
    return new BuyerVerificationController_Factory(squareThreeDsClientProvider, verifierProvider, eventLoggerProvider, resourcesProvider);
  }

  public static BuyerVerificationController newInstance(SquareThreeDsClient squareThreeDsClient,
      javax.inject.Provider<Verifier> verifierProvider, EventLogger eventLogger, Resources resources) {
    return new BuyerVerificationController(squareThreeDsClient, verifierProvider, eventLogger, resources);
  }
}
