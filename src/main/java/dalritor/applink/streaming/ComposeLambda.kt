package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.camera.ui.showCameraStream
import app.compose.layout.compose
import dalritor.applink.streaming.StreamingPlayerFragment
import streaming.FragmentActionCallback

/**
 * A screen's composable content, chosen by [kind], for the fragment or view that builds it
 * ([receiver]). Kind 14 is the live stream player of [StreamingPlayerFragment].
 */
class ComposeLambda(val receiver: Any?, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            14 -> composer.compose { StreamingPlayerScreen(receiver as StreamingPlayerFragment) }
        }
    }
}

/**
 * The player fed by the fragment's view model; each control hands on to the fragment's action of
 * the same order (close, stop, restart, enter and leave full screen, the location row, confirm and
 * dismiss the map dialog).
 */
@Composable
private fun StreamingPlayerScreen(fragment: StreamingPlayerFragment) {
    val viewModel = fragment.streamingViewModel
    val streamingState by viewModel.streamingStateFlow.collectAsState()
    val cameraName by viewModel.cameraNameState.collectAsState()
    val location by viewModel.currentCameraLocationState.collectAsState()
    val maxSeconds by viewModel.maxSecondsState.collectAsState()
    val remainingSeconds by viewModel.publicRemainingSeconds.collectAsState()
    val mapDialogVisible by viewModel.stopDialogVisibleState.collectAsState()
    showCameraStream(
        streamingState,
        cameraName,
        location,
        maxSeconds,
        remainingSeconds,
        fragment.logger,
        mapDialogVisible,
        FragmentActionCallback(fragment, 0),
        FragmentActionCallback(fragment, 1),
        FragmentActionCallback(fragment, 2),
        FragmentActionCallback(fragment, 3),
        FragmentActionCallback(fragment, 4),
        FragmentActionCallback(fragment, 5),
        FragmentActionCallback(fragment, 6),
        FragmentActionCallback(fragment, 7),
    )
}
