/*
 * Builds the camera settings screen from a Scaffold down to its list. showCameraSettings remembers
 * a snackbar host state and collects the dialog and snackbar flows into Compose state. In the
 * scaffold content it constructs CameraSettingsBody with those values and its own parameters. The
 * body calls showSettingsContent, which reads the setting groups and pending settings from the
 * view model and passes them, with the callbacks, to CameraSettingsList under the app typography.
 * showCameraHeader draws a one-line icon and name row, and getAppDependencies reaches the string
 * provider through the application context.
 */
package app.sections.compose

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import di.BaseApplication
import app.ui.lambdas.DialogController
import app.locale.StringProvider
import selection.CameraSettingsFormSelection
import app.camera.settings.CameraNameAndIconModel
import app.camera.settings.CameraSettingsFormViewModel
import snackbar.CameraSettingsSnackBar
import dalritor.applink.app.AppLinkApplication
import theme.AppTypography
import viewmodel.ContactState

/**
 * A null model still draws the row, with a null icon URL and an empty name.
 */
@Composable
fun showCameraHeader(model: CameraNameAndIconModel?) {
    Row(
        N.b_2.n(Modifier, IntrinsicSize.Max).padding(vertical = 10.dp),
        horizontalArrangement = N.k_2.a,
        verticalAlignment = I0.b_2.j
    ) {
        j4.q.a(model?.iconUrl, "", N.N0_2.m(Modifier, 40.dp), g1.l_2.a, null)
        // The elvis fallback keeps Text from receiving null. maxLines of 1 with Ellipsis cuts a
        // long camera name to a single line instead of growing the row.
        Text(
            model?.name ?: "",
            Modifier.padding(start = 14.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = app.textfield.S0_2.a.current.b.e.copy(color = colorResource(2131099789)),
        )
    }
}

/**
 * Assumes viewModel.model is a CameraSettingsFormViewModel. Any other model type makes both casts
 * below throw ClassCastException during composition.
 */
@Composable
fun showSettingsContent(
    viewModel: ContactState,
    nameState: MutableState<String>,
    selectedSection: MutableIntState,
    onChangeName: (String, String) -> Unit,
    innerPadding: PaddingValues,
    onItemSelected: (String, String) -> Unit,
    onButtonClick: (String, String) -> Unit,
    isDeleteOrFactoryReset: (String) -> Unit,
    hoursList: () -> Unit,
    minutesList: ArrayList<String>,
    onHourChanged: (String, String) -> Unit,
    onMinutesChanged: (String, String) -> Unit,
    durationHours: ArrayList<String>,
    durationMinutes: ArrayList<String>,
    onHoursToDurationChanged: (String, String) -> Unit,
    onMinutesToDurationChanged: (String, String) -> Unit,
    durationSelected: CameraSettingsFormSelection,
    targetSetting: MutableState<String?>,
    consumeTargetSetting: () -> Unit,
) {
    // The setting groups and pending settings are read once per composition and passed down as
    // plain values, so CameraSettingsList receives a snapshot and not the holders.
    val settingGroups = (viewModel.model as CameraSettingsFormViewModel).settingGroups.value
    // The list gets both currentName, the name as it stood at this composition, and nameState, the
    // holder it can write.
    var currentName = nameState.value
    var pendingKeys = (viewModel.model as CameraSettingsFormViewModel).pendingSettingsUiState.value
    val listState = P.I_2.a()
    // Wrapping the list in MaterialTheme with AppTypography makes the text styles inside resolve
    // to the app's type scale.
    MaterialTheme(typography = AppTypography) {
        CameraSettingsList(
            viewModel,
            settingGroups,
            listState,
            selectedSection,
            pendingKeys,
            currentName,
            nameState,
            onChangeName,
            onItemSelected,
            onButtonClick,
            isDeleteOrFactoryReset,
            hoursList,
            minutesList,
            onHourChanged,
            onMinutesChanged,
            durationHours,
            durationMinutes,
            onHoursToDurationChanged,
            onMinutesToDurationChanged,
            targetSetting,
            consumeTargetSetting,
        )
    }
}

/**
 * Entry point of the screen. Its parameters match CameraSettingsBody's constructor except
 * dialogState, settingsState and settingsHolder, which are produced here.
 */
@Composable
fun showCameraSettings(
    viewModel: ContactState,
    nameState: MutableState<String>,
    selectedSection: MutableIntState,
    onChangeName: (String, String) -> Unit,
    dialogHelper: DialogController,
    cameraSettingsSnackBar: CameraSettingsSnackBar,
    onItemSelected: (String, String) -> Unit,
    onButtonClick: (String, String) -> Unit,
    isDeleteOrFactoryReset: (String) -> Unit,
    hoursList: () -> Unit,
    minutesList: ArrayList<String>,
    onHoursChanged: (String, String) -> Unit,
    onMinutesChanged: (String, String) -> Unit,
    durationHoursList: ArrayList<String>,
    durationMinutesList: ArrayList<String>,
    onDurationHoursChanged: (String, String) -> Unit,
    onDurationMinutesChanged: (String, String) -> Unit,
    durationSelected: CameraSettingsFormSelection,
    targetSetting: MutableState<String?>,
    consumeTargetSetting: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions. The same instance must reach
    // both the scaffold's host slot and the body's effect. A fresh host on each pass would drop a
    // snackbar already showing.
    val settingsHolder = remember { SnackbarHostState() }
    // collectAsState turns each flow into State, so a new emission recomposes and readers see the
    // latest value.
    val dialogState = dialogHelper.dialogEvents.collectAsState()
    // The same snackBarState is both rendered by SlotContent and used as the effect key and
    // message source in CameraSettingsBody.
    val snackBarState = cameraSettingsSnackBar.message.collectAsState()
    Scaffold(
        snackbarHost = { SlotContent(settingsHolder, snackBarState) },
        containerColor = P0.r_2.g,
        content = { innerPadding ->
            CameraSettingsBody(
                snackBarState,
                cameraSettingsSnackBar,
                viewModel,
                nameState,
                selectedSection,
                onChangeName,
                onItemSelected,
                onButtonClick,
                isDeleteOrFactoryReset,
                hoursList,
                minutesList,
                onHoursChanged,
                onMinutesChanged,
                durationHoursList,
                durationMinutesList,
                onDurationHoursChanged,
                onDurationMinutesChanged,
                durationSelected,
                targetSetting,
                consumeTargetSetting,
                dialogState,
                dialogHelper,
                settingsHolder
            )(innerPadding)
        })
}

/**
 * Requires the application object to be both a BaseApplication and an AppLinkApplication;
 * otherwise a cast throws ClassCastException. It is composable because it reads LocalContext from
 * the current composition.
 */
@Composable
fun getAppDependencies(): StringProvider =
    ((LocalContext.current.applicationContext as BaseApplication) as AppLinkApplication).getStringProvider()
