/*
 * Bindings for the verification screen: an IO dispatcher for background work, a Singleton adapter
 * for platform error bodies, a main-thread DelayedExecutor that reads the wall clock, a speleo id,
 * and a Singleton Retrofit service for the 3DS calls.
 */
package sqip.internal.verification

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import sqip.internal.DelayedExecutor
import sqip.internal.MainThreadDelayedExecutor
import sqip.internal.SpeleoIdGenerator
import sqip.internal.verification.models.ConnectErrorResponse
import sqip.internal.verification.server.SquareThreeDsService

@Module
internal object BuyerVerificationModule {

  @Provides @Named("backgroundDispatcher")
  fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

  @Provides @Singleton
  fun createErrorResponseAdapter(moshi: Moshi): JsonAdapter<ConnectErrorResponse> =
    moshi.adapter(ConnectErrorResponse::class.java)

  /**
   * Unscoped, so each injection gets its own executor, all of them posting to the main looper.
   */
  @Provides
  fun delayedExecutor(): DelayedExecutor =
    MainThreadDelayedExecutor(Handler(Looper.getMainLooper()), System::currentTimeMillis)

  @Provides @Named("speleoId")
  fun provideSpeleoId(generator: SpeleoIdGenerator): String = generator.generate()

  @Provides @Singleton
  fun squareThreeDsService(retrofit: Retrofit): SquareThreeDsService =
    retrofit.create(SquareThreeDsService::class.java)
}
