package app.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.locale.StringProvider
import app.ui.getStringProvider

/** A text in [color] at [fontSize]: the schedule-mode labels. */
@Composable
fun ColoredText(text: String, color: Color, fontSize: TextUnit) {
    Text(text, color = color, fontSize = fontSize)
}

/** The app's string provider, as the schedule composables name it. */
@Composable
fun localizer(): StringProvider = getStringProvider()
