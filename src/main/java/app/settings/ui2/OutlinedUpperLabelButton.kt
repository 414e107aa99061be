/*
 * Renders an uppercased label in 14 sp medium text in the theme font family, and uses a localized
 * string resource in place of the given text when shouldCapitalize is set.
 */
package app.settings.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.ui.localStrings
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun OutlinedUpperLabelButton(
    text: String,
    shouldCapitalize: Boolean,
    isEnabled: Boolean
) {
    // When shouldCapitalize is true, the text argument is ignored entirely and the string resource
    // is shown instead.
    val displayText =
        (if (shouldCapitalize) localStrings().getString(R.string.game_label) else text).uppercase()
    val labelStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = TextStyles.fontFamily
    )

    // With shouldCapitalize true, the color is TEXT whether enabled or not; otherwise isEnabled
    // picks WHITE over INPUT_BG.
    val color = if (isEnabled) {
        if (shouldCapitalize) ColorPalette.TEXT else ColorPalette.WHITE
    } else {
        if (shouldCapitalize) ColorPalette.TEXT else ColorPalette.INPUT_BG
    }

    Text(
        text = displayText,
        color = color,
        style = labelStyle
    )
}
