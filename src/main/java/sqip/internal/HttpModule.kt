/*
 * Provides the networking graph: a Moshi that tolerates unknown enum values, a truststore-backed
 * OkHttpClient with header and gzip interceptors, and a Retrofit rooted at the injected payment
 * URL. A persistent device id is read from, or first written to, a private SharedPreferences file.
 * The Singleton bindings are meant to be shared across the component; the locale binding is
 * unscoped, so each request can see the current locale.
 */
package sqip.internal

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.squareup.common.truststore.SquareTruststore
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.UUID
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sqip.internal.verification.models.VerificationChallenge.ChallengeType
import sqip.internal.verification.models.VerificationStatus

@Module
internal object HttpModule {

  /**
   * Key of the device id in the sqip_buyer_verification preferences; changing it makes every
   * device get a new id.
   */
  private const val DEVICE_ID_KEY = "device_id"

  /** Enums with an UNKNOWN_ constant read a value they don't know as that constant. */
  @Provides @Singleton fun moshi(): Moshi = Moshi.Builder()
      .add(VerificationStatus::class.java, EnumJsonAdapter.create(VerificationStatus::class.java)
          .withUnknownFallback(VerificationStatus.UNKNOWN_VERIFICATION_STATUS))
      .add(ChallengeType::class.java, EnumJsonAdapter.create(ChallengeType::class.java)
          .withUnknownFallback(ChallengeType.UNKNOWN_CHALLENGE_TYPE))
      .add(KotlinJsonAdapterFactory())
      .build()

  @Provides @Singleton fun squareTruststore(application: Application) = SquareTruststore(application)

  @Provides @Singleton fun sharedPreferences(application: Application): SharedPreferences =
    application.getSharedPreferences("sqip_buyer_verification", Context.MODE_PRIVATE)

  /** Made on first use and kept, so the device keeps its id across runs. */
  @Provides @Singleton fun squareDeviceId(sharedPreferences: SharedPreferences): String =
    sharedPreferences.getString(DEVICE_ID_KEY, null) ?: UUID.randomUUID().toString().also {
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // later reads in this process already see the new id.
      sharedPreferences.edit().putString(DEVICE_ID_KEY, it).apply()
    }

  /**
   * First locale of the current configuration; being unscoped, each call reflects a locale change.
   * Configuration.getLocales needs API 24.
   */
  @Provides fun provideLocale(application: Application): Locale =
    application.resources.configuration.locales.get(0)

  /**
   * Interceptors run in the order added: headers are set first, then the gzip step rewrites the
   * body of the request that already carries them.
   */
  @Provides @Singleton fun okHttpClient(
    truststore: SquareTruststore,
    headersInterceptor: SquareHeadersInterceptor,
    gzipRequestInterceptor: GzipRequestInterceptor
  ): OkHttpClient = OkHttpClient.Builder()
      .sslSocketFactory(truststore.sslSocketFactory, truststore.trustManager)
      .addInterceptor(headersInterceptor)
      .addInterceptor(gzipRequestInterceptor)
      .build()

  /**
   * Retrofit's baseUrl throws unless the path of paymentUrl ends in '/'.
   */
  @Provides @Singleton fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi, paymentUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(paymentUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

  /**
   * The cast throws ClassCastException if the service is absent or of another type; NetworkMonitor
   * reads this manager for isNetworkAvailable.
   */
  @Provides @Singleton fun connectivityManager(application: Application) =
    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  /** Many devices have no installer package; that gives an empty name, not a failed graph. */
  @Suppress("DEPRECATION")
  @Provides @Singleton fun installerPackageName(application: Application): String =
    runCatching { application.packageManager.getInstallerPackageName(application.packageName) }
        .getOrNull() ?: ""
}
