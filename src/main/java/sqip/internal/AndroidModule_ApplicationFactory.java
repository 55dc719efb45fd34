/*
 * Supplies the Application by calling AndroidModule.application on every get; one shared stateless
 * factory instance serves every create.
 */
package sqip.internal;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ApplicationFactory implements Factory<Application> {
  @Override
  public Application get() {
    return application();
  }

  public static AndroidModule_ApplicationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Application application() {
    // Throws NullPointerException if the module returns null, so no injected class receives a null
    // Application.
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.application());
  }

  // The JVM creates INSTANCE once, on first use of create, even with concurrent callers.
  private static final class InstanceHolder {
    static final AndroidModule_ApplicationFactory INSTANCE = new AndroidModule_ApplicationFactory();
  }
}
