/*
 * Renders a live camera stream screen in Compose and drives an ExoPlayer from a StreamingState.
 * showCameraStream owns the player. It builds the player once, loads the stream URL when the state
 * becomes PlayingState, stops it for any other state, and releases it when it leaves composition.
 * For each state it picks one view over a black area: the video player for PlayingState, the retry
 * view for StoppedState, the status message for ErrorState, and the progress view for anything
 * else. The player reports its position into saveable state, and the retry view's playback
 * controls read that value back.
 */
package app.camera.ui

import dalritor.applink.R
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.camera.GeoPoint
import app.alerts.AlertKind
import app.camera.alerts.OverlayLambdas
import app.camera.alerts.PlayerLogListener
import app.camera.alerts.PlayerUi
import app.logging.Logger2
import streaming.StartingState
import streaming.ErrorState
import streaming.StoppedState
import streaming.PlayingState
import streaming.StreamingState
import streaming.WaitingState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.settings.ui.FontSizeUnits
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.Dialogs
import app.ui.getAppComponent

// ---- Status message placeholders inside the stream player ----


/**
 * Shows a status icon with a title and a subtitle picked by [kind].
 */
@Composable
fun showStatusMessage(kind: AlertKind) {
    // The component is fetched once and used for both the title and the subtitle lookups below.
    val appComponent = getAppComponent()
    // This is the bare Modifier companion, so each use below starts a fresh chain and no modifier
    // leaks from one child to the next.
    val composeModifier = Modifier
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val statusPainter = painterResource(R.drawable.clock)
        Icon(
            statusPainter,
            null,
            composeModifier.size(32.dp),
            ColorPalette.surfaceColor
        )
        Spacer(composeModifier.height(14.dp))
        // The choice depends on the enum's declaration order rather than on named constants.
        // Ordinals 5 and 8 share the playback-error strings, 6 gets the camera-offline strings,
        // and every other ordinal falls back to the live-feed strings. Reordering AlertKind
        // therefore changes which text appears.
        val titleStringRes = when (kind.ordinal) {
            5, 8 -> R.string.playback_error_title
            6 -> R.string.camera_offline_title
            else -> R.string.livefeed_camera_offline_title
        }
        Text(
            appComponent.getString(titleStringRes),
            composeModifier.padding(horizontal = 32.dp),
            ColorPalette.surfaceColor,
            FontSizeUnits.sp(14),
            fontWeight = FontWeight.Medium,
            fontFamily = TextStyles.headingStyles,
            textAlign = TextAlign.Center
        )
        Spacer(composeModifier.height(14.dp))
        // This uses the same ordinal mapping as the title, so the title and subtitle always come
        // from the same group.
        val descStringRes = when (kind.ordinal) {
            5, 8 -> R.string.playback_error_subtitle
            6 -> R.string.camera_offline_subtitle
            else -> R.string.livefeed_camera_offline_subtitle
        }
        Text(
            appComponent.getString(descStringRes),
            composeModifier.padding(horizontal = 32.dp),
            ColorPalette.surfaceColor,
            FontSizeUnits.sp(12),
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.headingStyles,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Playback controls; [bufferStartOffset] defaults to [duration].
 */
@Composable
fun showToggleControl(modifier: Modifier, duration: Int, bufferStartOffset: Int = duration) {
    // With the default argument this is 0. For example, duration 60 and bufferStartOffset 45 give
    // 15.
    val bufferOffset = duration - bufferStartOffset
    // Both callbacks are no-ops, so these controls have no click behaviour in this file.
    PlayerUi.PlaybackControls(
        true,
        true,
        bufferStartOffset,
        bufferOffset,
        duration,
        true,
        false,
        {},
        {},
        modifier
    )
}

/**
 * Shows a progress indicator with a status text above the playback controls.
 */
@Composable
fun showStreamingStatus(streamState: StreamingState, duration: Int) {
    val composeModifier = Modifier
    // The Box lets the centred column and the bottom-aligned controls overlap in the same area.
    Box(modifier = composeModifier.fillMaxSize()) {
        Column(
            modifier = composeModifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val desc = when (streamState) {
                is ErrorState -> getAppComponent().getString(R.string.camera_switching)
                is WaitingState -> getAppComponent().getString(R.string.camera_switching)
                is StartingState -> getAppComponent().getString(R.string.camera_switching)
                else -> getAppComponent().getString(R.string.camera_switching)
            }
            Text(
                desc,
                composeModifier.padding(horizontal = 32.dp),
                ColorPalette.accentColor,
                FontSizeUnits.sp(12),
                fontWeight = FontWeight.Normal,
                fontFamily = TextStyles.headingStyles,
                textAlign = TextAlign.Center
            )
            Spacer(composeModifier.height(16.dp))
            CircularProgressIndicator(composeModifier.size(40.dp), ColorPalette.accentColor)
        }
        // No offset is passed, so bufferStartOffset defaults to duration and the computed offset
        // is 0.
        showToggleControl(composeModifier.align(Alignment.BottomCenter), duration)
    }
}

/**
 * Shows an error text with a restart button above the playback controls.
 */
@Composable
fun showRetryButton(duration: Int, bufferStartOffset: Int, onRestart: () -> Unit) {
    val composeModifier = Modifier
    Box(modifier = composeModifier.fillMaxSize()) {
        Column(
            modifier = composeModifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                getAppComponent().getString(R.string.camera_stream_error),
                composeModifier.padding(horizontal = 32.dp),
                ColorPalette.surfaceColor,
                FontSizeUnits.sp(12),
                fontWeight = FontWeight.Normal,
                fontFamily = TextStyles.headingStyles,
                textAlign = TextAlign.Center
            )
            // The icon comes from a cast of a shared lambda. If that value is not a composable of
            // this shape, the cast throws when this view is composed.
            IconButton(
                onClick = onRestart,
                modifier = composeModifier.size(60.dp),
                content = OverlayLambdas.retryIcon as @Composable () -> Unit
            )
        }
        // showCameraStream passes its saved position as bufferStartOffset. For example, duration
        // 60 and position 45 give the controls an offset of 15.
        showToggleControl(composeModifier.align(Alignment.BottomCenter), duration, bufferStartOffset)
    }
}

/**
 * Builds the full stream screen, with a header, player area and location row, or a full-screen
 * player, and manages one ExoPlayer across recompositions. Callers feed in the state, duration and
 * reported position, and receive user actions through the callbacks. Only the full-screen flag,
 * the player reference and the saved position are held locally.
 */
@Composable
fun showCameraStream(
    streamingState: StreamingState,
    cameraName: String,
    location: GeoPoint?,
    duration: Int,
    position: Int?,
    spyLog: Logger2,
    showMapDialog: Boolean,
    onClose: () -> Unit,
    onStop: () -> Unit,
    onRestart: () -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    onLocationClick: () -> Unit,
    onConfirmMapNavigation: () -> Unit,
    onDismissMapDialog: () -> Unit
) {
    // Confirmation dialog before navigating to the map
    if (showMapDialog) {
        // The dialog stays on screen for as long as the caller keeps showMapDialog true.
        // onDismissMapDialog fills two of the callback slots and onConfirmMapNavigation fills one.
        Dialogs.ConfirmDialog(
            getAppComponent().getString(R.string.map_permission_title),
            getAppComponent().getString(R.string.map_permission_message),
            getAppComponent().getString(R.string.map_permission_cancel),
            getAppComponent().getString(R.string.map_permission_confirm),
            false,
            onDismissMapDialog,
            onConfirmMapNavigation,
            onDismissMapDialog
        )
    }

    val playerContext = LocalContext.current
    val cfg = LocalConfiguration.current
    var isFullScreen by remember { mutableStateOf(false) }
    var playerRef by remember { mutableStateOf<ExoPlayer?>(null) }
    // This starts at duration and survives configuration changes because it is saveable. It is the
    // value the retry view turns into its buffer offset.
    val currentPosition = rememberSaveable { mutableIntStateOf(duration) }

    // Tracks the duration that was last applied. Without it, the effect below would reset a
    // restored position every time the composable is recreated with the same duration.
    val lastDuration = rememberSaveable { mutableIntStateOf(duration) }
    LaunchedEffect(duration) {
        // On first composition, or after a restore with an unchanged duration, the stored value
        // already matches, so currentPosition is left alone.
        if (lastDuration.intValue == duration) return@LaunchedEffect
        lastDuration.intValue = duration
        // A new duration also resets the position. For example, changing from 60 to 90 sets both
        // values to 90.
        currentPosition.intValue = duration
    }
    LaunchedEffect(position) {
        // A null position leaves the saved value untouched, so the last known position is kept.
        if (position != null) {
            currentPosition.intValue = position
        }
    }
    // Switches to full screen when the device is turned to landscape
    LaunchedEffect(cfg.orientation) {
        // Only the entry into full screen happens here. Turning back to portrait does not clear
        // isFullScreen.
        if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullScreen) {
            isFullScreen = true
            onEnterFullScreen()
        }
    }

    // This runs during composition, so the player already exists by the time the effects below run
    // for the first time.
    if (playerRef == null) {
        // The application context is used so the player is not tied to the activity.
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(playerContext.applicationContext))
            .setLiveTargetOffsetMs(2000L)   // 2 s behind live edge
        val exoPlayer = ExoPlayer.Builder(playerContext.applicationContext)
            .setMediaSourceFactory(mediaSourceFactory).build()
        // The listener sends the player's events to spyLog.
        exoPlayer.addListener(PlayerLogListener(spyLog, exoPlayer))
        playerRef = exoPlayer
    }

    // This is keyed on the state, so it runs again on every state change. Any state other than
    // PlayingState stops playback but keeps the player for reuse.
    DisposableEffect(streamingState) {
        val player = playerRef
        if (streamingState !is PlayingState) {
            player?.stop()
        } else if (player != null) {
            // The stream's address reaches the player here: it is loaded and played as soon as
            // the repository reports it.
            player.setMediaItem(MediaItem.fromUri(streamingState.url))
            // The item is set and prepared on each entry into PlayingState. playWhenReady then
            // starts playback once buffering allows.
            player.prepare()
            player.playWhenReady = true
        }
        // Cleanup is left to the Unit-keyed effect below, so moving between states never releases
        // the player.
        onDispose { }
    }
    // The Unit key means this disposes only when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            playerRef?.release()
            // Clearing the reference means a later composition builds a new player instead of
            // reusing a released one.
            playerRef = null
        }
    }

    val composeModifier = Modifier
    if (isFullScreen) {
        Box(modifier = composeModifier.fillMaxSize().background(Color.Black)) {
            // This mirrors the state branching in the windowed layout below. The difference is the
            // flag passed to VideoPlayer and the lambda that toggles full screen.
            when (streamingState) {
                is PlayingState -> PlayerUi.VideoPlayer(
                    playerRef,
                    spyLog,
                    true,
                    duration,
                    position,
                    {
                        // The caller is told first, and then the local flag switches the layout
                        // back to the windowed Column.
                        onExitFullScreen()
                        isFullScreen = false
                    },
                    onStop,
                    { currentPosition.intValue = it }
                )
                is StoppedState -> showRetryButton(duration, currentPosition.intValue, onRestart)
                is ErrorState -> showStatusMessage(streamingState.kind)
                else -> showStreamingStatus(streamingState, duration)
            }
        }
    } else {
        Column(modifier = composeModifier.fillMaxSize().background(Color.Black)) {
            Box(
                modifier = composeModifier.fillMaxWidth().background(Color.Black)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Row(
                    modifier = composeModifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = onClose,
                        modifier = composeModifier.size(40.dp),
                        content = OverlayLambdas.closeIcon as @Composable () -> Unit
                    )
                    Spacer(composeModifier.width(8.dp))
                    Text(
                        getAppComponent().getString(R.string.live_feed_title),
                        color = ColorPalette.accentColor,
                        fontSize = FontSizeUnits.sp(21),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TextStyles.titleStyles
                    )
                }
            }
            // The height is the width divided by 1.7777778. For example, a 360 dp width gives
            // about 202.5 dp of height.
            Box(modifier = composeModifier.fillMaxWidth().aspectRatio(1.7777778f).background(Color.Black)) {
                when (streamingState) {
                    is PlayingState -> PlayerUi.VideoPlayer(
                        playerRef,
                        spyLog,
                        false,
                        duration,
                        position,
                        {
                            // This is the manual path into full screen, separate from the
                            // orientation effect above.
                            onEnterFullScreen()
                            isFullScreen = true
                        },
                        onStop,
                        { currentPosition.intValue = it }
                    )
                    is StoppedState -> showRetryButton(duration, currentPosition.intValue, onRestart)
                    is ErrorState -> showStatusMessage(streamingState.kind)
                    else -> showStreamingStatus(streamingState, duration)
                }
            }
            Column(modifier = composeModifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    getAppComponent().getString(R.string.player_back_to_map).uppercase(),
                    composeModifier.padding(bottom = 8.dp),
                    ColorPalette.labelColor,
                    FontSizeUnits.sp(12)
                )
                // Only clickable when the camera has a location
                val locationModifier = if (location != null) {
                    composeModifier.clickable { onLocationClick() }
                } else {
                    composeModifier
                }
                // then attaches the optional clickable to the whole row, so tapping either the pin
                // or the name calls onLocationClick.
                Row(
                    modifier = composeModifier.fillMaxWidth().then(locationModifier),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The pin and its spacer are drawn only for a non-null location, so without
                    // one the name sits flush left.
                    if (location != null) {
                        Icon(
                            painterResource(R.drawable.map_pin),
                            "View on map",
                            composeModifier.size(15.dp),
                            ColorPalette.accentColor
                        )
                        Spacer(composeModifier.width(8.dp))
                    }
                    Text(
                        cameraName,
                        color = ColorPalette.accentColor,
                        fontSize = FontSizeUnits.sp(14),
                        fontWeight = FontWeight.Medium,
                        fontFamily = TextStyles.headingStyles
                    )
                }
            }
        }
    }
}
