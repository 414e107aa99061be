package streaming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.GeoPoint
import app.cameralist.controller.CameraListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId

/**
 * ViewModel for the streaming workflow.
 */
class StreamingViewModel(
  private val cameraStreamingRepository: CameraStreamingRepository,
  private val cameraListRepository: CameraListRepository,
) : ViewModel() {

  private val logger = Logger2(LogLevel.NONE, false, 0)

  // Current camera being streamed (not emitted to UI)
  var currentCameraId: CameraId? = null

  // Expose streaming state from CameraStreamingRepository
  val streamingStateFlow = cameraStreamingRepository.publicStreamState

  // Expose one-time events from CameraStreamingRepository
  val streamingStateChanges = cameraStreamingRepository.stopRequestFlow

  // Expose remaining seconds from CameraStreamingRepository
  val publicRemainingSeconds = cameraStreamingRepository.publicRemainingSeconds

  private val cameraName = MutableStateFlow("")
  val cameraNameState = cameraName.asStateFlow()

  private val currentCameraLocation: MutableStateFlow<GeoPoint?> = MutableStateFlow(null)
  val currentCameraLocationState = currentCameraLocation.asStateFlow()

  private val maxSecondsFlow = MutableStateFlow(0)
  val maxSecondsState = maxSecondsFlow.asStateFlow()

  // Dialog visibility state for stop dialog
  val stopDialogVisible = MutableStateFlow(false)
  val stopDialogVisibleState = stopDialogVisible.asStateFlow()

  // Cameras for which the player should be left, collected by the fragment
  val stopRequests = Channel<CameraId>(Channel.CONFLATED)
  /**
   * The channel is conflated, so an unread id is replaced by a newer one. receiveAsFlow gives each
   * id to one collector only.
   */
  val stopRequestFlow = stopRequests.receiveAsFlow()

  // Job reference to track and cancel streaming initialization
  private var streamingJob: Job? = null

  /**
   * Start streaming for the given camera.
   * Gets max streaming duration from camera subscription status.
   */
  fun startStreaming(cameraId: CameraId) {
    logger.debug("StreamingViewModel startStreaming cameraId:$cameraId")
    // Set before any suspension so that stopStreaming and the stop dialog can reach this camera
    // while the refresh is still pending.
    currentCameraId = cameraId
    cameraStreamingRepository.streamState.value = InitializingState
    // Resetting here clears a previous camera's countdown and shows initializing before the
    // refresh.
    cameraStreamingRepository.remainingSeconds.value = null
    // This is a plain let, so the job launches even when the camera is absent. The name then
    // becomes empty and the location null.
    cameraListRepository.state.cameras.firstOrNull { it.id == cameraId }.let {
      cameraName.value = it?.title.orEmpty()
      currentCameraLocation.value = it?.cameraLocation
      streamingJob?.cancel()
      streamingJob = viewModelScope.launch {
        // Retrieve latest model to get max streaming duration
        withContext(Dispatchers.IO) {
          // The refresh runs off the main thread. The list is read again afterwards to get the
          // current subscription.
          cameraListRepository.refreshCameraList()
        }
        val updatedModel = cameraListRepository.state.cameras.firstOrNull {
          it.id == cameraId
        }

        // Get max streaming seconds from subscription
        val sub = updatedModel?.transmissionSubscriptionModel
        // A missing camera or subscription gives 0. That 0 is still passed on whenever
        // checkIfReady returns true.
        val maxSeconds = sub?.remainingStreamingSeconds() ?: 0
        maxSecondsFlow.value = maxSeconds
        logger.debug("StreamingViewModel maxStreamingSeconds set to: $maxSeconds")

        // Start streaming with camera ID and max seconds
        if (cameraStreamingRepository.checkIfReady(cameraId)) {
          cameraStreamingRepository.startStreaming(cameraId, maxSeconds)
        }
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    logger.debug("StreamingViewModel onCleared")
    // Stop streaming when ViewModel is cleared
    currentCameraId?.let { cameraId ->
      viewModelScope.launch {
        cameraStreamingRepository.stopStreaming(cameraId)
      }
    }
  }

  fun stopStreaming() {
    // Cancel any ongoing streaming initialization
    logger.debug("StreamingViewModel stopStreaming")
    // Cancelling during the refresh keeps the repository start from running after a stop was asked
    // for.
    streamingJob?.cancel()
    streamingJob = null

    currentCameraId?.let { cameraId ->
      // Call repository's stopStreaming()
      viewModelScope.launch {
        cameraStreamingRepository.stopStreaming(cameraId)
      }
    } ?: run {
      // Fallback: if no camera ID stored, only log it
      logger.warn("StreamingViewModel stopStreaming - no currentCameraId")
    }
  }
}
