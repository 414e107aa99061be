package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette
import androidx.compose.material.Button as MaterialButton

/** A screen's top bar: a back arrow at the start that calls [backAction], and the centred title. */
@Composable
fun Header(title: String, backAction: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        IconButton(onClick = backAction, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, tint = ColorPalette.iconColor)
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            color = ColorPalette.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.title
        )
    }
}

/** The same top bar under the name the invite screen uses. */
@Composable
fun ShowHeader(title: String, onPress: () -> Unit) = Header(title, onPress)

/**
 * The bar's title alone, with no back arrow: the message bar that the guest list shows under its
 * top bar while offline.
 */
@Composable
fun ShowHeader(title: String) {
    Box(modifier = Modifier.fillMaxWidth().height(40.dp)) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 16.dp),
            color = ColorPalette.titleText,
            fontSize = 14.sp,
            fontFamily = AppFonts.primary
        )
    }
}

/** The same top bar under the name the guest list screen uses. */
@Composable
fun BuildModelContinuation(title: String, onBack: () -> Unit) = Header(title, onBack)

/**
 * A filled button with the title; [primaryColor] gives it the accent title colour, [secondaryColor]
 * the accent outline.
 */
@Composable
fun Button(
    primaryColor: Boolean,
    secondaryColor: Boolean,
    title: String,
    action: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.buttonContainer)
) {
    MaterialButton(
        onClick = action,
        colors = colors,
        shape = RoundedCornerShape(6.dp),
        border = if (secondaryColor) BorderStroke(1.dp, ColorPalette.accent) else null
    ) {
        Text(
            text = title,
            color = if (primaryColor) ColorPalette.accent else ColorPalette.buttonText,
            fontFamily = AppFonts.primary,
            fontWeight = FontWeight.Bold
        )
    }
}

/** An outlined button on a transparent background, coloured as [Button]. */
@Composable
fun SecondaryButton(primaryColor: Boolean, secondaryColor: Boolean, title: String, action: () -> Unit) {
    OutlinedButton(
        onClick = action,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, if (secondaryColor) ColorPalette.accent else ColorPalette.outline)
    ) {
        Text(
            text = title,
            color = if (primaryColor) ColorPalette.accent else ColorPalette.buttonText,
            fontFamily = AppFonts.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
