/*
 * Chooses and renders the composable for one camera form setting by switching on its type. Each
 * branch gets the part of the constructor's values, option lists, labels and callbacks that it
 * needs. Because the class is itself a composable function type, an instance can be passed
 * wherever composable content is expected and rendered by invoking it. Every branch takes its
 * tooltip and read-more text from the same labels, and types not handled here render nothing.
 */
package app.settings.ui2

import app.camera.settings.CameraNameAndIconModel
import app.camera.settings.CameraSettingsFormViewModel
import app.camera.settings2.CameraFormSettingModel
import app.camera.settings2.OptionModel
import app.camera.settings2.TextValue
import app.settings.ui.SettingActionRow
import app.settings.ui.SettingToggle
import app.settings.ui.SettingToggleRow
import app.settings.ui.SettingValueRow
import app.bridge.FunctionRefAdapter
import app.injection2.IndexedActionReference
import references.SettingsChangeReference
import labels.SettingLabels
import time.TimeOption
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Renders one setting of the camera settings form according to its type.
internal class SettingContent(
    private val item: CameraFormSettingModel,
    private val currentValue: Any?,
    private val options: List<OptionModel>,
    private val labels: SettingLabels,
    private val onValueChanged: (String, Any) -> Unit,
    private val enabled: Boolean,
    private val state: CameraSettingsFormViewModel,
    private val optionsProvider: () -> List<TimeOption>,
    private val minutesList: ArrayList<TimeOption>,
    private val onHoursChanged: (String, Any) -> Unit,
    private val onMinutesChanged: (String, Any) -> Unit,
    private val primaryList: ArrayList<Any>,
    private val secondaryList: ArrayList<Any>,
    private val onPrimaryChanged: (String, Any) -> Unit,
    private val onSecondaryChanged: (String, Any) -> Unit,
    private val checkEnabled: (Any) -> Boolean,
    private val onToggle: (String, Boolean) -> Unit,
    private val valueState: MutableState<CameraNameAndIconModel?>,
    private val onTextChanged: (String, String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (item.type) {
            SettingType.CHOICE -> {
                showChoiceSetting(
                    settingId = item.settingId,
                    title = item.displayText,
                    value = currentValue,
                    optionList = options,
                    expanded = false,
                    tooltipText = labels.tooltip,
                    readMoreText = labels.readMore,
                    onItemClick = onValueChanged,
                    enabled = enabled
                )
            }

            SettingType.BOOLEAN -> {
                // Only an actual Boolean true counts as checked. Null, false or any other type,
                // such as the string "true", shows as unchecked.
                val checked = currentValue == true
                val isEnabled = !item.isDisabled
                // This branch wires callbacks built from state rather than the constructor's
                // onToggle and checkEnabled. remember(state) keeps the same reference objects
                // across recompositions until state changes.
                SettingToggle(
                    settingId = item.settingId,
                    title = item.displayText,
                    checked = checked,
                    isEnabled = isEnabled,
                    tooltipText = labels.tooltip,
                    readMoreText = labels.readMore,
                    onToggle = remember(state) { SettingsChangeReference(state, 11) },
                    uiStates = state.settingToggleStates,
                    isControlEnabled = remember(state) { FunctionRefAdapter(state, 6) },
                    enabled = enabled
                )
            }

            SettingType.ACTION -> {
                SettingToggleRow(
                    title = item.displayText,
                    tooltipText = labels.tooltip,
                    readMoreText = labels.readMore,
                    onClick = remember(state) { IndexedActionReference(state, 3) },
                    enabled = enabled
                )
            }

            SettingType.TIME -> {
                // The hour options are fetched again on each composition of this branch, while the
                // minutes come from the fixed minutesList.
                val hourList = optionsProvider()
                // Anything other than a Map becomes null, which leaves showTimeSetting with no
                // stored hour or minute. The key and value types are not checked at runtime.
                val map = currentValue as? Map<String, Any>
                showTimeSetting(
                    settingId = item.settingId,
                    title = item.displayText,
                    hoursList = hourList,
                    minutesList = minutesList,
                    currentTime = map,
                    expanded = false,
                    tooltipText = labels.tooltip,
                    readMoreText = labels.readMore,
                    onHoursChanged = onHoursChanged,
                    onMinutesChanged = onMinutesChanged,
                    enabled = enabled
                )
            }

            SettingType.DUAL_NUMBER -> {
                // Both number lists and the raw current value are passed through unchanged;
                // TimeSettingRow interprets currentValue itself.
                TimeSettingRow(
                    settingId = item.settingId,
                    title = item.displayText,
                    primaryList = primaryList,
                    secondaryList = secondaryList,
                    expanded = false,
                    tooltip = labels.tooltip,
                    readMoreText = labels.readMore,
                    onPrimaryClick = onPrimaryChanged,
                    onSecondaryClick = onSecondaryChanged,
                    currentChoice = currentValue,
                    enabled = enabled
                )
            }

            SettingType.ACTION_WITH_STATE -> {
                val settingId: String = item.settingId
                val key =
                    TextValue(settingId)
                // Wraps the id in TextValue before asking the predicate. This local shadows the
                // checkEnabled property for the rest of the branch, so checked below receives the
                // Boolean result.
                val checkEnabled = checkEnabled(key as Any)
                SettingActionRow(
                    settingId = item.settingId,
                    title = item.displayText,
                    description = item.actionLabel,
                    isDisabled = !item.isDisabled,
                    showThemeTag = item.isSet,
                    tooltip = labels.tooltip,
                    readMoreText = labels.readMore,
                    onToggle = onToggle,
                    checked = checkEnabled
                )
            }

            SettingType.VALUE_PAIR -> {
                // Reading the MutableState here subscribes this composition to it, so a new model
                // recomposes the row. A null model or a null name shows an empty string.
                val name = valueState.value
                SettingValueRow(
                    settingId = item.settingId,
                    value = name?.name.orEmpty(),
                    title = item.displayText,
                    onTextChanged = onTextChanged,
                    tooltip = labels.tooltip,
                    readMoreText = labels.readMore,
                    enabled = false
                )
            }

            else -> Unit
        }
    }
}
