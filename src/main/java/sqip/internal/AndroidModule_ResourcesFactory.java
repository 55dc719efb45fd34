/*
 * Supplies Resources by asking its provider for an Application on each get and passing it to
 * AndroidModule.resources, which reads that Application's resources.
 */
package sqip.internal;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AndroidModule_ResourcesFactory implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  private AndroidModule_ResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // The provider is queried per call, so whatever Application it returns at that moment is the
    // one used.
    return resources(applicationProvider.get());
  }

  public static AndroidModule_ResourcesFactory create(Provider<Application> applicationProvider) {
    return new AndroidModule_ResourcesFactory(applicationProvider);
  }

  public static Resources resources(Application application) {
    // A null result from the module throws NullPointerException instead of reaching the injected
    // class.
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.resources(application));
  }
}
