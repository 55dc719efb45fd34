package sqip.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import sqip.internal.HttpModule

/** The events endpoint: a JSON array of [IapEventJsonData]. */
internal interface EventStreamService {
  @POST("1.0/log/eventstream")
  fun upload(@Body events: RequestBody): Call<ResponseBody>
}

@Module
internal object EventModule {
  /** The payment API's Retrofit setup, on the events host. */
  @Provides @Singleton fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi, eventsUrl: String): Retrofit =
    HttpModule.retrofit(okHttpClient, moshi, eventsUrl)

  @Provides @Singleton fun eventStreamService(retrofit: Retrofit): EventStreamService =
    retrofit.create(EventStreamService::class.java)

  /** One upload at a time; its thread ends when idle, as each screen has its own graph. */
  @Provides @Singleton fun eventsUploadExecutor(): ExecutorService =
    ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue())

  @Provides @Singleton fun eventJsonAdapter(moshi: Moshi): JsonAdapter<IapEventJsonData> =
    moshi.adapter(IapEventJsonData::class.java)
}
