package app.api.provider

import android.app.Application
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import app.di.AuthenticationInterceptor
import app.di.ClientHintInterceptor
import app.di.ConnectivityInterceptor
import app.logging.LogLevel
import app.logging.Logger2
import okhttp3.brotli.BrotliInterceptor
import cache.DownloadProgressListener
import dalritor.applink.base.network.exception.UserConnectionException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Factory that produces the {@link OkHttpClient} which is used to send api requests on the network
 **/
class ApiClientFactory internal constructor(
    applicationVersionProvider: ApplicationVersionProvider,
    private val application: Application,
    val preferenceService: PreferenceService,
    private val authenticationInterceptor: AuthenticationInterceptor,
    private val clientHintInterceptor: ClientHintInterceptor,
    private val activeConnectionInterceptor: ConnectivityInterceptor,
    private val developerPropertiesService: DeveloperPropertiesService
) {
    /**
     * Created lazily by cache() under a double-checked lock, so at most one Cache owns the
     * directory.
     */
    private var cache: Cache? = null

    // Current {@link OkHttpClient}
    val client: MutableStateFlow<OkHttpClient>
    val dependency: MutableStateFlow<ConnectionState>
    val eventTracker: Logger2

    init {
        // An empty default means no proxy is configured.
        val proxyServer = preferenceService.persistentPrefs.getString("PREF_PROXY_SERVER", "")
        // The !! throws if the stored value comes back null.
        val config = createHttpClient((proxyServer)!!)
        // OkHttp runs application interceptors in the order they are added, so these run after the
        // ones createHttpClient adds.
        config.addInterceptor(authenticationInterceptor)
        config.addInterceptor(activeConnectionInterceptor)
        config.cache(cache())
        client = MutableStateFlow(config.build())
        dependency = MutableStateFlow(ConnectionAvailable)
        eventTracker = Logger2(LogLevel.NETWORK, false, 0)

        // Deletes the photo_cache directory every time this factory is constructed.
        clearPhotosCache()

        initProxyPrefListener()
    }

    /**
     * getDir creates the directory if it is missing; mode 0 keeps it private to the app.
     */
    fun cache(): Cache {
        if (cache == null) {
            synchronized(this) {
                if (cache == null) {
                    val cacheDirectory = application.getDir("content_cache", 0)
                    // 5 * 1024 * 1024 = 5,242,880 bytes.
                    cache = Cache(cacheDirectory, 5 * 1024 * 1024L) // 5 MiB
                }
            }
        }
        return cache!!
    }

    /**
     * True while the last token refresh has failed, until a refresh succeeds or the state is
     * reset.
     */
    val verificationFailureFlow: Flow<Boolean> get() = dependency.map { it is ConnectionFailure }

    fun onRefreshTokenSucceed() {
        dependency.value = ConnectionAvailable
    }

    fun onRefreshTokenFailed(exception: UserConnectionException) {
        dependency.value = ConnectionFailure(exception)
    }

    fun resetRefreshTokenErrorState() {
        dependency.value = ConnectionAvailable
    }

    fun createHttpClient(proxyServer: String): OkHttpClient.Builder {
        val config = OkHttpClient.Builder()
        // Time out being set and values are in seconds
        config.connectTimeout(
            25L,
            TimeUnit.SECONDS
        )
        config.readTimeout(25L, TimeUnit.SECONDS)
        config.writeTimeout(25L, TimeUnit.SECONDS)
        // Tag all sockets opened by the client. This allows collecting
        // network traffic statistics about data that is sent over each socket
        config.socketFactory(
            TaggingSocketFactory(
                SocketFactory.getDefault()
            )
        )

        // Route through an HTTP proxy on port 8888 when one is configured
        if (proxyServer.isNotBlank()) {
            val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyServer, 8888))
            config.proxy(proxy)
        }

        // Handle Decompression at first
        config.addInterceptor(BrotliInterceptor)
        // Client hint information
        config.addInterceptor(clientHintInterceptor)
        config.addInterceptor(UserAgentInterceptor())
        val logging2 =
            HttpLoggingInterceptor(
                DownloadProgressListener(this)
            )
        // BASIC logs only the request and response lines, with no headers or bodies.
        logging2.level = HttpLoggingInterceptor.Level.BASIC
        config.addInterceptor(logging2)
        return config
    }

    private fun clearPhotosCache() {
        val photosCacheDir = application.getDir("photo_cache", 0)
        if (photosCacheDir.exists()) {
            photosCacheDir.deleteRecursively()
        }
    }

    private fun initProxyPrefListener() {
        // Collects on the IO dispatcher for the life of the process; every emitted value replaces
        // the client.
        GlobalScope.launch(Dispatchers.IO) {
            preferenceService.persistentStore.getStringFlow(
                "PREF_PROXY_SERVER",
                ""
            ).collect {
                onProxyPrefChanged(proxyServer = it)
            }
        }
    }

    private fun onProxyPrefChanged(proxyServer: String) {
        // Replace the httpClient to use the new proxy server
        client.value = createHttpClient(proxyServer = proxyServer).addInterceptor(authenticationInterceptor).addInterceptor(activeConnectionInterceptor).cache(cache()).build()
        eventTracker.info("ApiClientFactory: onProxyPrefChanged proxyServer: ${proxyServer}")
    }
}
