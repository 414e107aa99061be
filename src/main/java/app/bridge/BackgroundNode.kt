/*
 * Paints a solid color, a brush, or both behind a node's content, filling either the whole bounds
 * or the outline of a shape, and reports that shape to semantics. For shapes other than
 * RectangleShape, draw() keeps the outline cached, keyed on size, layout direction and shape. The
 * shape's reads while building the outline are observed, and onObservedReadsChanged clears those
 * keys so that the next draw() builds the outline again.
 */
package app.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.shape
import androidx.compose.ui.unit.LayoutDirection

internal class BackgroundNode : Modifier.Node(), DrawModifierNode, ObserverModifierNode,
    SemanticsModifierNode {

    var color: Color = Color.Unspecified
        set(value) {
            if (field != value) {
                field = value
            }
        }

    var painter: Brush? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    var alpha: Float = 1.0f
        set(value) {
            if (field != value) {
                field = value
            }
        }

    var shape: Shape = RectangleShape
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * The cache from the current layout parameters to the outline.
     */
    private var lastSize: Size = Size.Zero
    /**
     * Starts null so the first non-rectangular draw can never match the cache key, because a draw
     * scope always supplies a layout direction.
     */
    private var lastLayoutDirection: LayoutDirection? = null
    private var cachedOutline: Outline? = null
    private var lastShape: Shape? = null
    /**
     * Only carries the outline out of the observeReads lambda; draw() nulls it right after reading
     * it, so the outline stays referenced only through cachedOutline.
     */
    private var outlineCache: Outline? = null

    override val shouldAutoInvalidate: Boolean = false

    override fun ContentDrawScope.draw() {
        // This is an identity check, so only the RectangleShape object itself takes this fast path
        // of plain drawRect calls with no outline.
        if (shape === RectangleShape) {
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            painter?.apply {
                drawRect(brush = this, alpha = alpha)
            }
        } else {
            val outline: Outline?
            if (size == lastSize && layoutDirection == lastLayoutDirection && lastShape == shape) {
                outline = cachedOutline!!
            } else {
                // Reads made by the shape are observed so that a change drops the cached outline
                observeReads {
                    outlineCache = shape.createOutline(size, layoutDirection, this)
                }
                outline = outlineCache
                outlineCache = null
            }
            cachedOutline = outline
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastShape = shape
            outline!!
            if (color != Color.Unspecified) {
                drawOutline(outline = outline, color = color)
            }
            painter?.let { drawOutline(outline = outline, brush = it, alpha = alpha) }
        }
        // Content is drawn after the fill, so the color and the brush always sit behind it; when
        // both are set, the brush is drawn over the color.
        drawContent()
    }

    override fun onObservedReadsChanged() {
        // Clear the cached outline and redraw so that it is built again
        lastSize = Size.Unspecified
        lastLayoutDirection = null
        lastShape = null
        cachedOutline = null
        invalidateDraw()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        shape = this@BackgroundNode.shape
    }
}
