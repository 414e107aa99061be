/*
 * Adds a scrollbar drawn behind the content from scrollState, or returns the receiver unchanged
 * when visible is false, which is the default. The BorderDrawer is remembered per scrollState and
 * color, so it is rebuilt only when either of them changes.
 */
package app.settings.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.BorderDrawer

@Composable
fun Modifier.verticalColumnScrollbar(
    scrollState: ScrollState,
    visible: Boolean = false,
    color: Color
): Modifier {
    if(!visible) { return this }
    val drawer = remember(
        scrollState,
        color,
    ) {
        BorderDrawer(
            scrollState,
            isVertical = false,
            rightPadding = 4.dp,
            thumbWidth = 12.dp,
            cornerRadius = 4.dp,
            backgroundColor = Color.Transparent,
            thumbColor = color
        )
    }
    return drawBehind(drawer)
}
