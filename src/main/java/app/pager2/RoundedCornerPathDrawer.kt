/*
 * Builds one path from the selected sides and strokes it in a single call, with the Dp stroke
 * width and corner radius converted to pixels through the draw scope's density.
 */
package app.pager2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Strokes the selected sides of the draw area, rounding each corner where two selected sides meet.
internal class RoundedCornerPathDrawer(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val top: Boolean,
    private val start: Boolean,
    private val end: Boolean,
    private val bottom: Boolean,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit {
        val strokePx = drawScope.run { strokeWidth.toPx() }
        val radiusPx = drawScope.run { cornerRadius.toPx() }
        val w = drawScope.size.width
        val h = drawScope.size.height
        val path = Path()
        // The top side runs left to right, starting radiusPx in from any selected neighbouring
        // side, with each corner arc inside a 2·radiusPx square. For example, with w = 100, radius
        // 8 and end selected, the line stops at x = 92 and the arc square spans x 84..100.
        if (top) {
            path.moveTo(if (!start) 0f else radiusPx, 0f)
            if (start) {
                val d = 2 * radiusPx
                path.arcTo(Rect(0f, 0f, d, d), 180f, 90f, false)
            }
            path.lineTo(w - if (!end) 0f else radiusPx, 0f)
            if (end) {
                val d = 2 * radiusPx
                path.arcTo(Rect(w - d, 0f, w, d), 270f, 90f, false)
            }
        }
        // Each side edge is its own subpath, cut short by radiusPx at any end that meets a
        // selected top or bottom, so it stops where that corner's arc is.
        if (end) {
            path.moveTo(w, if (!top) 0f else radiusPx)
            path.lineTo(w, h - if (!bottom) 0f else radiusPx)
        }
        // The bottom side is traced right to left, mirroring the top: arcs start at 0° and 90°.
        if (bottom) {
            path.moveTo(w - if (!end) 0f else radiusPx, h)
            if (end) {
                val d = 2 * radiusPx
                path.arcTo(Rect(w - d, h - d, w, h), 0f, 90f, false)
            }
            path.lineTo(if (!start) 0f else radiusPx, h)
            if (start) {
                val d = 2 * radiusPx
                path.arcTo(Rect(0f, h - d, d, h), 90f, 90f, false)
            }
        }
        if (start) {
            path.moveTo(0f, h - if (!bottom) 0f else radiusPx)
            path.lineTo(0f, if (!top) 0f else radiusPx)
        }

        drawScope.drawPath(
            path = path,
            color = color,
            style = Stroke(width = strokePx),
        )
    }
}
