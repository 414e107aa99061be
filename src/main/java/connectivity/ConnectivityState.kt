package connectivity

import app.applink.prefs.ConnectivityService
import app.logging.LogLevel
import app.logging.Logger2
import app.network.PingServerService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pausable.PausableDispatcher
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class ConnectivityState internal constructor(
    internal val connectivityService: ConnectivityService,
    internal val pingServerService: PingServerService,
    internal val connectivityStateHelper: ForegroundTracker
) {

    internal var observerJob: Job? = null

    internal val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * With no replay or buffer, emit suspends until every subscriber has the value, and with no
     * subscribers the event is dropped.
     */
    internal val stateEvents = MutableSharedFlow<ConnectivityStatus>()

    /**
     * Starts as ONLINE to ONLINE, so isOffline() is false before any event arrives.
     */
    internal val connectivityState = MutableStateFlow(
        StateTransition(previousState = ConnectivityStatus.ONLINE, currentState = ConnectivityStatus.ONLINE)
    )

    internal val connectionRestored = MutableStateFlow(false)

    /** The last status change, under the name the home screen's connectivity job collects it by. */
    internal val state: StateFlow<StateTransition> get() = connectivityState

    internal val mutex = PausableDispatcher()

    init {

        // The jobs are not kept, so nothing here cancels these coroutines.
        GlobalScope
            .launch(
                block = { observeConnectivityState() }
            )

        logger.debug("ConnectivityState observerOffline() Started")

        GlobalScope
            .launch(
                block = { observeStateEvents() }
            )
    }

    internal suspend fun repeatUntilConnectionRestored2() {
        logger.debug("ConnectivityState repeatUntilConnectionRestored() Started")

        // Stays true until the network is up and the server answers the ping
        var connectionLost = true
        var retryCount = 0

        do {
            logger.debug("ConnectivityState repeatUntilConnectionRestored() delay = ${retryDelay(retryCount)}")
            // The delay grows with retryCount: 0 gives 500 ms, 1 gives 2500 ms, 3 gives 8500 ms.
            delay(retryDelay(retryCount))

            if (connectivityService.isConnected()) {
                // Stays true only while the ping runs.
                connectionRestored.value = true

                val isPingSuccessful = pingServerService.pingServer()

                connectionLost = !isPingSuccessful
                connectionRestored.value = false
                // Backoff grows only after a failed ping, because a successful ping ends the loop.
                retryCount++
            } else {
                stateEvents.emit(ConnectivityStatus.NETWORK_OFFLINE)
                logger.debug("ConnectivityState repeatUntilConnectionRestored() delay reset")
                // With no network, it retries every 500 ms and emits NETWORK_OFFLINE on each pass.
                retryCount = 0
            }
        } while (connectionLost)

        logger.debug("ConnectivityState repeatUntilConnectionRestored() connection restored")
        stateEvents.emit(ConnectivityStatus.ONLINE)
    }

    fun checkConnectivity() {
        logger.debug("ConnectivityState checkConnectivity")
        GlobalScope.launch(
            block = { emitCameraServer() }
        )
    }

    /**
     * SERVER_NOT_REACHABLE and NETWORK_OFFLINE both count as offline.
     */
    fun isOffline() = connectivityState.value.currentState != ConnectivityStatus.ONLINE

    fun onServerConnectionError() {
        logger.debug("ConnectivityState onServerConnectionError ")
        // Launched in a coroutine because emit suspends and this function does not.
        GlobalScope.launch {
            stateEvents.emit(ConnectivityStatus.SERVER_NOT_REACHABLE)
        }
    }

    /** A connect failure: the network is down. */
    fun onNetworkConnectionError() {
        GlobalScope.launch { emitNetworkOffline() }
    }

    /** Another transport failure: the server is unreachable, or the network is down. */
    fun onNetworkGeneralError() {
        GlobalScope.launch { emitServerUnreachable() }
    }

    /** Any other failure: the state follows whether the device has a network. */
    fun onNetworkGeneralErrorCheckConnectivity() {
        GlobalScope.launch { emitConnectivityCheck(this@ConnectivityState) }
    }

    /** A valid answer came while offline: back online. */
    fun onNetworkConnectionSuccess() {
        GlobalScope.launch { emitOnlineState(this@ConnectivityState) }
    }

    /** A call failed for connectivity: finds whether the network or the server is the cause. */
    fun onConnectionErrorCheckSource() = onNetworkGeneralError()

    fun isDisconnected() = isOffline()

    fun refresh() = checkConnectivity()

    /** True each time the connection comes back (a change from offline to ONLINE). */
    val isConnected: Flow<Boolean>
        get() = connectivityState.map {
            it.previousState != ConnectivityStatus.ONLINE && it.currentState == ConnectivityStatus.ONLINE
        }

    val isInternetConnectivityAvailable: Flow<Boolean> get() = isConnected

    /** The current status, as the no-connection banner follows it. */
    val flow: Flow<ConnectivityStatus> get() = connectivityState.map { it.currentState }

    /** Whether a reconnect ping is running (the banner's progress bar). */
    val progress: Flow<PingProgress> get() = connectionRestored.map { PingProgress(it) }

    companion object {
        // 5 min max delay
        private val maximumDelay = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        /**
         * From count 9 on (512 s plus 500 ms), the result is capped at 300000 ms.
         */
        private fun retryDelay(count: Int) = (
                TimeUnit.MILLISECONDS.convert(
                    if (count == 0) {
                        0
                    } else {
                        2.0.pow(count.toDouble()).toLong()
                    }, TimeUnit.SECONDS
                ) + 500
                ).coerceAtMost(maximumDelay)
    }
}
