/*
 * Provides ready-made Compose content lambdas for Material3 slider thumbs and button labels, to be
 * passed into the thumb and content slots of sliders and buttons. The thumb lambdas draw a fixed
 * 12dp circle filled from a color resource. The label lambdas are RowScope extensions, so they fit
 * a button's row content, and each renders an uppercased string resource in the termina font. The
 * opt-in is required because SliderState is an experimental Material3 API.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.ui.AppDimens
import app.theme.PaletteMain
import app.theme.TextStyles
import app.ui.localStrings
import app.ui.rememberStrings

/**
 * Composable lambdas for slider thumbs and button labels
 */
@OptIn(ExperimentalMaterial3Api::class)
object ActionButtonContent {
    /**
     * Ignores the SliderState it receives, so the thumb looks the same at every slider value: a 12
     * by 12 dp circle, because the background is clipped to CircleShape.
     */
    val iconRow: @Composable (SliderState) -> Unit = {
        Box(
            Modifier
                .size(12.dp, 12.dp)
                .background(color = colorResource(2131099706), shape = CircleShape)
        )
    }

    /**
     * Passes no color, so Text takes the color from the style and, since that is unspecified, from
     * the surrounding content color that the enclosing button provides; it also reads strings
     * through localStrings(), whereas the other two labels use rememberStrings().
     */
    val primaryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = localStrings().getString(2131953190).uppercase(),
            style = TextStyle(
                fontWeight = FontWeight.k,
                fontSize = AppDimens.constDefaultFontSize(17),
                fontFamily = TextStyles.termina
            )
        )
    }

    /**
     * Matches primaryButton in weight, 17 size and font, but sets an explicit
     * PaletteMain.buttonLabel color, so it does not follow the enclosing button's content color.
     */
    val secondaryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = rememberStrings().getString(2131953157).uppercase(),
            color = PaletteMain.buttonLabel,
            style = TextStyle(
                fontWeight = FontWeight.k,
                fontSize = AppDimens.constDefaultFontSize(17),
                fontFamily = TextStyles.termina
            )
        )
    }

    /**
     * Same label pattern with a fixed color and a smaller 15 font size, compared with 17 for the
     * other two labels.
     */
    val tertiaryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = rememberStrings().getString(2131952256).uppercase(),
            color = Color.d,
            style = TextStyle(
                fontWeight = FontWeight.k,
                fontSize = AppDimens.constDefaultFontSize(15),
                fontFamily = TextStyles.termina
            )
        )
    }

    // Same thumb as iconRow, centered inside the surrounding box
    fun BoxScope.centeredThumb(): @Composable (SliderState) -> Unit = {
        Box(
            Modifier
                .size(12.dp, 12.dp)
                .align(Alignment.Center)
                .background(color = colorResource(2131099706), shape = CircleShape)
        )
    }
}
