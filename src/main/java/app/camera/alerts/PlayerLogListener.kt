package app.camera.alerts

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player.Listener
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import app.logging.Logger2

/**
 * ExoPlayer event listener writing player state changes to the log.
 *
 * Logs:
 *  - Playing state changes
 *  - Playback state (IDLE/BUFFERING/READY/ENDED) and the current media item's URI
 *  - Player errors
 *  - First rendered frame
 *  - Video size changes
 */
class PlayerLogListener(
    private val logger: Logger2,
    private val player: ExoPlayer,
) : Listener {
    /** Called when the isPlaying flag changes (play ↔ pause). */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Logged on every play/pause transition, including ones the player makes itself, such as
        // reaching the end.
        logger.debug("ExoPlayer: ===== IS PLAYING CHANGED TO $isPlaying =====")
    }

    /** Called on playback-state changes (IDLE/BUFFERING/READY/ENDED). */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Values 1–4 match the Media3 Player STATE_IDLE, STATE_BUFFERING, STATE_READY and
        // STATE_ENDED constants; any other value is logged as UNKNOWN.
        val stateName = when (playbackState) {
            1 -> "IDLE"
            2 -> "BUFFERING"
            3 -> "READY"
            4 -> "ENDED"
            else -> "UNKNOWN"
        }
        logger.debug("ExoPlayer: ===== PLAYBACK STATE CHANGED TO $stateName =====")
        // Read from the player when the callback runs; a null item or missing localConfiguration
        // logs "null" instead of throwing.
        val currentMediaItem = player.currentMediaItem
        logger.debug("ExoPlayer: currentMediaItem = ${currentMediaItem?.localConfiguration?.uri}")
    }

    /** Called when a player error occurs (logs its message). */
    override fun onPlayerError(error: PlaybackException) {
        logger.error("ExoPlayer: ===== ERROR OCCURRED =====")
        // The message may be null, in which case the interpolation prints "null".
        logger.error("ExoPlayer: error message - ${error.message}")
    }

    /** Called when the first video frame has been rendered. */
    override fun onRenderedFirstFrame() {
        logger.debug("ExoPlayer: ===== RENDERED FIRST FRAME =====")
    }

    /** Called when the video size changes; logs width and height. */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        logger.debug("ExoPlayer: ===== VIDEO SIZE CHANGED =====")
        logger.debug("ExoPlayer: width = ${videoSize.width}, height = ${videoSize.height}")
    }
}
