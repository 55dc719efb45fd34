/*
 * Sets the two injectable fields of a BuyerVerificationActivity from Dagger providers. create
 * wraps a controller-factory provider and an event-logger provider. injectMembers then pulls one
 * value from each, the factory first and the logger second, and writes them directly into the
 * activity's fields through the two static inject methods. Callers can also use either inject
 * method alone to set a single field.
 */
package sqip.internal.verification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import sqip.internal.event.EventLogger;

@QualifierMetadata({
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationActivity_MembersInjector implements MembersInjector<BuyerVerificationActivity> {
  private final Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private BuyerVerificationActivity_MembersInjector(
      Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(BuyerVerificationActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh object
    // depends on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static MembersInjector<BuyerVerificationActivity> create(
      Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new BuyerVerificationActivity_MembersInjector(viewModelFactoryProvider, eventLoggerProvider);
  }

  @InjectedFieldSignature("sqip.internal.verification.BuyerVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(BuyerVerificationActivity instance,
      BuyerVerificationControllerFactory viewModelFactory) {
    // This is a plain field assignment with no null check, so passing null leaves the activity's
    // field null.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("sqip.internal.verification.BuyerVerificationActivity.eventLogger")
  public static void injectEventLogger(BuyerVerificationActivity instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
