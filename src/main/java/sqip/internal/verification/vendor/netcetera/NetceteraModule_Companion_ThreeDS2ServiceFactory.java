/*
 * A Dagger Factory that supplies the ThreeDS2Service from the companion of the provider module.
 * The factory itself is one shared instance kept in a holder class. threeDS2Service() fails if the
 * companion returns null. Singleton scope is recorded, so the component keeps one service
 * instance.
 */
package sqip.internal.verification.vendor.netcetera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sqip.internal.verification.threeds.ThreeDS2Service;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetceteraModule_Companion_ThreeDS2ServiceFactory implements Factory<ThreeDS2Service> {
  @Override
  public ThreeDS2Service get() {
    return threeDS2Service();
  }

  public static NetceteraModule_Companion_ThreeDS2ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDS2Service threeDS2Service() {
    return Preconditions.checkNotNullFromProvides(NetceteraModule.Companion.threeDS2Service());
  }

  // The holder class builds INSTANCE once, the first time create() touches it.
  private static final class InstanceHolder {
    static final NetceteraModule_Companion_ThreeDS2ServiceFactory INSTANCE = new NetceteraModule_Companion_ThreeDS2ServiceFactory();
  }
}
