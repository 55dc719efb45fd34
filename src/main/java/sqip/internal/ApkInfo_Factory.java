/*
 * Builds a fresh ApkInfo on each get from the Application its provider returns; newInstance lets a
 * caller build one directly from an Application it already holds.
 */
package sqip.internal;

import android.app.Application;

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
public final class ApkInfo_Factory implements Factory<ApkInfo> {
  private final Provider<Application> applicationProvider;

  private ApkInfo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApkInfo get() {
    return newInstance(applicationProvider.get());
  }

  public static ApkInfo_Factory create(Provider<Application> applicationProvider) {
    return new ApkInfo_Factory(applicationProvider);
  }

  public static ApkInfo newInstance(Application application) {
    // Each new ApkInfo reads the package name and version again in its constructor.
    return new ApkInfo(application);
  }
}
