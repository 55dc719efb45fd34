package sqip.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The events endpoint: a JSON array of [IapEventJsonData]. */
internal interface EventStreamService {
  @POST("1.0/log/eventstream")
  fun upload(@Body events: RequestBody): Call<ResponseBody>
}

@Module
internal object EventModule {
  @Provides @Singleton fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi, eventsUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(eventsUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

  @Provides @Singleton fun eventStreamService(retrofit: Retrofit): EventStreamService =
    retrofit.create(EventStreamService::class.java)

  @Provides @Singleton fun eventsUploadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

  @Provides @Singleton fun eventJsonAdapter(moshi: Moshi): JsonAdapter<IapEventJsonData> =
    moshi.adapter(IapEventJsonData::class.java)
}
