/*
 * Draws the node's content, then draws a bar along the bottom edge whose width and start depend on
 * how the canvas width compares with a content extent and an anchor read from the shape state.
 * With hasShadow, a full-width bar in color is drawn first underneath, and the proportional bar
 * uses shadowColor.
 */
package app.ui2

import app.bridge.DropdownMenuState
import drawing.DrawScope
import node.NodeDrawScope

class BorderDrawer(
    private val shape: DropdownMenuState,
    private val hasShadow: Boolean,
    private val shadowMask: Float,
    private val shadowThicknessPx: Float,
    private val borderThicknessPx: Float,
    private val color: Long,
    private val shadowColor: Long
    ) : (NodeDrawScope) -> Unit {

    override fun invoke(scope: NodeDrawScope) {
        scope.drawContent()
        val size = scope.canvasScope.h()
        // The canvas size arrives packed with the width in the low 32 bits and the height in the
        // high 32 bits, the same layout the packed values below use.
        val canvasWidth = Float.fromBits(size.toInt())
        val canvasHeight = Float.fromBits((size shr 32).toInt())
        val contentWidth =  (shape.content.value() + canvasWidth)
        val contentX = shape.anchor.value()
        // Example: canvas width 200, content value 300 and anchor 150 give a contentWidth of 500
        // and a bar 80 wide starting at x 60.
        val borderWidth = (canvasWidth / contentWidth) * canvasWidth
        val borderX = (contentX / contentWidth) * canvasWidth

        val borderHeight = scope.toPx(borderThicknessPx)

        // Positions, sizes and corner radii are packed as two floats in one Long.
        if (hasShadow) {
            val cornerRadius = (shadowMask.toRawBits().toLong() shl 32) or
                (shadowMask.toRawBits().toLong() and 0xffffffffL)
            val topLeft = ((canvasHeight - shadowThicknessPx).toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            val trackSize = (borderHeight.toRawBits().toLong() shl 32) or
                (canvasWidth.toRawBits().toLong() and 0xffffffffL)
            DrawScope.J(scope, color, topLeft, trackSize, cornerRadius, null, 240)
        }

        val cornerRadius = (shadowMask.toRawBits().toLong() shl 32) or
            (shadowMask.toRawBits().toLong() and 0xffffffffL)
        val topLeft = ((canvasHeight - shadowThicknessPx).toRawBits().toLong() shl 32) or
            (borderX.toRawBits().toLong() and 0xffffffffL)
        val borderSize = (borderHeight.toRawBits().toLong() shl 32) or
            (borderWidth.toRawBits().toLong() and 0xffffffffL)
        DrawScope.J(scope, shadowColor, topLeft, borderSize, cornerRadius, null, 240)
    }
}
