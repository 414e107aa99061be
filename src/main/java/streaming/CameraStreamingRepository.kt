/*
 * Runs a camera streaming session by sending named requests ("isReady", "start", "keepAlive",
 * "stop") through one network service. Results are published as StateFlows of stream state and
 * remaining seconds, plus a flow of stop requests. The usual order is checkIfReady, then
 * startStreaming, which on success launches a loop sending a keep-alive every three seconds. That
 * loop runs until stopStreaming or a failed keep-alive cancels it. Keep-alive replies refresh
 * remaining seconds and move the state to PlayingState once a URL arrives. Network errors map
 * their message to an AlertKind: NO_STREAM_TIME stops the session and emits a stop request, while
 * other alerts become ErrorState.
 */
package streaming

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.util.logBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import dalritor.applink.streaming.data.StreamingRequestDO
import dalritor.applink.streaming.data.StreamingResponseDO
import streamingapi.CameraStreamingNetworkService
import app.alerts.AlertKind

/**
 * Repository for managing camera streaming operations.
 * Handles starting streams, keep-alive, and stopping streams.
 */
class CameraStreamingRepository constructor(
  private val cameraStreamingNetworkService: CameraStreamingNetworkService
) {

  private val logger = Logger2(LogLevel.NONE, false, 0)

  /**
   * 3 × 1000 = 3000 ms between keep-alives.
   */
  private val keepAliveIntervalMs = 3L * 1000L

  /**
   * Mutable state for this class; outside readers get the read-only view on the next line.
   */
  internal val streamState = MutableStateFlow<StreamingState>(IdleState.INSTANCE)
  val publicStreamState: StateFlow<StreamingState> = streamState

  /**
   * CONFLATED keeps at most one pending stop signal, so several stops sent before collection
   * arrive as one.
   */
  private val stopRequests = Channel<Unit>(Channel.CONFLATED)
  val stopRequestFlow: Flow<Unit> = stopRequests.receiveAsFlow()

  // Keep-alive job
  private var keepAliveJob: Job? = null

  // Stream time tracking
  internal val remainingSeconds = MutableStateFlow<Int?>(null)
  /**
   * Stays null until a start or keep-alive response carries sdStreamingSeconds.
   */
  val publicRemainingSeconds: StateFlow<Int?> = remainingSeconds

  /**
   * SupervisorJob keeps one failing child from cancelling the scope, so a later startStreaming can
   * still launch a new loop.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Check if the camera is ready to stream.
   * Returns true if ready, false otherwise.
   */
  suspend fun checkIfReady(cameraId: CameraId): Boolean {
    logger.debug("CameraStreamingRepository checkIfReady cameraId:${cameraId}")
    // Set before the request, so stopStreaming treats a readiness check in progress as an active
    // stream.
    streamState.value = CheckingState
    val request = StreamingRequestDO(request = "isReady")
    val state = cameraStreamingNetworkService.sendRequest(
      cameraId = cameraId,
      request = request
    )
    return when (state) {
      is NetworkSuccessData -> {
        // A null body gives a null response, which counts as not ready.
        val response = state.data as StreamingResponseDO?
        val isReady = response?.isReady ?: false
        logBoolean(
          message = "CameraStreamingRepository checkIfReady isReady:",
          value = isReady,
          logger = logger
        )
        // A "not ready" answer sets ErrorState(UNKNOWN) directly, without going through
        // updateErrorState, so no stop request is emitted.
        if (!isReady) {
          val alert = AlertKind.UNKNOWN
          streamState.value = ErrorState(alert)
        }
        isReady
      }

      is NetworkErrorData -> {
        logger.error("CameraStreamingRepository checkIfReady error state:${state.state}")
        // The alert is looked up by the error message, then routed through updateErrorState.
        val alert = AlertKind.fromName(state.message)
        updateErrorState(alert)
        false
      }
    }
  }


  private fun updateErrorState(alert: AlertKind) {
    // NO_STREAM_TIME ends the session instead of showing an error. The state becomes StoppedState
    // and a stop request is emitted.
    if (alert == AlertKind.NO_STREAM_TIME) {
      streamState.value = StoppedState
      stopRequests.trySend(Unit)
    } else {
      streamState.value = ErrorState(alert)
    }
  }

  /**
   * Start camera streaming for the given camera ID.
   * Begins with a start request, then periodic keep-alive to check for URL.
   */
  suspend fun startStreaming(cameraId: CameraId, remainingSeconds: Int) {
    logger.debug("CameraStreamingRepository startStreaming cameraId:${cameraId} remainingSeconds:${remainingSeconds}")


    // Check if we have time remaining to stream
    if (remainingSeconds <= 0) {
      logger.warn("CameraStreamingRepository startStreaming - no remaining seconds, cannot start")
      streamState.value = ErrorState(AlertKind.NO_STREAM_TIME)
      return
    }

    streamState.value = StartingState.INSTANCE

    // Start the stream first
    val request = StreamingRequestDO(request = "start")
    val state = cameraStreamingNetworkService.sendRequest(
      cameraId = cameraId,
      request = request
    )
    when (state) {
      is NetworkSuccessData -> {
        // The parameter remainingSeconds shadows the field, so the field is written as
        // this.remainingSeconds; a reply value of 120 sets the flow to 120.
        val response = state.data as StreamingResponseDO?
        response?.sdStreamingSeconds?.let { this.remainingSeconds.value = it.toInt() }

        // A null response or an empty URL leads to WaitingState; the keep-alive loop later
        // delivers the URL.
        if (!response?.url.isNullOrEmpty()) {
          logger.debug("CameraStreamingRepository startStreaming got URL immediately")
          streamState.value = PlayingState(response?.url.orEmpty())
        } else {
          logger.debug("CameraStreamingRepository startStreaming waiting for URL from keep-alive")
          streamState.value = WaitingState.INSTANCE
        }

        logger.debug("CameraStreamingRepository startKeepAliveLoop - starting periodic keep-alive")

        // Any earlier loop is cancelled first, so repeated starts leave only one loop running.
        keepAliveJob?.cancel()
        keepAliveJob = scope.launch {

          // The delay comes before each send, so keep-alives go out about 3 s, 6 s, 9 s… after
          // start, plus request time.
          while (isActive) {
            delay(keepAliveIntervalMs)

            // The loop runs in this class's IO scope, so cancelling the coroutine that called
            // startStreaming does not stop it; only cancelling keepAliveJob does.
            sendKeepAlive(
              cameraId = cameraId
            )
          }
        }
      }

      is NetworkErrorData -> {
        logger.error("CameraStreamingRepository startStreaming error state:${state.state}")
        val alert = AlertKind.fromName(state.message)
        updateErrorState(alert)
      }
    }
  }



  /**
   * Send STOP request to stop the camera stream.
   */
  suspend fun stopStreaming(cameraId: CameraId) {
    logger.debug("CameraStreamingRepository stopStreaming - cameraId:${cameraId}")
    // Only the checking, starting, waiting and playing states count as active; in idle, error or
    // stopped states, no stop request is sent.
    val isActive = streamState.value is CheckingState
      || streamState.value is StartingState
      || streamState.value is WaitingState
      || streamState.value is PlayingState
    if (!isActive) {
      logger.debug("CameraStreamingRepository stopStreaming - stream not active (state=${streamState.value}), skipping")
      return
    }
    // The loop is stopped before the request, and a failed stop is only logged. The state stays
    // StoppedState either way.
    keepAliveJob?.cancel()
    keepAliveJob = null
    streamState.value = StoppedState

    val request = StreamingRequestDO(request = "stop")
    // The stop request is sent after the local state has changed, so observers see StoppedState
    // without waiting for the network.
    val state = cameraStreamingNetworkService.sendRequest(
      cameraId = cameraId,
      request = request
    )
    when (state) {
      is NetworkSuccessData -> {
        logger.debug("CameraStreamingRepository stopStreaming - STOP request successful")
      }

      is NetworkErrorData -> {
        logger.error("CameraStreamingRepository stopStreaming - STOP request failed: ${state.state}")
      }
    }
  }

  /**
   * Send keep-alive request to check if stream URL is ready.
   */
  suspend fun sendKeepAlive(cameraId: CameraId) {
    // Public, so it can be called outside the loop; it sends one request per call.
    logger.debug("CameraStreamingRepository sendKeepAlive")
    val request = StreamingRequestDO(request = "keepAlive")
    val state = cameraStreamingNetworkService.sendRequest(
      cameraId = cameraId,
      request = request
    )
    when (state) {
      is NetworkSuccessData -> {
        val response = state.data as StreamingResponseDO?
        response?.sdStreamingSeconds?.let { remainingSeconds.value = it.toInt() }
        val url = response?.url
        when {
          !url.isNullOrEmpty() -> {
            // Only the first URL changes the state; later URLs received while in PlayingState are
            // ignored.
            if (streamState.value !is PlayingState) {
              logger.debug("CameraStreamingRepository sendKeepAlive got URL:${url}")
              streamState.value = PlayingState(url)
            }
          }

          else -> {
            logger.debug("CameraStreamingRepository sendKeepAlive no URL yet, still waiting")
          }
        }
      }

      is NetworkErrorData -> {
        logger.error("CameraStreamingRepository sendKeepAlive error state:${state.state}, stopping stream")

        // When called from the loop, this cancels the calling coroutine itself; the following
        // lines do not suspend, so the error state is still set before the loop ends at its next
        // delay.
        keepAliveJob?.cancel()
        keepAliveJob = null
        val alert = AlertKind.fromName(state.message)
        updateErrorState(alert)
      }
    }
  }
}
