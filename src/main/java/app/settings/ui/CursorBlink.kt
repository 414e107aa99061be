/*
 * Flashes a light grey rectangle once behind the given content, fading it in from transparent and
 * back out, then reports the end through onBlinkStop.
 */
package app.settings.ui

import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun cursorBlink(
    modifier: Modifier,
    visible: Boolean,
    onBlinkStop: () -> Unit,
    content: @Composable () -> Unit
) {
    val color = remember { Animatable(Color.Transparent) }
    // Keyed on Unit, the effect runs once while the composable stays in composition, so later
    // changes to visible start no blink. onBlinkStop is called even when visible was false.
    LaunchedEffect(Unit) {
        if (visible) {
            color.animateTo(Color.LightGray)
            color.animateTo(Color.Transparent)
        }
        onBlinkStop()
    }
    // The animated colour is drawn behind the caller's modifier and content.
    Box(Modifier.background(color.value, RectangleShape)) {
        Box(modifier) {
            content()
        }
    }
}
