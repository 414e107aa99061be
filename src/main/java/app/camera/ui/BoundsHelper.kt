/*
 * Writes into the given RectF a box centred on a width-by-height area that is 80% as wide and 35%
 * as tall.
 */
package app.camera.ui

import android.graphics.RectF

object BoundsHelper {
    fun setCenteredBounds(boxRect: RectF, width: Int, height: Int) {
        // These are half-sizes: a width of 1000 gives 400, so left is 100 and right is 900.
        val boxWidth = (width.toFloat() * 80 / 100)/2.0f
        val boxHeight = (height.toFloat() * 35 / 100)/2.0f

        var left_b = (width.toFloat() / 2) - boxWidth
        var top_b = (height.toFloat() / 2) - boxHeight
        var right_b = (width.toFloat() / 2) + boxWidth
        var bottom_b = (height.toFloat() / 2) + boxHeight

        boxRect.left = left_b
        boxRect.top = top_b
        boxRect.right = right_b
        boxRect.bottom = bottom_b
    }
}
