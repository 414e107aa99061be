/*
 * Collects Compose content lambdas for screen layouts: a pager text item, a bordered tag chip,
 * icons and picker images. Each value is created once and rendered wherever a slot is filled with
 * it. Text colors come from color resources or PaletteMain, and strings come from localStrings()
 * at composition. Every icon and image passes a null content description, so accessibility
 * services skip them. The pickerThumb lambda layers two drawables in a Box.
 */
package app.ui6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.settings.ui.AppDimens
import app.theme.PaletteMain
import app.theme.TextStyles
import app.typography.AppThemeLocal
import app.ui.localStrings
import java.util.Locale

/**
 * Composable lambdas used in screen layouts
 */
object ScreenContent {
    /**
     * The explicit fontSize and fontFamily arguments override the matching fields of the valueS11
     * style, while the style's other fields still apply.
     */
    val pagerItem: @Composable () -> Unit = {
        Text(
            text = localStrings().getString(2131952896),
            color = colorResource(2131099807),
            fontSize = AppDimens.constDefaultFontSize(16),
            fontFamily = TextStyles.body,
            style = AppThemeLocal.current.valueS11,
        )
    }

    /**
     * The row fills the full width, but the box inside wraps its content, so the chip sits at the
     * row's start.
     */
    val chip: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            val stroke = BorderStroke(1.dp, PaletteMain.tagBorder)
            // One radius shapes both the background and the border, so the outline follows the
            // fill exactly.
            val cornerRadius = 6.dp
            // Modifier order matters here. The background and border are drawn first, and padding
            // comes last, so the text is inset 11dp horizontally and 7dp vertically inside the
            // drawn tag.
            Box(
                modifier = Modifier
                    .background(
                        color = PaletteMain.tagBackground,
                        RoundedCornerShape(cornerRadius)
                    )
                    .border(stroke, RoundedCornerShape(cornerRadius))
                    .padding(11.dp, 7.dp),
            ) {
                // Uppercases with the device default locale, so locale-specific case rules apply;
                // the argument-less uppercase() used elsewhere applies invariant rules.
                Text(
                    text = localStrings().getString(2131952859)
                        .uppercase(Locale.getDefault()),
                    style = TextStyle(
                        color = PaletteMain.tagText,
                        fontFamily = TextStyles.termina
                    )
                )
            }
        }
    }

    /**
     * Draws the Close vector tinted with a color resource.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Close,
            contentDescription = null,
            tint = colorResource(2131099706),
        )
    }

    /**
     * Draws a drawable resource at its intrinsic size.
     */
    val pickerDrop: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = 2131231201),
            contentDescription = null,
        )
    }

    val pickerDown: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = 2131231185),
            contentDescription = null,
        )
    }

    /**
     * Box stacks its children in order, so the second image is drawn over the first.
     */
    val pickerThumb: @Composable () -> Unit = {
        Box {
            // This image sits at the box's top-start and is drawn first.
            Image(
                painter = painterResource(id = 2131231187),
                contentDescription = null,
            )
            // Drawn on top of the first image and centered within the box.
            Image(
                painter = painterResource(id = 2131231186),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }

    /**
     * Draws AppIcons.Close with the same tint resource as closeIcon.
     */
    val menuUp: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Close,
            contentDescription = null,
            tint = colorResource(2131099706),
        )
    }

    /**
     * Draws AppIcons.Close with the same tint resource as closeIcon and menuUp.
     */
    val menuDown: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Close,
            contentDescription = null,
            tint = colorResource(2131099706),
        )
    }
}
