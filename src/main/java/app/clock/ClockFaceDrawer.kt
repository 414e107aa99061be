/*
 * Draws a clock dial onto a DrawingScope as a function object. It draws two circles at the center,
 * then a line from the center to the offset held in colorsState, a circle at that state's inner
 * offset and, outside dark mode, a second circle on top of it. It finishes with twelve evenly
 * spaced labels and an optional second ring of labels. colorsState and darkState are read on every
 * invocation, so changes show on the next draw.
 */
package app.clock

import android.content.Context
import app.consent3.TextBuilders
import drawing.DrawingScope
import geometry.DpOffsetValue
import graphics.ColorConstants
import state.IntStateHolder
import state.ValueHolder

class ClockFaceDrawer(
    val trackColor: Long,
    val trackWidth: Float,
    val center: Long,
    val handColor: Long,
    val handWidth: Float,
    val colorsState: ValueHolder<CalendarFooter>,
    val tickWidth: Float,
    val darkState: ValueHolder<Boolean>,
    val shadowWidth: Float,
    val segments: Int,
    val innerRadius: Float,
    val outerRadius: Float,
    val highlightCount: Int,
    val highlightRadius: Float,
    val highlightWidth: Float,
    val tickLabelFn: (Int) -> String,
    val labelStyle: IntStateHolder,
    val labelSize: Int,
    val labelPadding: Int,
    val labelContent: (Int) -> String,
    val context: Context,
) : (DrawingScope) -> Unit {

    override fun invoke(drawScope: DrawingScope) {
        DrawingScope.drawCircle(drawScope, trackColor, trackWidth, center, null, 120)
        DrawingScope.drawCircle(drawScope, handColor, handWidth, center, null, 120)
        // The footer is read once per draw, and the line end and both circles below all take their
        // offsets from this one object.
        val footer = colorsState.value
        DrawingScope.drawLine(
            drawScope,
            handColor,
            center,
            DpOffsetValue.plus(center, footer.outerOffset),
            tickWidth,
            0, 0.0f, 496,
        )
        DrawingScope.drawCircle(
            drawScope,
            handColor,
            footer.strokeWidth,
            DpOffsetValue.plus(center, footer.innerOffset),
            null,
            120,
        )
        // The primary-colored circle is drawn after the handColor circle at the same point, so it
        // paints over it; in dark mode only the handColor circle shows there.
        if (!darkState.value) {
            DrawingScope.drawCircle(
                drawScope,
                ColorConstants.primary,
                shadowWidth,
                DpOffsetValue.plus(center, footer.innerOffset),
                null,
                120,
            )
        }
        // The canvas is fetched once, outside the loop, and shared by every drawLabel call.
        val measurer = drawScope.drawContext().canvas()
        for (i in 0..11) {
            val fi = i.toFloat()
            // Angles step by π/6 (30°); i = 0 gives −15·π/6 = −2.5π, which points the same way as
            // −π/2, and each next i adds 30°.
            val angle = (fi - 15.0f) * 0.5235987755982988
            // The value index is i·segments/12 in integer math, e.g. segments = 60 and i = 3 give
            // 15, and segments = 24 and i = 5 give 10.
            ClockFace.drawLabel(
                tickLabelFn,
                labelStyle,
                labelSize,
                labelPadding,
                labelContent,
                context,
                center,
                measurer,
                i * segments / 12,
                innerRadius,
                outerRadius,
                angle,
                255,
            )
            // The second ring is drawn only when highlightCount is positive, using its own radius
            // and width arguments but the same angle as the first ring.
            if (highlightCount > 0) {
                ClockFace.drawLabel(
                    tickLabelFn,
                    labelStyle,
                    labelSize,
                    labelPadding,
                    labelContent,
                    context,
                    center,
                    measurer,
                    TextBuilders.scaledDiv(
                        i, highlightCount, 12, segments,
                    ),
                    highlightRadius,
                    highlightWidth,
                    angle,
                    204,
                )
            }
        }
    }
}
