package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.camera.ui.ActionButton
import app.maps.model.Group2
import app.ui.compose.SettingsContent

@Composable
fun GroupItem(
    groupModel: Group2,
    onPress: () -> Unit
) {
    // The transparent background means only SettingsContent draws anything visible.
    ActionButton(onClick = onPress, color = Color.Transparent) {
        SettingsContent(settingsModel = groupModel)
    }
}
