// Stand-in for the consent SDK's backend (the outside server that com.dorrotro.mobile_sdk talks
// to): a small HTTP server on loopback, written for this project. It serves the configs, phrases,
// GDPR country mappings and disclosures of a seed file that the user gives, and stores the consent
// records that the SDK sends (in memory), answering the consent lookups from them. Point the SDK
// at it with the setting -Ddorrotro.baseUrl=<its base URL> (see ServiceGenerator).
package consentbackend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * The server. [seed] is the parsed seed file (see consent-seed.json beside this file); port 0
 * takes a free port.
 */
class ConsentBackend(seed: Map<String, Any?>, port: Int = 0) {
    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val store = ConsentStore(seed)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 400, mapOf("error" to (e.message ?: e.javaClass.simpleName)))
            } finally {
                exchange.close()
            }
        }
        server.executor = Executors.newCachedThreadPool()
    }

    /** The base URL to give the SDK, e.g. "http://127.0.0.1:8091/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): ConsentBackend = apply { server.start() }

    fun stop() = server.stop(0)

    /** The consent records received so far, oldest first. */
    fun records(): List<ConsentRecord> = store.records()

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val parts = path.split('/').filter { it.isNotEmpty() }
        val configKey = if (parts.size >= 4 && parts[0] == "customer" && parts[2] == "config") {
            "${parts[1]}/${parts[3]}"
        } else null

        when {
            method == "POST" && path == "/record" -> record(exchange)
            method == "GET" && path == "/mappings.json" ->
                store.mappings()?.let { send(exchange, 200, it) } ?: send(exchange, 404, null)
            configKey != null && store.config(configKey) == null -> send(exchange, 404, null)
            configKey != null && method == "GET" && parts.size == 4 ->
                send(exchange, 200, store.disclosures(configKey))
            configKey != null && method == "GET" && parts.size == 5 && parts[4] == "mobile" -> {
                store.geoHeaders().forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
                send(exchange, 200, store.config(configKey))
            }
            configKey != null && method == "GET" && parts.size == 6 && parts[4] == "locale" && parts[5].endsWith(".json") ->
                send(exchange, 200, store.configPhrases(configKey, parts[5].removeSuffix(".json")))
            configKey != null && method == "POST" && parts.size == 5 && parts[4] == "usage" -> {
                store.recordUsage(configKey)
                send(exchange, 204, null)
            }
            configKey != null && method == "GET" && parts.size == 7 && parts[4] == "user" && parts[6] == "consent" ->
                store.latestRecord(configKey, parts[5])?.let {
                    send(exchange, 200, mapOf(
                        "lastConsentTimestamp" to isoTime(it.timeMillis),
                        "consented" to it.consented,
                        "userConsentId" to it.uuid
                    ))
                } ?: send(exchange, 404, null)
            method == "GET" && parts.size == 1 && parts[0].endsWith(".json") ->
                store.phrases(parts[0].removeSuffix(".json"))?.let { send(exchange, 200, it) } ?: send(exchange, 404, null)
            else -> send(exchange, 404, null)
        }
    }

    private fun record(exchange: HttpExchange) {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(exchange.requestBody.readBytes().decodeToString()) as? Map<String, Any?>
            ?: return send(exchange, 400, mapOf("error" to "body must be a JSON object"))
        val customerId = body["customerId"] as? String
        val configId = body["configId"] as? String
        val uuid = body["uuid"] as? String
        if (customerId.isNullOrEmpty() || configId.isNullOrEmpty() || uuid.isNullOrEmpty()) {
            return send(exchange, 400, mapOf("error" to "customerId, configId and uuid are required"))
        }
        if (store.config("$customerId/$configId") == null) return send(exchange, 404, null)
        store.addRecord(
            ConsentRecord(
                customerId = customerId,
                configId = configId,
                uuid = uuid,
                extUsrData = body["extUsrData"] as? String,
                consented = (body["consented"] as? List<*>)?.map { it.toString() } ?: emptyList(),
                domain = exchange.requestHeaders.getFirst("Referer"),
                timeMillis = System.currentTimeMillis()
            )
        )
        send(exchange, 204, null)
    }

    private fun send(exchange: HttpExchange, status: Int, body: Any?) {
        if (body == null || status == 204) {
            exchange.sendResponseHeaders(status, -1)
            return
        }
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Reads a seed file: a JSON object as described in consent-seed.json. */
        @Suppress("UNCHECKED_CAST")
        fun readSeed(file: File): Map<String, Any?> =
            Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as? Map<String, Any?>
                ?: throw IllegalArgumentException("$file: the seed must be a JSON object")

        /** The time format of the SDK's ConsentLookup. */
        fun isoTime(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(millis))
    }
}

/**
 * Starts the stand-in: `<seed.json> [port]` (port 8091 when not given). It runs until stopped.
 */
fun main(args: Array<String>) {
    require(args.isNotEmpty()) { "usage: ConsentBackend <seed.json> [port]" }
    val backend = ConsentBackend(ConsentBackend.readSeed(File(args[0])), args.getOrNull(1)?.toInt() ?: 8091).start()
    println("Consent backend stand-in on ${backend.baseUrl} - start the app with -Ddorrotro.baseUrl=${backend.baseUrl}")
}
