/*
 * Supplies GzipRequestInterceptor instances: each get makes a new one, while create returns the
 * single stateless factory held by InstanceHolder.
 */
package sqip.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GzipRequestInterceptor_Factory implements Factory<GzipRequestInterceptor> {
  @Override
  public GzipRequestInterceptor get() {
    return newInstance();
  }

  public static GzipRequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GzipRequestInterceptor newInstance() {
    return new GzipRequestInterceptor();
  }

  // The JVM initializes INSTANCE once, on first use of create, even with concurrent callers.
  private static final class InstanceHolder {
    static final GzipRequestInterceptor_Factory INSTANCE = new GzipRequestInterceptor_Factory();
  }
}
