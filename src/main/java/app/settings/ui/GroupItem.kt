/*
 * Shows a settings group as a transparent, clickable surface. Taps go to onPress, and the content
 * comes from SettingsContent, which is invoked directly with currentComposer.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import app.maps.model.Group2
import app.ui.compose.SettingsContent

@Composable
fun GroupItem(
    groupModel: Group2,
    onPress: () -> Unit
) {
    Surface(onClick = onPress, color = Color.Transparent) {
        SettingsContent(groupModel, 0).invoke(currentComposer, 0)
    }
}
