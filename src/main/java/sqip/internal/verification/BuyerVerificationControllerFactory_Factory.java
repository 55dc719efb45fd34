/*
 * Builds BuyerVerificationControllerFactory instances and hands each one the controller provider
 * itself rather than a resolved controller.
 */
package sqip.internal.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationControllerFactory_Factory implements Factory<BuyerVerificationControllerFactory> {
  private final Provider<BuyerVerificationController> myViewModelProvider;

  private BuyerVerificationControllerFactory_Factory(
      Provider<BuyerVerificationController> myViewModelProvider) {
    this.myViewModelProvider = myViewModelProvider;
  }

  @Override
  public BuyerVerificationControllerFactory get() {
    // The provider is passed through unresolved, so no BuyerVerificationController is created
    // here; the factory decides when, and how often, to call get on it.
    return newInstance(myViewModelProvider);
  }

  public static BuyerVerificationControllerFactory_Factory create(
      Provider<BuyerVerificationController> myViewModelProvider) {
    return new BuyerVerificationControllerFactory_Factory(myViewModelProvider);
  }

  // This accepts the javax.inject.Provider supertype of the field's Dagger Provider, so any
  // Provider implementation can be passed.
  public static BuyerVerificationControllerFactory newInstance(javax.inject.Provider<BuyerVerificationController> myViewModelProvider) {
    return new BuyerVerificationControllerFactory(myViewModelProvider);
  }
}
