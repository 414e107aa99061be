package app.api.provider

import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch

class ApiProvider(
    val serverEndpointService: ServerEndpointService,
    val okHttpProvider: ApiClientFactory,
    val moshiConverter: MoshiConverter
) {
    var okHttpClient: OkHttpClient? = null
    /**
     * Stays null until both a base URL and a client have arrived.
     */
    val mutableApiService: MutableStateFlow<ApiServiceFactory?> = MutableStateFlow(null)
    val mutableBaseUrl: MutableStateFlow<String> = MutableStateFlow("")
    var baseUrl: String = ""
    /**
     * Written by both collectors below; the base URL starts empty until the first endpoint
     * arrives.
     */
    val logger: Logger2 = Logger2(LogLevel.NETWORK, false, 0)

    private val configLock = Mutex()

    /**
     * The services as they are built, skipping the empty start, so each collector gets a usable
     * service.
     */
    val apiServiceFlow: Flow<ApiServiceFactory>
        @JvmName("apiServiceFlow") get() = mutableApiService.filterNotNull()

    fun getApiServiceFlow(): Flow<ApiServiceFactory> = apiServiceFlow

    init {
        // Launched in GlobalScope and never cancelled here, so both collectors live as long as the
        // process.
        GlobalScope.launch(Dispatchers.IO) {
            // Selected endpoint mapped to the base URL the collector expects.
            val urlCollector = ConfigChangeCollector(this@ApiProvider, 0)
            serverEndpointService.serverEndpoint
                .combine(serverEndpointService.customBaseUrlFlow) { environment, _ -> serverEndpointService.baseUrlOf(environment) }
                .onEach { value -> configLock.withLock { urlCollector.emit(value) } }
                .collect()
        }
        // Client changes run in a separate coroutine; configLock keeps them from interleaving with URL changes.
        GlobalScope.launch(Dispatchers.IO) {
            val clientCollector = ConfigChangeCollector(this@ApiProvider, 1)
            okHttpProvider.client
                .onEach { value -> configLock.withLock { clientCollector.emit(value) } }
                .collect()
        }
    }
}
