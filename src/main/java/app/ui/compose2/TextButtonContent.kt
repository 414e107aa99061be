package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.camera.ui.ColorResources
import app.settings.ui.FontSizeUnits
import app.theme.TextStyles
import java.util.Locale
import app.textfield.Q0_2
import app.textfield.S0_2

@Composable
fun RowScope.TextButtonContent(
    variant: Int,
    uppercase: Boolean,
    label: String
){
    // Uppercasing follows the device's default locale, so case rules change with the user's
    // language.
    val text = if (uppercase) label.uppercase(Locale.getDefault()) else label

    // Variant 0 takes its style from the composition local; any other value uses a fixed color
    // instead.
    when(variant) {
        0 -> {
            // Throws ClassCastException if the current value is not a Q0_2.
            val holder = S0_2.a.current as Q0_2
            // Single line without wrapping, so long labels end in an ellipsis.
            Text(
                text = text,
                fontSize = FontSizeUnits.sp(17),
                fontFamily = TextStyles.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = holder.b.m
            )
        }

        else -> {
            Text(
                text = text,
                color = ColorResources.colorOf(2131100506),
                fontSize = FontSizeUnits.sp(17),
                fontFamily = TextStyles.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
