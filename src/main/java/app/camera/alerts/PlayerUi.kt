package app.camera.alerts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.compose.layout.compose
import app.logging.Logger2
import app.theme.ColorPalette

/**
 * The live stream player's pieces: the video surface with its controls, the controls alone (shown
 * dimmed under the status and retry views), and the state setters its gesture and dialog handlers
 * use.
 */
object PlayerUi {

    /**
     * The stream of [player] (null while none is built yet), with the remaining time over the
     * [duration] in seconds, a stop button and the full screen toggle. [position] is the remaining
     * seconds the repository counts down; each new value is handed to [onPositionChange].
     */
    @Composable
    fun VideoPlayer(
        player: ExoPlayer?,
        spyLog: Logger2,
        isFullScreen: Boolean,
        duration: Int,
        position: Int?,
        onFullScreenToggle: () -> Unit,
        onStop: () -> Unit,
        onPositionChange: (Int) -> Unit,
    ) {
        LaunchedEffect(position) {
            if (position != null) onPositionChange(position)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                factory = { context -> PlayerView(context).apply { useController = false } },
                update = { view ->
                    if (view.player !== player) {
                        spyLog.debug("StreamingPlayerView: player attached fullScreen=$isFullScreen")
                        view.player = player
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            val remaining = position ?: duration
            PlaybackControls(
                true, true, remaining, duration - remaining, duration, false, true,
                onStop, onFullScreenToggle, Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    /**
     * A bar of the time left ([position] of [duration] seconds; [elapsed] is the part used) with a
     * stop button and a full screen button. [dimmed] greys it out; the buttons work only when
     * [enabled].
     */
    @Composable
    fun PlaybackControls(
        showTime: Boolean,
        showProgress: Boolean,
        position: Int,
        elapsed: Int,
        duration: Int,
        dimmed: Boolean,
        enabled: Boolean,
        onStop: () -> Unit,
        onFullScreen: () -> Unit,
        modifier: Modifier,
    ) {
        val color = if (dimmed) ColorPalette.argbColor09 else ColorPalette.argbColor23
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onStop, enabled = enabled, modifier = Modifier.size(40.dp)) {
                Icon(Icons.Filled.Stop, "Stop", tint = color)
            }
            Spacer(Modifier.width(8.dp))
            if (showProgress) {
                val fraction = if (duration > 0) (position.coerceIn(0, duration)).toFloat() / duration else 0f
                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.weight(1f),
                    color = color,
                    trackColor = ColorPalette.argbColor04,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
            if (showTime) {
                Spacer(Modifier.width(8.dp))
                Text(formatSeconds(position), color = color, fontSize = 12.sp)
            }
            Spacer(Modifier.width(8.dp))
            IconButton(onClick = onFullScreen, enabled = enabled, modifier = Modifier.size(40.dp)) {
                Icon(Icons.Filled.Fullscreen, "Full screen", tint = color)
            }
        }
    }

    /** "m:ss" of a number of seconds; a negative number shows as 0:00. */
    fun formatSeconds(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return "%d:%02d".format(s / 60, s % 60)
    }

    /** The player as the Java restart lambda calls it (ParamForwarder kind 1). */
    @JvmStatic
    fun drawDebugOverlay(
        player: ExoPlayer?, spyLog: Logger2, isFullScreen: Boolean, duration: Int, position: Int?,
        onFullScreenToggle: () -> Unit, onStop: () -> Unit, onPositionChange: (Int) -> Unit,
        composer: Composer, changed: Int,
    ) = composer.compose {
        VideoPlayer(player, spyLog, isFullScreen, duration, position, onFullScreenToggle, onStop, onPositionChange)
    }

    /** The dimmed controls at [duration] seconds, as the Java restart lambda calls them (PanelLambda). */
    @JvmStatic
    fun drawBufferingIndicator(duration: Long, modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose {
            PlaybackControls(true, true, duration.toInt(), 0, duration.toInt(), true, false, {}, {}, modifier)
        }

    @JvmStatic
    fun setIntState(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    @JvmStatic
    fun setIntValue(state: MutableIntState, value: Int) = setIntState(state, value)

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
