/*
 * Draws a full-width warning card: a row whose border and icon tint both use the md_error color,
 * beside a column holding an HTML title and an optional plain subtitle.
 */
@file:JvmName("InfoCard")

package app.ui

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.camera.ui.htmlTextWithDefaults
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon

@Composable
internal fun showInfoCard(
    title: String,
    subtitle: String?,
    enabled: Boolean = true
) {
    // Border and background share the same 5 dp rounded shape so their corners match, and padding
    // comes last so the 16 dp inset lies inside both.
    Row(
        modifier = Modifier
            .border(1.dp, colorResource(R.color.md_error), RoundedCornerShape(5.dp))
            .fillMaxWidth(1.0f)
            .background(colorResource(R.color.md_theme_onError_dark), RoundedCornerShape(5.dp))
            .padding(16.dp),

        ) {
        // The 2 dp top padding shifts the icon down relative to the top of the text column.
        Icon(painterResource(R.drawable.ic_warning_frame), "ic_warning_frame", modifier = Modifier.padding(top = 2.dp), tint = colorResource(
            R.color.md_error
        ) )
        Column(
            modifier = Modifier.padding(start=10.dp)
        ) {
            // The title goes to the shared HTML helper with the NoEntryHeaderText appearance,
            // while the subtitle below uses plain Text.
            htmlTextWithDefaults(

                htmlText = title,
                textAppearance = R.style.NoEntryHeaderText
            )
            // A null subtitle leaves the title alone in the column.
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = ColorPalette.argbColor13,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
