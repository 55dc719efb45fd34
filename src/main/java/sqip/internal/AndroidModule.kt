/*
 * Hands the graph the Application stored by BuyerVerificationSdk.initialize and that Application's
 * Resources; initialize must run first, or the lateinit read throws.
 */
package sqip.internal

import android.app.Application
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import sqip.BuyerVerificationSdk

@Module
internal object AndroidModule {
  /** The Application the host handed to [BuyerVerificationSdk.initialize]. */
  @Provides fun application(): Application = BuyerVerificationSdk.application

  @Provides fun resources(application: Application): Resources = application.resources
}
