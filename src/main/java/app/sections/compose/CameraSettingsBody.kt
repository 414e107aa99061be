/*
 * Bundles the state holders and callbacks of the camera settings screen into one object whose
 * invoke draws the screen body inside the padding the scaffold supplies. Each time it composes, it
 * shows an HTML message dialog when the dialog state holds an event. It then keys a snackbar
 * effect on the current settings UI state. Finally it hands the remaining inputs to
 * showSettingsContent, which builds the settings list.
 */
package app.sections.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.Dialogs
import app.ui.lambdas.DialogController
import app.ui.lambdas.DialogEventData
import message.SettingsUiState
import selection.CameraSettingsFormSelection
import snackbar.CameraSettingsSnackBar
import viewmodel.ContactState

/**
 * Holds no logic of its own: settingsState, snackBar and settingsHolder feed the snackbar effect,
 * dialogState and dialogHelper feed the dialog, and every other field passes through to
 * showSettingsContent.
 */
class CameraSettingsBody(
    val settingsState: State<SettingsUiState?>,
    val snackBar: CameraSettingsSnackBar,
    val viewModel: ContactState,
    val nameState: MutableState<String>,
    val selectedSection: MutableIntState,
    val onChangeName: (String, String) -> Unit,
    val onItemSelected: (String, String) -> Unit,
    val onButtonClick: (String, String) -> Unit,
    val isDeleteOrFactoryReset: (String) -> Unit,
    val hoursList: () -> Unit,
    val minutesList: ArrayList<String>,
    val onHoursChanged: (String, String) -> Unit,
    val onMinutesChanged: (String, String) -> Unit,
    val durationHoursList: ArrayList<String>,
    val durationMinutesList: ArrayList<String>,
    val onDurationHoursChanged: (String, String) -> Unit,
    val onDurationMinutesChanged: (String, String) -> Unit,
    val durationSelected: CameraSettingsFormSelection,
    val targetSetting: MutableState<String?>,
    val consumeTargetSetting: () -> Unit,
    val dialogState: State<DialogEventData?>,
    val dialogHelper: DialogController,
    val settingsHolder: SnackbarHostState,
) {
    /**
     * Written as an operator so showCameraSettings can build and draw in one expression,
     * CameraSettingsBody(...)(innerPadding). A new instance is made on each recomposition of the
     * scaffold content, so nothing is kept here between frames.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // A null dialog state draws nothing. A non-null event maps its title, content, two labels
        // and two handlers one to one onto the dialog.
        dialogState.value?.let {
            // Dismissal goes to dialogHelper::dispose, separately from the two button handlers.
            Dialogs.showHtmlMessageDialog(
                title = it.title,
                message = it.content,
                negativeButton = it.negativeButtonLabel,
                positiveButton = it.positiveButtonLabel,
                negativeButtonClick = it.onNegativeButtonClick,
                positiveButtonClick = it.onPositiveButtonClick,
                onDismiss = dialogHelper::dispose
            )
        }

        // The effect is keyed on the settings state value, so it is cancelled and relaunched only
        // when that value changes, including a change to or from null. Other recompositions leave
        // the running effect alone.
        LaunchedEffect(settingsState.value) {
            SnackBarMessageEffect(snackBar, settingsState, settingsHolder)
        }
        // The leading arguments are positional, so reordering showSettingsContent's first eight
        // parameters must be mirrored here. Several named arguments also change name on the way,
        // for example onHoursChanged to onHourChanged and durationHoursList to durationHours.
        showSettingsContent(
            viewModel,
            nameState,
            selectedSection,
            onChangeName,
            innerPadding,
            onItemSelected,
            onButtonClick,
            isDeleteOrFactoryReset,
            hoursList = hoursList,
            minutesList = minutesList,
            onHourChanged = onHoursChanged,
            onMinutesChanged = onMinutesChanged,
            durationHours = durationHoursList,
            durationMinutes = durationMinutesList,
            onHoursToDurationChanged = onDurationHoursChanged,
            onMinutesToDurationChanged = onDurationMinutesChanged,
            durationSelected = durationSelected,
            targetSetting = targetSetting,
            consumeTargetSetting = consumeTargetSetting
        )
    }

}
