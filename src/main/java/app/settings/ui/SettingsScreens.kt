/*
 * Provides a screen for editing a group's name, built from the group held in the view model's
 * state flow. The screen keeps two pieces of local state: the edited text, and a flag that enables
 * the primary button. Typing in SettingButton goes through onToggle, which updates both. The
 * primary button then passes the current text to onSettingChanged. The other button calls
 * onConfirm directly, whatever has been typed.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.group.GroupSettingViewModel
import app.group.state.GroupSettingState
import app.theme.ColorConstants
import app.theme.TextStyles
import app.ui.PrimaryButton
import app.ui.TitledButton
import app.ui.appStrings

@Composable
fun SettingsScreen(settingViewModel: GroupSettingViewModel, onSettingChanged: (String) -> Unit, onConfirm: () -> Unit) {
    val state: GroupSettingState by settingViewModel.state.collectAsState()
    val setting = state.group
    // Seeded only on first composition, with no key, so a later change to the group's name does not
    // reset text the user has typed. No group starts as an empty string.
    val settingText = remember { mutableStateOf(setting?.groupName ?: "") }
    // Starts as false, so the primary button stays disabled until the first edit.
    val toggleChecked = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.background(ColorConstants.screenBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Footer()

        // With fill set to false, the weight lets the box take at most the leftover height without
        // being stretched to fill it.
        Box(modifier = Modifier.fillMaxWidth().weight(1f, fill = false).padding(horizontal = 20.dp, vertical = 10.dp)) {
            val value = settingText.value
            val title = appStrings().getString(2131952903)
            // The done button is only enabled once the text differs from the stored setting
            val onToggle: (String) -> Unit = remember(setting) { { newText ->
                settingText.value = newText
                toggleChecked.value = newText != (setting?.groupName ?: "")
            } }
            SettingButton(value, title, onToggle)
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.End) {
            Row {
                val textButtonColors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent)
                // This button is always enabled and does not look at the typed text.
                TitledButton(
                    btnTitle = appStrings().getString(2131952907).uppercase(),
                    uppercase = true,
                    enabled = true,
                    btnClickEvent = onConfirm,
                    bgColor = textButtonColors
                )

                Spacer(modifier = Modifier.width(5.dp))

                val enabled = toggleChecked.value
                PrimaryButton(
                    text = appStrings().getString(2131951996).uppercase(),
                    uppercase = true,
                    enabled = enabled
                ) {
                    // The text is read from the state when the button is clicked, so the latest
                    // edit is sent even if this lambda was built earlier.
                    onSettingChanged(settingText.value)
                }
            }
        }

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Shows the screen's heading in white title font. SettingsScreen places it first in its column,
 * above the text field.
 */
@Composable
fun Footer() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(
            appStrings().getString(2131952867),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontSize = 26.sp,
            fontWeight = FontWeight(500),
            fontFamily = TextStyles.titleFont,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h3)
    }
}

/**
 * Draws a full-width text field that keeps no state of its own. The caller must write each new
 * value back into text, or the typed characters will not appear.
 */
@Composable
fun SettingButton(text: String, label: String, onValueChange: (String) -> Unit) {
    val textStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.bodyFont,
        lineHeight = 18.sp
    )
    // The disabled and error indicator colors match the field background, so the underline blends
    // into the field in those states.
    val colors = TextFieldDefaults.colors(
        disabledTextColor = ColorConstants.disabledText,
        focusedContainerColor = ColorConstants.fieldFocused,
        unfocusedContainerColor = ColorConstants.fieldBackground,
        disabledContainerColor = ColorConstants.fieldBackground,
        errorContainerColor = ColorConstants.fieldBackground,
        disabledIndicatorColor = ColorConstants.fieldBackground,
        errorIndicatorColor = ColorConstants.fieldBackground
    )
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = textStyle,
        label = { Text(label) },
        colors = colors
    )
}
