package app.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.ui.showCameraStream
import app.compose.lambda.SheetContentType
import app.compose.layout.compose
import app.model.LoadingState
import app.profile.communications.ComposableHolder
import app.profile.communications.ProfileModificationCommunicationsViewModel
import app.profile.communications.ProfileNavigationJob
import app.ui.Button
import app.ui.SecondaryButton
import dalritor.applink.R
import dalritor.applink.streaming.StreamingPlayerFragment
import streaming.FragmentActionCallback

/**
 * A screen's composable content, chosen by [kind], for the fragment or view that builds it
 * ([receiver]). Kind 5 is the communications screen's opt-out sheet
 * ([ProfileModificationCommunicationsViewModel]); kind 14 is the live stream player of
 * [StreamingPlayerFragment].
 */
class ComposeLambda(val receiver: Any?, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            5 -> composer.compose { CommunicationsSheet(receiver as ProfileModificationCommunicationsViewModel) }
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

/**
 * The communications screen's opt-out sheet. The view model's events (its checkbox opens the
 * sheet; back, stay and close hide it) reach the sheet through its collector (ProfileNavigationJob);
 * the sheet's hidden state goes back to the view model (FunctionHandler 17). It asks first whether
 * to leave or stay; leaving saves the opt-out, and once the account has it (AccountFlowCollector 19)
 * the sheet confirms it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun CommunicationsSheet(viewModel: ProfileModificationCommunicationsViewModel) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(
        viewModel.sheetState,
        confirmValueChange = FunctionHandler(viewModel, 17) as (ModalBottomSheetValue) -> Boolean,
        skipHalfExpanded = true,
    )
    LaunchedEffect(viewModel) { ProfileNavigationJob(viewModel, scope, sheetState).invoke(this) }
    val strings = viewModel.stringProvider
    ModalBottomSheetLayout(
        sheetContent = {
            Column(Modifier.padding(16.dp)) {
                when (viewModel.navigationState.value) {
                    SheetContentType.LEAVE_OR_STAY_SCREEN -> {
                        Text(strings.getString(R.string.communications_sheet_leave_or_stay))
                        Button(false, false, strings.getString(R.string.communications_sheet_stay), { viewModel.handleAction(LoadingState) })
                        SecondaryButton(false, false, strings.getString(R.string.communications_sheet_leave), { viewModel.updateCommunications(false) })
                    }
                    SheetContentType.CONFIRMATION_SCREEN -> {
                        Text(strings.getString(R.string.communications_sheet_confirmation))
                        Button(false, false, strings.getString(R.string.communications_sheet_close), { viewModel.handleAction(LoadingState) })
                    }
                }
            }
        },
        sheetState = sheetState,
        content = ComposableHolder.cachedLambda as @Composable () -> Unit,
    )
}
