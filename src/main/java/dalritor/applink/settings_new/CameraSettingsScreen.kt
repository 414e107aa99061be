/*
 * Builds the camera settings screen from the view model's Compose states. Any pending dialog from
 * settingsRouter is drawn first. Each setting goes to SettingRow, which picks the widget by the
 * setting's type and gets its current value from the values map, keyed by TextValue(settingId). A
 * change comes back through a callback that already carries the setting's id.
 */
package dalritor.applink.settings_new

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.settings2.CameraFormSettingModel
import app.camera.settings2.SettingType
import app.camera.settings2.TextValue
import app.theme.ColorPalette

/**
 * The camera settings screen: the camera's name, then each section of the settings form with its
 * settings - a switch for an on/off setting, the options of a choice (the current one marked),
 * the current value of any other. A change goes to the form's view model (updateSettingValue),
 * which keeps it until the toolbar's save; its dialogs are drawn from the fragment's dialog
 * controller.
 */
@Composable
fun CameraSettingsScreen(fragment: CameraSettingsFragmentNew) {
    val viewModel = fragment.cameraSettingsViewModel
    // A non-null event is shown again on each composition for as long as the router keeps it; null
    // draws no dialog.
    val dialog by fragment.settingsRouter.events.collectAsState()
    dialog?.let { fragment.settingsRouter.ShowDialog(it) }
    // Read once per composition; a setting with no entry in the map gets null as its value.
    val values = viewModel.settingValuesState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The name is drawn only when cameraNameAndIcon holds a value.
        viewModel.cameraNameAndIcon.value?.let { Text(it.name, color = ColorPalette.argbColor23, fontSize = 21.sp) }
        viewModel.settingGroups.value.forEach { section ->
            Text(section.displayText, color = ColorPalette.argbColor23, fontSize = 17.sp, modifier = Modifier.padding(top = 12.dp))
            // The callback closes over settingId, so SettingRow only reports the new value.
            section.settings.forEach { setting -> SettingRow(setting, values[TextValue(setting.settingId)]) { value ->
                viewModel.updateSettingValue(value, setting.settingId)
            } }
        }
    }
}

/**
 * A disabled setting is still shown, but its switch or options ignore input.
 */
@Composable
private fun SettingRow(setting: CameraFormSettingModel, value: Any?, onChange: (Any) -> Unit) {
    val enabled = !setting.isDisabled
    when (setting.type) {
        SettingType.BOOLEAN -> Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(setting.displayText, color = ColorPalette.argbColor23, modifier = Modifier.weight(1f))
            // Checked only when the value is exactly Boolean true; null, or a string "true", shows
            // as off.
            Switch(checked = value == true, onCheckedChange = { onChange(it) }, enabled = enabled)
        }
        SettingType.CHOICE -> Column {
            Text(setting.displayText, color = ColorPalette.argbColor23)
            // The whole row handles the tap, with onClick = null on the radio, and the row is
            // marked selected when option.value equals the current value.
            setting.options.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onChange(option.value) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = option.value == value, onClick = null, enabled = enabled)
                    Text(option.displayText, color = ColorPalette.argbColor23, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
        else -> Row(modifier = Modifier.fillMaxWidth()) {
            Text(setting.displayText, color = ColorPalette.argbColor23, modifier = Modifier.weight(1f))
            // Shows the matching option's text, else the value's toString, else an empty string: 5
            // with no options shows "5", and null shows "".
            Text(setting.options.firstOrNull { it.value == value }?.displayText ?: value?.toString().orEmpty(), color = ColorPalette.argbColor23)
        }
    }
}
