/*
 * Draws one setting as a row holding a titled tooltip and a switch, and reports every flip to
 * onStateChanged with the setting id. The switch keeps its own state, which starts from checked.
 * When checkSettingChangeRequiresConfirmation reports that a change needs confirming, the switch
 * shows the value held in the shared confirm list instead. The caller then settles the final value
 * by updating that list's flow.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.camera.settings2.TextValue
import app.compose.wrappers.AppSwitch

@Composable
public fun SettingToggle(settingId: String, title: String, checked: Boolean, enabled: Boolean, tooltipText: String, readMoreText: String, onStateChanged: (String, Boolean) -> Unit, toggleConfirmListState: StateFlow<Map<TextValue, MutableStateFlow<Boolean>>>, checkSettingChangeRequiresConfirmation: (Pair<TextValue, Boolean>) -> Boolean, tooltipEnabled: Boolean): Unit {
    val toggleConfirmList by toggleConfirmListState.collectAsState()
    // Remembered with no key, so a new checked value later on does not reset this state, except
    // through the confirmation branch below.
    var isChecked = remember { mutableStateOf(checked) }
    // While a change of this setting awaits confirmation, show the value held in the confirm list
    if(checkSettingChangeRequiresConfirmation(TextValue(settingId) to checked)) {
        // If the confirm list has no entry for this id, the switch falls back to checked.
        isChecked.value = toggleConfirmList[TextValue(settingId)]?.value ?: checked
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TitledToolTip(Modifier.weight(1f), title, tooltipText, readMoreText, tooltipEnabled)

        AppSwitch(
            checked = isChecked.value,
            onCheckedChange = { newValue ->
                if(!checkSettingChangeRequiresConfirmation(TextValue(settingId) to newValue)) {
                    isChecked.value = newValue
                }
                onStateChanged(settingId, newValue)
            },
            enabled = enabled
        )
    }
}
