/*
 * Supplies Moshi through HttpModule.moshi; having no dependencies, one shared factory serves every
 * create, while each get builds a new Moshi.
 */
package sqip.internal;

import com.squareup.moshi.Moshi;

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
public final class HttpModule_MoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return moshi();
  }

  public static HttpModule_MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi moshi() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.moshi());
  }

  // Created by the JVM once, on first access.
  private static final class InstanceHolder {
    static final HttpModule_MoshiFactory INSTANCE = new HttpModule_MoshiFactory();
  }
}
