// A stand-in for the payment platform's verification API, used by the README example and the
// tests. It keeps the verifications it creates in memory and answers from what each request says.
// RULES (decided from the input):
// 1. Create: missing/empty client_id, universal_token.location_token, payment_source,
//    verification_details.intent or .billing_contact.given_name (or amount_money for CHARGE and
//    CHARGE_AND_STORE) -> MISSING_REQUIRED_PARAMETER on the dotted field; unknown key at the top
//    or in verification_details -> BAD_REQUEST "unknown field"; unknown intent, amount <= 0,
//    non-ISO 4217 currency_code, STORE with amount_money -> INVALID_VALUE.
// 2. device_profile.sdk_version below minSdkVersion (dotted numbers) -> UNSUPPORTED_CLIENT_VERSION.
// 3. payment_source words: "canceled" -> CANCELED; "pending" -> PENDING; "unknown-status" ->
//    IN_REVIEW; "unknown-challenge" -> PENDING + SMS_CODE challenge; "3ds" -> PENDING +
//    SQUARE_THREEDS challenge (random id, SIMULATOR, 2.2.0); else COMPLETED. Token "verf:"+UUID.
// 4. Authenticate: unknown token -> 404 NOT_FOUND; missing sdk_info (or a field) or
//    message_version -> MISSING_REQUIRED_PARAMETER; no 3DS challenge -> BAD_REQUEST. Status by
//    the word after "3ds-": challenge C, rejected R, attempted A, failed N, unavailable U,
//    decoupled D, none omits it, else Y (acs_* only for C); three_ds_server_trans_id is the
//    challenge's id.
// 5. Update: unknown token -> 404 NOT_FOUND; no updates -> MISSING_REQUIRED_PARAMETER. FAILED ->
//    verification FAILED, 200 with token + VERIFICATION_FAILED error; CANCELED -> CANCELED;
//    AUTHENTICATED/COMPLETED/REJECTED on SQUARE_THREEDS completes its challenge, and with none
//    incomplete the verification is COMPLETED; anything else -> BAD_REQUEST.
// 6. The store is synchronized; requests run on a small executor.
// Errors: {"errors":[{category,code,detail,field}]}, 400 (404 unknown token/path); bad JSON ->
// INVALID_JSON. POST /1.0/log/eventstream keeps and prints each event.
package sqip.stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Currency
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream

private const val THREEDS = "SQUARE_THREEDS"
private val TRANS_STATUS = mapOf("challenge" to "C", "rejected" to "R", "attempted" to "A",
    "failed" to "N", "unavailable" to "U", "decoupled" to "D")

class PlatformServer(private val minSdkVersion: String = "0") {
  data class Recorded(val path: String, val headers: Map<String, String>, val body: String)

  private class Fail(val code: String, val field: String?, detail: String) : Exception(detail)
  private class Challenge(val type: String, val id: String?, var status: String = "PENDING")
  private class Verification(val token: String, val source: String, var status: String,
      val challenges: List<Challenge>)

  private val json = Moshi.Builder().build().adapter(Any::class.java)
  private val store = mutableMapOf<String, Verification>()
  private val events = mutableListOf<Map<String, Any?>>()
  private val requests = mutableListOf<Recorded>()
  private var server: HttpServer? = null
  private var pool: ExecutorService? = null

  // This is plain HTTP on the loopback address, whereas the platform's hosted API is reached only
  // over HTTPS.
  val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

  fun start(port: Int = 0): PlatformServer {
    pool = Executors.newFixedThreadPool(4)
    server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
      executor = pool
      createContext("/") { handle(it) }
      start()
    }
    return this
  }

  fun events(): List<Map<String, Any?>> = synchronized(store) { events.toList() }

  fun requests(): List<Recorded> = synchronized(store) { requests.toList() }

  fun stop() {
    server?.stop(0)
    pool?.shutdown()
  }

  private fun handle(exchange: HttpExchange) {
    val (code, answer) = try {
      val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v[0] }
      val text = exchange.requestBody.use {
        if ("gzip" in headers["content-encoding"].orEmpty()) GZIPInputStream(it).readBytes()
        else it.readBytes()
      }.decodeToString()
      val path = exchange.requestURI.path
      synchronized(store) { requests += Recorded(path, headers, text) }
      200 to when (path) {
        "/v2/verifications" -> create(obj(text))
        "/v2/verifications/update" -> update(obj(text))
        "/v2/verifications/three-ds-authenticate" -> authenticate(obj(text))
        "/1.0/log/eventstream" -> log(parse(text))
        else -> throw Fail("NOT_FOUND", null, "no such path: $path")
      }
    } catch (e: Fail) {
      (if (e.code == "NOT_FOUND") 404 else 400) to errors(e.code, e.message, e.field)
    } catch (e: Exception) {
      500 to errors("INTERNAL_SERVER_ERROR", e.toString(), null)
    }
    val bytes = json.toJson(answer).toByteArray()
    exchange.responseHeaders["Content-Type"] = "application/json; charset=utf-8"
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  private fun create(req: Map<String, Any?>): Map<String, Any?> {
    val vd = "verification_details"
    listOf("client_id", "universal_token.location_token", "payment_source", "$vd.intent",
        "$vd.billing_contact.given_name").forEach { req.text(it) }
    val known = setOf("client_id", "universal_token", "payment_source", vd, "device_profile")
    req.keys.firstOrNull { it !in known }?.let { throw bad(it, "unknown field") }
    (req[vd] as Map<*, *>).keys.firstOrNull { it !in setOf("intent", "amount_money",
        "billing_contact") }?.let { throw bad("$vd.$it", "unknown field") }
    val intent = req.text("$vd.intent")
    val money = "$vd.amount_money"
    when (intent) {
      "STORE" -> if (req.at(money) != null) throw invalid(money, "STORE takes no amount_money")
      "CHARGE", "CHARGE_AND_STORE" -> {
        req.need(money)
        val amount = (req.need("$money.amount") as? Number)?.toDouble() ?: 0.0
        if (amount <= 0 || amount % 1 != 0.0) throw invalid("$money.amount", "not above 0")
        val currency = req.text("$money.currency_code")
        runCatching { Currency.getInstance(currency) }
            .onFailure { throw invalid("$money.currency_code", "not an ISO 4217 code: $currency") }
      }
      else -> throw invalid("$vd.intent", "unknown intent $intent")
    }
    val version = req.at("device_profile.sdk_version") as? String
    if (version != null && older(version, minSdkVersion)) {
      throw Fail("UNSUPPORTED_CLIENT_VERSION", "device_profile.sdk_version",
          "sdk_version $version is older than $minSdkVersion")
    }
    val source = req.text("payment_source")
    val words = source.lowercase()
    val (status, challenge) = when {
      "canceled" in words -> "CANCELED" to null
      "pending" in words -> "PENDING" to null
      "unknown-status" in words -> "IN_REVIEW" to null
      "unknown-challenge" in words -> "PENDING" to Challenge("SMS_CODE", null)
      "3ds" in words -> "PENDING" to Challenge(THREEDS, UUID.randomUUID().toString())
      else -> "COMPLETED" to null
    }
    val verification = Verification("verf:${UUID.randomUUID()}", source, status,
        listOfNotNull(challenge))
    return synchronized(store) {
      store[verification.token] = verification
      answer(verification)
    }
  }

  private fun update(req: Map<String, Any?>): Map<String, Any?> = synchronized(store) {
    val verification = find(req)
    val updates = req["challenge_updates"] as? List<*>
    if (updates.isNullOrEmpty()) throw missing("challenge_updates")
    val plan = updates.mapIndexed { i, update -> // all are checked before any is applied
      val tds = (update as? Map<*, *>)?.get("square_three_ds_verification") as? Map<*, *>
      val status = tds?.get("status") as? String
          ?: throw missing("challenge_updates[$i].square_three_ds_verification.status")
      val id = tds["three_ds_server_transaction_id"]
      when {
        status == "FAILED" || status == "CANCELED" -> status to null
        update["type"] != THREEDS || status !in setOf("AUTHENTICATED", "COMPLETED", "REJECTED") ->
          throw bad("challenge_updates[$i]", "cannot apply $status to a ${update["type"]}")
        else -> status to (verification.challenges.firstOrNull { it.type == THREEDS && it.id == id }
            ?: throw bad("challenge_updates[$i]", "no such challenge: $id"))
      }
    }
    for ((status, challenge) in plan) {
      if (challenge == null) verification.status = status else challenge.status = status
    }
    val open = verification.challenges.any { it.status == "PENDING" }
    if (verification.status == "PENDING" && !open) verification.status = "COMPLETED"
    answer(verification).also {
      if (verification.status == "FAILED") {
        it += errors("VERIFICATION_FAILED", "the buyer could not be verified", null)
      }
    }
  }

  private fun authenticate(req: Map<String, Any?>): Map<String, Any?> = synchronized(store) {
    val verification = find(req)
    req.need("sdk_info")
    listOf("device_data", "sdk_transaction_id", "sdk_app_id", "sdk_reference_number",
        "sdk_ephemeral_public_key", "sdk_max_timeout").forEach { req.need("sdk_info.$it") }
    req.text("message_version")
    val challenge = verification.challenges.firstOrNull { it.type == THREEDS }
        ?: throw bad("verification_token", "the verification has no 3DS challenge")
    val word = Regex("3ds-([a-z]+)").find(verification.source.lowercase())?.groupValues?.get(1)
    val status = if (word == "none") null else TRANS_STATUS[word] ?: "Y"
    val acsId = UUID.randomUUID().toString()
    mapOf("three_ds_server_trans_id" to challenge.id, "three_ds_trans_status" to status) +
        if (status != "C") emptyMap() else mapOf("acs_ref_number" to "SIMULATOR-ACS",
            "acs_trans_id" to acsId, "acs_signed_content" to json.toJson(mapOf("acsTransID" to
                acsId, "sdkTransID" to req.at("sdk_info.sdk_transaction_id"))))
  }

  private fun log(body: Any?): Map<String, Any?> = synchronized(store) {
    for (event in body as? List<*> ?: throw bad(null, "expected a JSON array of events")) {
      @Suppress("UNCHECKED_CAST")
      events += event as? Map<String, Any?> ?: throw bad(null, "an event is not a JSON object")
      println("event: ${event["event_name"]} ${json.toJson(event["fields"])}")
    }
    emptyMap()
  }

  private fun find(req: Map<String, Any?>): Verification = req.text("verification_token").let {
    store[it] ?: throw Fail("NOT_FOUND", "verification_token", "no verification $it")
  }

  private fun answer(v: Verification) = mutableMapOf("token" to v.token, "status" to v.status,
      "challenges" to v.challenges.map { c ->
        mapOf("type" to c.type, "isCompleted" to (c.status != "PENDING"),
            "square_three_ds_verification" to c.id?.let {
              mapOf("status" to c.status, "three_ds_server_transaction_id" to it,
                  "directory_server_id" to "SIMULATOR", "message_version" to "2.2.0")
            })
      })

  private fun parse(text: String): Any? =
      try { json.fromJson(text) } catch (e: Exception) { throw Fail("INVALID_JSON", null, "$e") }

  @Suppress("UNCHECKED_CAST")
  private fun obj(text: String) =
      parse(text) as? Map<String, Any?> ?: throw Fail("INVALID_JSON", null, "not a JSON object")

  private fun Map<String, Any?>.at(path: String): Any? =
      path.split('.').fold(this as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

  private fun Map<String, Any?>.need(path: String): Any =
      at(path)?.takeUnless { it == "" } ?: throw missing(path)

  private fun Map<String, Any?>.text(path: String) =
      need(path) as? String ?: throw invalid(path, "$path must be a string")

  private fun older(a: String, b: String): Boolean {
    fun parts(v: String) = v.split('.').map { it.takeWhile(Char::isDigit).toLongOrNull() ?: 0 }
    val (x, y) = parts(a) to parts(b)
    val diff = (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } - y.getOrElse(it) { 0 } }
    return (diff.firstOrNull { it != 0L } ?: 0L) < 0
  }

  private fun errors(code: String, detail: String?, field: String?) = mapOf("errors" to listOf(
      mapOf("category" to "INVALID_REQUEST_ERROR", "code" to code, "detail" to detail,
          "field" to field)))

  private fun missing(field: String) =
      Fail("MISSING_REQUIRED_PARAMETER", field, "missing required field $field")

  private fun invalid(field: String, detail: String) = Fail("INVALID_VALUE", field, detail)

  private fun bad(field: String?, detail: String) = Fail("BAD_REQUEST", field, detail)
}

fun main(args: Array<String>) {
  val server = PlatformServer(args.getOrElse(1) { "0" }).start(args.getOrNull(0)?.toInt() ?: 0)
  println("PlatformServer listening on ${server.url}")
  Thread.currentThread().join()
}
