/*
 * Two OkHttp interceptors rewrite each outgoing request: one sets device and language headers, the
 * other swaps the body for a gzip stream of the same content type.
 */
package sqip.internal

import javax.inject.Inject
import javax.inject.Provider
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/** Adds the device id and the current locale (read again for each request) to every request. */
internal class SquareHeadersInterceptor @Inject constructor(
  private val deviceId: String,
  private val locale: Provider<Locale>
) : Interceptor {
  /**
   * header replaces any existing value of that name rather than adding a second.
   */
  override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
      chain.request().newBuilder()
          .header("X-Device-Id", deviceId)
          .header("Accept-Language", locale.get().toLanguageTag())
          .build()
  )
}

/** Sends every request body gzip-compressed. */
internal class GzipRequestInterceptor @Inject constructor() : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // Bodiless requests such as GET pass through untouched, with no Content-Encoding header.
    val body = request.body ?: return chain.proceed(request)
    val gzipped = object : RequestBody() {
      override fun contentType(): MediaType? = body.contentType()
      // Length is unknown until the compressed bytes are written, so OkHttp sends the body
      // chunked.
      override fun contentLength() = -1L
      override fun writeTo(sink: BufferedSink) {
        // use closes the gzip sink, which writes the gzip trailer; without the close the stream
        // would end incomplete.
        GzipSink(sink).buffer().use { body.writeTo(it) }
      }
    }
    return chain.proceed(
        request.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(request.method, gzipped)
            .build()
    )
  }
}
