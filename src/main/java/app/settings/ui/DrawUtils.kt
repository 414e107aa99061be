/*
 * Holds helpers for a week schedule canvas and for flat arrays of alternating entries. Each array
 * helper allocates a new array and only reads the input. The drawing helpers turn hours and
 * weekdays into pixels from the grid fields of CamColor: a day spans 24 hourHeight units ending at
 * gridBottom, and seven dayWidth columns start at gridLeft.
 */
package app.settings.ui

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.color.CamColor
import app.color.LabelConstants
import app.camera.settings2.ScheduleSlotModel
import app.messaging.client.ViewBindingDelegate
import kotlin.Triple

// This set of functions assumes a finite number of Objects passed and returns an array with its desired size

fun insertPair(objects: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    // Puts first and second at index and index + 1 and shifts the rest right by two, so [a, b, c]
    // with index 1 gives [a, first, second, b, c]. index must lie within 0..size, or copyInto
    // throws.
    val result = arrayOfNulls<Any>(objects.size + 2)
    objects.copyInto(result, 0, 0, index) // destinationOffset, startIndex, endIndex
    objects.copyInto(result, index + 2, index, objects.size)
    result[index] = first
    result[index + 1] = second

    return result
}

fun removePair(index: Int, objects: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any>(objects.size - 2)
    objects.copyInto(result, 0, 0, index)

    // copyInto returns its destination, so this yields result; [a, b, c, d] with index 1 gives [a,
    // d].
    return objects.copyInto(result, index, index + 2, objects.size)
}

fun removeAt(index: Int, objects: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any>(objects.size - 1)
    objects.copyInto(result, 0, 0, index)

    return objects.copyInto(result, index, index + 1, objects.size)
}

fun drawHeaderBar(
    drawScope: DrawScope,
    color: Color,
    dimensions: CamColor
) {
    val headerHeight = 24 * dimensions.hourHeight
    val headerTop = dimensions.gridBottom - headerHeight

    drawScope.drawRect(
        color = color,
        topLeft = Offset(dimensions.gridLeft, headerTop),
        size = Size(dimensions.dayWidth * 7, headerHeight)
    )
}

fun drawTextAt(
    drawContext: ViewBindingDelegate,
    textPaint: Paint,
    dimensions: CamColor,
    index: Int,
    text: String
) {
    // x is the center of column index: dayWidth 100, gridLeft 40 and index 2 give 200 + 50 + 40 =
    // 290. y is half the header height and serves as the text baseline.
    drawContext.canvas.nativeCanvas.drawText(
        text,
        index * dimensions.dayWidth + (dimensions.dayWidth / 2 + dimensions.gridLeft),
        dimensions.headerHeight / 2,
        textPaint
    )
}

fun drawScheduleSlots(
    drawScope: DrawScope,
    scheduleSlots: List<ScheduleSlotModel>,
    color: Color,
    dimensions: CamColor,
    onUpdateTimeSlotsRects: (Triple<Rect, ScheduleSlotModel, Color>) -> Unit
) {
    // weekDay counts from 1, so day 1 starts at gridLeft. Hour 0 lies 24 hours above gridBottom,
    // and later times lie lower: gridBottom 300, hourHeight 10 and a start of 6:30 give 300 - 17.5
    // × 10 = 125.
    scheduleSlots.forEach { timeSlot ->
        val top = dimensions.gridBottom - (24 - timeSlot.startTime.toHours()) * dimensions.hourHeight

        val left = dimensions.gridLeft + (timeSlot.weekDay.toFloat() - 1) * dimensions.dayWidth
        val width = dimensions.dayWidth
        val height = (timeSlot.endTime.toHours() - timeSlot.startTime.toHours()) * dimensions.hourHeight

        drawScope.drawRect(
            color = color,
            topLeft = Offset(left, top),
            size = Size(width, height)
        )

        // Reports each drawn rectangle together with its slot and color, so the caller can keep
        // the drawn bounds.
        onUpdateTimeSlotsRects(
            Triple(
                Rect(offset = Offset(left, top), size = Size(width, height)),
                timeSlot,
                color
            )
        )
    }
}

/**
 * An exact 12 or 24 hours per day picks the labels before is24Hours is consulted; any other value
 * falls back to the flag.
 */
fun chooseDayLabels(hoursPerDay: Double, is24Hours: Boolean) =
    when {
        hoursPerDay == 12.0 -> LabelConstants.labels12
        hoursPerDay == 24.0 -> LabelConstants.labels24
        is24Hours -> LabelConstants.labels24
        else -> LabelConstants.labels12
    }

/**
 * Yields the five bits starting at bit shift, always in 0..31: 0x3E0.shiftAndMask5(5) is 31.
 */
fun Int.shiftAndMask5(shift: Int) = (this shr shift) and 0x1F
