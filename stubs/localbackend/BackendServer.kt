// Stand-in for the app's backend (its REST API under <host>/api/v3/), which can't be had: a small
// HTTP server on loopback only, with its data in memory, seeded from a JSON file that the user
// gives (see seed-sample.json beside this file). Its media are also served over TLS on a second
// loopback port, with a certificate for 127.0.0.1 made when it starts. Start it alone with
//   java -cp <class path> localbackend.BackendServer <seed.json> <port>
// or in-process with BackendServer.start(seed, 0), and point the app at baseUrl through the
// PREF_ENDPOINT_URL setting.
package localbackend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A refusal that the server answers with [status] and a JSON body {"error": message}. */
class HttpError(val status: Int, message: String) : RuntimeException(message)

/** An answer other than a plain 200 with a JSON body. */
class Reply(val status: Int, val json: Any? = null, val bytes: ByteArray? = null, val contentType: String = "application/json")

/** One request, as the handlers see it. */
class Call(
    val store: BackendStore,
    val method: String,
    val params: Map<String, String>,
    private val query: Map<String, List<String>>,
    private val body: ByteArray,
    val user: MutableMap<String, Any?>?,
) {
    /** The signed-in user; the route would have answered 401 without one. */
    val me: MutableMap<String, Any?> get() = user ?: throw HttpError(401, "unauthorized")
    val myId: String get() = me.str("id")!!

    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun queryList(name: String): List<String> = query[name].orEmpty()

    /** The JSON body; 400 when there is none or it isn't JSON. */
    fun json(): Any? = try {
        Json.parse(String(body, Charsets.UTF_8))
    } catch (e: Exception) {
        throw HttpError(400, "invalid JSON body")
    }

    fun jsonObject(): Map<String, Any?> = json() as? Map<String, Any?> ?: throw HttpError(400, "a JSON object is expected")

    /** Fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = decodePairs(String(body, Charsets.UTF_8)).mapValues { it.value.first() }
}

internal class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Call) -> Any?)

/** The table of endpoints that the route files fill. */
class Routes {
    private val routes = ArrayList<Route>()

    fun get(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = add("GET", pattern, auth, handler)
    fun post(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = add("POST", pattern, auth, handler)
    fun put(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = add("PUT", pattern, auth, handler)
    fun patch(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = add("PATCH", pattern, auth, handler)
    fun delete(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = add("DELETE", pattern, auth, handler)

    private fun add(method: String, pattern: String, auth: Boolean, handler: (Call) -> Any?) {
        routes.add(Route(method, segments(pattern), auth, handler))
    }

    /**
     * The first route whose method and segments match; a segment written literally wins over a
     * {parameter} in the same place, so "markers/types" is not read as a marker id.
     */
    internal fun find(method: String, path: List<String>): Pair<Route, Map<String, String>>? {
        val candidates = routes.filter { it.method == method && it.pattern.size == path.size }
            .mapNotNull { route -> match(route.pattern, path)?.let { route to it } }
        return candidates.minByOrNull { (_, params) -> params.size }
    }

    internal fun knowsPath(path: List<String>): Boolean = routes.any { it.pattern.size == path.size && match(it.pattern, path) != null }

    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) {
                params[p.substring(1, p.length - 1)] = path[i]
            } else if (p != path[i]) {
                return null
            }
        }
        return params
    }
}

class BackendServer private constructor(seedJson: String, port: Int) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /**
     * The media listener: /media/ over TLS on a free loopback port, with [certificate]. The app
     * asks for each photo's images at https:// + the image's host, which names this listener.
     */
    private val https: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tlsContext)
    }

    val port: Int get() = http.address.port

    /** The port of the TLS media listener. */
    val mediaPort: Int get() = https.address.port

    /** The media listener's self-signed certificate, for 127.0.0.1; a client trusts it to fetch images. */
    val certificate: X509Certificate get() = keyStore.getCertificate(KEY_ALIAS) as X509Certificate

    /**
     * The seed's data; "{host}" in the seed's text becomes this server's host and port, so that
     * icon addresses can point here. Photos' images name the TLS media listener.
     */
    val store: BackendStore = "127.0.0.1:${this.port}".let { host ->
        BackendStore(Json.parse(seedJson.replace("{host}", host)) as? Map<String, Any?> ?: throw IllegalArgumentException("the seed must be a JSON object"), host, "127.0.0.1:$mediaPort")
    }
    private val executor: ExecutorService = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
    private val routes = Routes().also {
        AccountRoutes.register(it)
        CameraRoutes.register(it)
        GalleryRoutes.register(it)
        MapRoutes.register(it)
        PlanRoutes.register(it)
    }

    /** What PREF_ENDPOINT_URL is set to so that the app calls this server. */
    val baseUrl: String get() = "http://127.0.0.1:$port$API_PREFIX"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = executor
        http.start()
        https.createContext(MEDIA_PREFIX) { exchange -> exchange.use { handle(it) } }
        https.executor = executor
        https.start()
    }

    fun stop() {
        http.stop(0)
        https.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            answer(exchange)
        } catch (e: HttpError) {
            Reply(e.status, mapOf("error" to e.message))
        } catch (e: Exception) {
            Reply(500, mapOf("error" to e.toString()))
        }
        val bytes = reply.bytes ?: Json.write(reply.json).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange): Reply {
        val uri = exchange.requestURI
        val rawPath = uri.rawPath
        if (exchange.requestMethod == "GET" && rawPath.startsWith(MEDIA_PREFIX)) {
            return synchronized(store) { store.media(segments(rawPath.removePrefix(MEDIA_PREFIX))) }
        }
        if (!rawPath.startsWith(API_PREFIX)) throw HttpError(404, "unknown path")
        val path = segments(rawPath.removePrefix(API_PREFIX))
        val found = routes.find(exchange.requestMethod, path)
            ?: throw HttpError(if (routes.knowsPath(path)) 405 else 404, "no such endpoint")
        val (route, params) = found
        val body = exchange.requestBody.readBytes()
        synchronized(store) {
            val user = store.userOfToken(bearer(exchange.requestHeaders.getFirst("Authorization")))
            if (route.auth && user == null) throw HttpError(401, "unauthorized")
            val call = Call(store, exchange.requestMethod, params, decodePairs(uri.rawQuery ?: ""), body, user)
            return when (val result = route.handler(call)) {
                is Reply -> result
                is Unit, null -> Reply(200, emptyMap<String, Any?>())
                else -> Reply(200, result)
            }
        }
    }

    private fun bearer(header: String?): String? = header?.trim()?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    companion object {
        const val API_PREFIX = "/api/v3/"
        const val MEDIA_PREFIX = "/media/"

        private const val KEY_ALIAS = "media"
        private const val KEY_PASSWORD = "localbackend"

        /**
         * The media listener's key and its self-signed certificate for 127.0.0.1 (a SAN entry
         * IP:127.0.0.1, which a client's hostname check matches), made by the JDK's keytool when
         * the process's first stand-in starts; later stand-ins of the process share it.
         */
        private val keyStore: KeyStore by lazy {
            val dir = Files.createTempDirectory("localbackend-tls").toFile()
            val file = File(dir, "media.p12")
            try {
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val process = ProcessBuilder(
                    keytool, "-genkeypair", "-alias", KEY_ALIAS, "-keyalg", "EC", "-keysize", "256",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "30",
                    "-storetype", "PKCS12", "-keystore", file.path, "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD,
                ).redirectErrorStream(true).start()
                val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
                check(process.waitFor() == 0) { "keytool failed: $output" }
                KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, KEY_PASSWORD.toCharArray()) } }
            } finally {
                file.delete()
                dir.delete()
            }
        }

        /**
         * The process's first TLS provider: the JDK's alone; under Robolectric, Conscrypt, which it
         * puts first (the JDK's own TLS then fails to start in the process).
         */
        private val tlsContext: SSLContext by lazy {
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, KEY_PASSWORD.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        /** Starts a server on [port] (0: a free one) with the data of [seedJson]. */
        @JvmStatic
        fun start(seedJson: String, port: Int = 0): BackendServer = BackendServer(seedJson, port)

        @JvmStatic
        fun start(seedFile: File, port: Int = 0): BackendServer = start(seedFile.readText(), port)

        @JvmStatic
        fun main(args: Array<String>) {
            if (args.size != 2) {
                System.err.println("usage: localbackend.BackendServer <seed.json> <port>")
                kotlin.system.exitProcess(2)
            }
            val server = start(File(args[0]), args[1].toInt())
            println("Backend stand-in serving ${server.baseUrl}; media over TLS at https://127.0.0.1:${server.mediaPort}/media/")
            Thread.currentThread().join()
        }
    }
}

internal fun segments(path: String): List<String> =
    path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }

internal fun decodePairs(text: String): Map<String, List<String>> {
    val pairs = LinkedHashMap<String, MutableList<String>>()
    for (part in text.split('&')) {
        if (part.isEmpty()) continue
        val i = part.indexOf('=')
        val key = URLDecoder.decode(if (i < 0) part else part.substring(0, i), "UTF-8")
        val value = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), "UTF-8")
        pairs.getOrPut(key) { ArrayList() }.add(value)
    }
    return pairs
}
