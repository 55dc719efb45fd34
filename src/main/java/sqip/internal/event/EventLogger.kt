/*
 * Records verification events and sends them in batches. log turns each IapEvent into a JSON
 * string at once, stamped with app, locale, device and time, and adds it to a list; uploadLogs
 * takes the whole list, joins it into one JSON array and posts it on the upload executor.
 */
package sqip.internal.event

import android.content.res.Resources
import android.util.Log
import com.squareup.moshi.JsonAdapter
import java.util.Locale
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import sqip.internal.ApkInfo

internal interface EventLogger {
  /** Keeps [event] with the time it happened. */
  fun log(event: IapEvent)

  /** Sends what is kept to the events endpoint, off the main thread, and forgets it. */
  fun uploadLogs()

  @Singleton
  class Real @Inject constructor(
    private val eventStreamService: EventStreamService,
    private val uploadExecutor: ExecutorService,
    private val jsonAdapter: JsonAdapter<IapEventJsonData>,
    @Suppress("UNUSED_PARAMETER") resources: Resources,
    private val apkInfo: ApkInfo,
    private val locale: Provider<Locale>,
    private val deviceId: String
  ) : EventLogger {

    // Every read and write of this list holds its lock, so log and uploadLogs may be called from
    // different threads.
    private val kept = mutableListOf<String>()

    override fun log(event: IapEvent) {
      val json = jsonAdapter.toJson(
          IapEventJsonData(
              event.name, event.fields(), apkInfo.packageName, apkInfo.versionName,
              locale.get().toLanguageTag(), deviceId, System.currentTimeMillis()
          )
      )
      synchronized(kept) { kept += json }
    }

    override fun uploadLogs() {
      // Copy and clear happen under one lock, so an event logged meanwhile lands in the next batch
      // rather than being lost.
      val events = synchronized(kept) { kept.toList().also { kept.clear() } }
      if (events.isEmpty()) return
      // Each entry is already a JSON object, so two events become "[{...},{...}]".
      val body = events.joinToString(",", "[", "]").toRequestBody("application/json".toMediaType())
      uploadExecutor.execute {
        try {
          eventStreamService.upload(body).execute().body()?.close()
        } catch (exception: Exception) {
          Log.w("EventLogger", "Events upload failed", exception)
        }
      }
    }
  }
}
