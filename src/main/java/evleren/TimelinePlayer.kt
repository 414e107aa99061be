/*
 * Plays a timeline step by step on the main thread: start launches playLoop, which loads the
 * whole-number step under progress through the caller's loader, adds one to progress and waits
 * before the next step. While the loop runs, playState holds Paused. Play means idle or stopped,
 * Finished means the end was reached, and the loop exits as soon as the state is no longer Paused.
 * pause, rewind, loadDate and reset cancel the running job and set progress for the next start.
 * Every other frame, a prefetch coroutine on the IO dispatcher loads the following step, sharing
 * stepLock with the visible loads.
 */
package evleren

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.LogLevel
import app.logging.Logger2
import app.ui6.PlaybackState
import app.map.ui.EvleRenViewModel

/**
 * Handles timeline playback with proper cleanup and memory management
 */
class TimelinePlayer(
    private val evleRenViewModel: EvleRenViewModel
) {
    internal val logger = Logger2(LogLevel.NONE, false, 0)
    private var playbackJob: Job? = null
    var isActive = false

    /**
     * Recomputed by every start and read only there, to decide whether progress and frameCount are
     * zeroed.
     */
    private var restartFromBeginning = true
    /**
     * Holds the current step as a float; loads truncate it, so 4.0 loads step 4.
     */
    val progress = mutableFloatStateOf(0f)
    /**
     * Returns the same state object as progress, so a slider bound to it follows each step.
     */
    val sliderPosition get() = progress
    val playState = mutableStateOf(PlaybackState.Play)
    /**
     * Serializes loader calls made by loadStep, the prefetch and loadDate.
     */
    internal val stepLock = Mutex()
    private var prefetchJob: Job? = null

    // Safety timeout and periodic cleanup tracking
    private var startTimeMillis = 0L
    private var frameCount = 0

    /**
     * Stops timeline playback and performs cleanup
     */
    fun reset() {
        playbackJob?.cancel()
        prefetchJob?.cancel()
        playbackJob?.cancel()
        playbackJob = null
        prefetchJob = null
        isActive = false
        frameCount = 0
        cleanup()
    }

    /**
     * Starts or resumes timeline playback
     */
    fun start(
        endProgress: Float,
        totalDurationMs: Long,
        onStartTimeline: (Long) -> Unit
    ) {
        // While the loop runs, start acts as a toggle and stops it.
        if (playState.value == PlaybackState.Paused) {
            pause()
            return
        }
        // && binds before ||, so this restarts when Finished, or when idle at progress 0; after a
        // pause at step 5, playback resumes from 5.
        val shouldReset = playState.value == PlaybackState.Finished || playState.value == PlaybackState.Play && progress.floatValue == 0f
        restartFromBeginning = shouldReset
        // Must be set before launching, because playLoop breaks at once unless the state is
        // Paused.
        playState.value = PlaybackState.Paused

        playbackJob?.cancel()
        prefetchJob?.cancel()

        if (restartFromBeginning) {
            progress.floatValue = 0f
            frameCount = 0
        }

        // Safety timeout tracking
        startTimeMillis = System.currentTimeMillis()
        val scope = CoroutineScope(Dispatchers.Main)
        val job = scope.launch {
            try {
                playLoop(
                    onStartTimeline,
                    endProgress,
                    totalDurationMs)
            } catch (e: Exception) {
                logger.error("Timeline playback error: ${e.message}")
                playState.value = PlaybackState.Play
            } finally {
                // Runs on every exit, cancelling the prefetch and zeroing frameCount.
                cleanup()
            }
        }
        playbackJob?.cancel()
        playbackJob = job
    }

    /**
     * Loads a specific date for the timeline
     */
    fun loadDate(
        date: Long,
        onLoadSpecificDate: (Long) -> Unit
    ) {
        playbackJob?.cancel()
        prefetchJob?.cancel()
        playState.value = PlaybackState.Play

        isActive = false
        restartFromBeginning = false
        // Stores the date itself as progress, so a later start continues counting from that
        // number.
        progress.floatValue = date.toFloat()

        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                // Waits for any visible step or prefetch load that is still running.
                stepLock.withLock {
                    onLoadSpecificDate(date)
                }
            } catch (e: Exception) {
                logger.error("Error loading timeline step $date: ${e.message}")
            }
        }
    }

    /**
     * Pauses timeline playback
     */
    fun pause() {
        playbackJob?.cancel()
        // Play is the idle state; a later start resumes from the current progress unless it is 0.
        playState.value = PlaybackState.Play
        isActive = false
        restartFromBeginning = false
    }

    /**
     * Comprehensive cleanup method for timeline playback
     */
    fun cleanup() {
        logger.debug("Performing timeline playback cleanup")

        // Cancel any prefetch operations
        prefetchJob?.cancel()

        // Reset frame counter
        frameCount = 0
    }

    /**
     * Stops playback and resets to beginning
     */
    fun rewind() {
        playbackJob?.cancel()
        progress.floatValue = 0f
        playState.value = PlaybackState.Play

        isActive = false
        restartFromBeginning = true
    }

    /**
     * Plays timeline frames sequentially with a minimum delay between frames
     */
    private suspend fun playLoop(
        loadSpecificDate: (Long) -> Unit,
        endProgress: Float,
        totalDurationMs: Long
    ) {
        while (progress.floatValue <= endProgress) {
            if (playState.value != PlaybackState.Paused) {
                break
            }

            val shouldContinue = when {
                playState.value != PlaybackState.Paused -> false
                System.currentTimeMillis() - startTimeMillis > 180000L -> { // 3 minutes
                    logger.warn("Timeline playback exceeded maximum duration, stopping to prevent resource exhaustion")
                    playState.value = PlaybackState.Play
                    false
                }
                // While weather is loading, waits 500 ms and checks again without loading a step
                // or counting a frame.
                evleRenViewModel.uiState.value.isWeatherLoading -> {
                    // Wait while loading, then check again
                    delay(500)
                    continue
                }
                else -> true
            }

            if (!shouldContinue) {
                break
            }
            loadStep(loadSpecificDate)

            // Periodic cleanup every 30 frames
            if (frameCount % 30 == 0) {
                logger.debug("Performing periodic cleanup after $frameCount frames")
                delay(500)
            }

            // Prefetch next step while current step is being displayed
            val next = progress.floatValue.toLong() + 1
            if (next <= endProgress) {
                if (frameCount % 2 == 0) {
                    prefetchJob?.cancel()
                    // Replaces any earlier prefetch; the 200 ms delay lets the visible step take
                    // the lock first.
                    prefetchJob = CoroutineScope(Dispatchers.IO).launch {
                        delay(200)
                        try {
                            stepLock.withLock {
                                loadSpecificDate(next)
                            }
                        } catch (_: Exception) {
                            // Silently fail for prefetch
                        }
                    }
                }
            }

            progress.floatValue += 1

            val currentFrame = progress.floatValue
            // From 0 with endProgress 3, the loop itself loads steps 0, 1 and 2 and stops with
            // progress 3 and state Finished, without a final wait.
            if (currentFrame >= endProgress) {
                playState.value = PlaybackState.Finished
                break
            }
            // totalDurationMs is the wait between steps, at least 300 ms; for example, 100 gives
            // 300.
            delay(totalDurationMs.coerceAtLeast(300))
        }
    }

    /**
     * Loads a single step in the timeline
     */
    private suspend fun loadStep(loadSpecificDate: (Long) -> Unit) {
        val stepTime = progress.floatValue.toLong()


        // Frame counter for periodic cleanup
        frameCount++

        stepLock.withLock {
            // Loader errors are logged and swallowed so the loop moves on to the next step.
            try {
                loadSpecificDate(stepTime)
            } catch (e: Exception) {
                logger.error("Error loading timeline step $stepTime: ${e.message}")
            }
        }
    }


}
