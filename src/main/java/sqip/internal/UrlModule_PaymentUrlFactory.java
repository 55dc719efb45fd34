/*
 * Exposes UrlModule.paymentUrl to Dagger as a Factory of String. Each call runs the module method
 * again and so re-reads the system property; keeping one URL per graph comes from the Singleton
 * scope on the binding, not from this class.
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
public final class UrlModule_PaymentUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return paymentUrl();
  }

  public static UrlModule_PaymentUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String paymentUrl() {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.paymentUrl());
  }

  private static final class InstanceHolder {
    static final UrlModule_PaymentUrlFactory INSTANCE = new UrlModule_PaymentUrlFactory();
  }
}
