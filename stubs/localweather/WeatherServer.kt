// Stand-in for the outside weather data service that the app's WeatherService2 calls (its
// `GET batch/{location}` endpoint), which can't be had: a small HTTP server on loopback only
// (JDK com.sun.net.httpserver and Moshi), answering from data that the user seeds in a JSON file
// (see seed-sample.json beside this file). Point the app at it with the PREF_WEATHER_SERVER
// setting (README.md here). Start it alone with
//   java -cp <class path> localweather.WeatherServer <seed.json> <port>
// or in-process with WeatherServer.start(seed, 0).
package localweather

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WeatherServer private constructor(seedJson: String, port: Int) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(2) { r -> Thread(r, "weather-stand-in").apply { isDaemon = true } }
    private val store = WeatherStore(parseObject(seedJson))

    val port: Int get() = http.address.port

    /** What PREF_WEATHER_SERVER is set to so that the app calls this server. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            answer(exchange)
        } catch (e: Exception) {
            500 to mapOf("success" to false, "error" to mapOf("code" to "internal_error", "description" to e.toString()))
        }
        val bytes = writer.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
        if (exchange.requestMethod != "GET" || path.size != 2 || path[0] != "batch") {
            return 404 to WeatherStore.failure("invalid_request", "unknown endpoint")
        }
        val query = decodeQuery(exchange.requestURI.rawQuery ?: "")
        if (query["client_id"].isNullOrEmpty() || query["client_secret"].isNullOrEmpty()) {
            return 401 to WeatherStore.failure("invalid_client", "client_id and client_secret are required")
        }
        val location = URLDecoder.decode(path[1], "UTF-8")
        return 200 to store.batch(location, query["requests"].orEmpty())
    }

    companion object {
        private val moshi = Moshi.Builder().build()
        private val writer = moshi.adapter(Any::class.java).serializeNulls()
        private val mapAdapter = moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )

        @Suppress("UNCHECKED_CAST")
        private fun parseObject(json: String): Map<String, Any?> =
            integral(mapAdapter.fromJson(json) ?: throw IllegalArgumentException("the seed must be a JSON object")) as Map<String, Any?>

        /** Moshi reads every number as a Double; whole ones are written back without a fraction. */
        private fun integral(value: Any?): Any? = when (value) {
            is Double -> if (value == Math.rint(value) && Math.abs(value) < 1e15) value.toLong() else value
            is Map<*, *> -> value.mapValues { integral(it.value) }
            is List<*> -> value.map { integral(it) }
            else -> value
        }

        /** The query's parameters; each batch request keeps its own encoded "?" and "&". */
        internal fun decodeQuery(raw: String): Map<String, String> =
            raw.split('&').filter { it.isNotEmpty() }.associate { part ->
                val eq = part.indexOf('=')
                val name = if (eq < 0) part else part.substring(0, eq)
                val value = if (eq < 0) "" else part.substring(eq + 1)
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
            }

        /** Starts a server on [port] (0: a free one) with the data of [seedJson]. */
        @JvmStatic
        fun start(seedJson: String, port: Int = 0): WeatherServer = WeatherServer(seedJson, port)

        @JvmStatic
        fun start(seedFile: File, port: Int = 0): WeatherServer = start(seedFile.readText(), port)

        @JvmStatic
        fun main(args: Array<String>) {
            if (args.size != 2) {
                System.err.println("usage: localweather.WeatherServer <seed.json> <port>")
                kotlin.system.exitProcess(2)
            }
            val server = start(File(args[0]), args[1].toInt())
            println("Weather stand-in serving ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
