/*
 * Draws a horizontal rule strokeWidth dp thick in a color stored as raw bits. Kind 0 draws it
 * along the bottom edge after the content, and every other kind draws it along the top edge
 * without calling drawContent. Either way the stroke is centred half its width in from the edge,
 * so it stays inside the bounds.
 */
package app.evvaria

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * color holds a Compose Color's packed value, which is rebuilt with Color(ULong) on each draw.
 */
class DividerDrawLambda(
    val strokeWidth: Float,
    val kind: Int,
    val color: Long
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Line along the bottom edge, drawn over the content.
            0 -> {
                val scope = p1 as ContentDrawScope
                with(scope) {
                    drawContent()
                    val strokePx = Dp(strokeWidth).toPx()
                    // Example: strokeWidth 2 at density 3 gives strokePx 6. On a 100px-high area,
                    // lineY is then 97, and the stroke covers 94 to 100.
                    val lineY = size.height - strokePx / 2
                    drawLine(
                        color = Color(color.toULong()),
                        start = Offset(0.0f, lineY),
                        end = Offset(size.width, lineY),
                        strokeWidth = strokePx
                    )
                }
            }

            // Line along the top edge.
            else -> {
                val scope = p1 as DrawScope
                with(scope) {
                    val strokePx = Dp(strokeWidth).toPx()
                    // The line sits at half the stroke width, so with a 6px stroke it is drawn at
                    // y 3 and covers 0 to 6.
                    drawLine(
                        color = Color(color.toULong()),
                        start = Offset(0.0f, Dp(strokeWidth).toPx() / 2),
                        end = Offset(size.width, Dp(strokeWidth).toPx() / 2),
                        strokeWidth = strokePx
                    )
                }
            }
        }
    }
}
