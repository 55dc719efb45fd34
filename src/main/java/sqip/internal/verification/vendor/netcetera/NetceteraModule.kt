/*
 * Dagger module for 3DS verification. It binds Verifier to SquareThreeDsVerifier and provides one
 * NetceteraThreeDS2ServiceAdapter per singleton component as the ThreeDS2Service.
 */
package sqip.internal.verification.vendor.netcetera

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import sqip.internal.verification.threeds.ThreeDS2Service
import sqip.internal.verification.vendor.SquareThreeDsVerifier
import sqip.internal.verification.vendor.Verifier

@Module
internal interface NetceteraModule {

  @Binds
  fun verifier(verifier: SquareThreeDsVerifier): Verifier

  companion object {
    @Provides
    @Singleton
    fun threeDS2Service(): ThreeDS2Service = NetceteraThreeDS2ServiceAdapter()
  }
}
