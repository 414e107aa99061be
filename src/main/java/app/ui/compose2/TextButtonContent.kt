/*
 * Renders a text button's label on a single line, ellipsized, in the app font at 17 sp,
 * upper-cased first when asked.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.colorResource
import app.settings.ui.FontSizeUnits
import app.theme.AppFonts
import java.util.Locale

@Composable
fun RowScope.TextButtonContent(
    variant: Int,
    uppercase: Boolean,
    label: String
){
    // Upper-casing uses the device's default locale, so the result can differ by language.
    val text = if (uppercase) label.uppercase(Locale.getDefault()) else label

    // Variant 0 uses the Material labelLarge style and leaves the color to defaults. Any other
    // variant sets a fixed color resource and applies no style.
    when(variant) {
        0 -> {
            Text(
                text = text,
                fontSize = FontSizeUnits.sp(17),
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
        }

        else -> {
            Text(
                text = text,
                color = colorResource(2131100506),
                fontSize = FontSizeUnits.sp(17),
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
