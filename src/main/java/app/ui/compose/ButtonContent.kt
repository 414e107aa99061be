/*
 * Draws the label for one of two button styles, chosen by the integer given at construction: 0
 * gives a bold uppercase label in the on-primary color using the Material 3 Text, and any other
 * value gives a medium-weight uppercase label in the primary color using the Material Text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette
import java.util.Locale

/**
 * Button content component
 */
class ButtonContent(private val variant: Int) {

    companion object {
        @JvmField val PrimaryButtonContent = ButtonContent(0)
        @JvmField val OutlinedButtonContent = ButtonContent(1)
    }

    @Composable
    fun invoke(scope: RowScope) {
        when (variant) {
            0 -> {
                Text(
                    text = stringResource(2131952844).uppercase(Locale.ROOT),
                    color = ColorPalette.onPrimary,
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.medium
                    )
                )
            }
            else -> {
                // The explicit size, weight and font override those fields of body1, so only its
                // remaining settings apply.
                MaterialText(
                    text = stringResource(2131952922).uppercase(Locale.ROOT),
                    color = ColorPalette.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = AppFonts.medium,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
