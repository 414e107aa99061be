/*
 * Draws either a schedule chart's header or an image that is shown only when a condition holds,
 * choosing the branch by kind in invoke. Each public constructor fixes kind and stores its
 * arguments in the shared untyped fields, which invoke casts back, so what a field holds depends
 * on kind. Kind 0 reads the label format from the UI state's model and sizes the header from the
 * paint's text size. It then draws two header bands, one vertical line per entry and a closing
 * line.
 */
package app.sheet

import android.graphics.Paint
import app.color.CamColor
import app.color.LabelConstants
import app.settings.ui.DrawUtilsKt
import app.dradetra.ScheduleStateModel
import app.dradetra.ScheduleUiState
import app.theme.ColorPalette

/**
 * One class with [kind]: 0 draws the chart header and its column grid, 1 draws the content and then an
 * image, mirrored horizontally when [showGrid] is set.
 */
class TimelineGridDrawer private constructor(
   @JvmField val kind: Int,
   @JvmField val entries: Any?,
   @JvmField val showGrid: Boolean,
   @JvmField val paintOrCondition: Any?,
   @JvmField val stateHolder: Any?,
) : Function1<Any?, Any?> {

   /**
    * Kind 0 keeps the column labels in entries and the UI state in stateHolder.
    */
   constructor(paint: Paint, uiState: ScheduleUiState, showGrid: Boolean, labels: List<*>) :
      this(0, labels, showGrid, paint, uiState)

   /**
    * Kind 1 keeps the color filter in entries, the condition in paintOrCondition and the image in
    * stateHolder, and stores mirrored in showGrid.
    */
   constructor(condition: Function0<*>, mirrored: Boolean, image: P0.C_2, colorFilter: P0.k_2) :
      this(1, colorFilter, mirrored, condition, image)

   override operator fun invoke(input: Any?): Any? = when (this.kind) {
      0 -> {
         val drawScope = input as R0.d_2
         val paint = this.paintOrCondition as Paint
         // With textSize 12, the label column is 48 wide and the header is 24 high.
         val labelColumnWidth = paint.textSize * 4
         val headerHeight = paint.textSize * 2.0F
         val model = (this.stateHolder as ScheduleUiState).data as ScheduleStateModel
         val labels = DrawUtilsKt.buildLabels(model.labelFormat, this.showGrid)
         // Short labels halve the label column, so textSize 12 gives a startX of 24 instead of 48.
         val startX = if (labels.contentEquals(LabelConstants.shortLabels)) labelColumnWidth / 2.0F else labelColumnWidth
         // The first argument is the x half of the packed size from drawScope.h(), taken from the
         // high 32 bits.
         val dimensions = CamColor(
            Float.fromBits((drawScope.h() shr 32).toInt()),
            startX,
            headerHeight,
         )

         val headerColor = ColorPalette.standardColor
         // With textSize 12 this is 24 - 6 = 18.
         val labelAreaHeight = headerHeight - paint.textSize / 2.0F
         // Each packed point holds x in the high 32 bits and y in the low 32, so this band spans
         // (0, 0) to (startX, labelAreaHeight).
         R0.d_2.h0(
            drawScope,
            headerColor,
            (0.0F.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
            (startX.toRawBits().toLong() shl 32) or (labelAreaHeight.toRawBits().toLong() and 0xffffffffL),
            0.0F,
            null,
            120,
         )
         val columnWidth = dimensions.columnWidth
         // This band spans (startX, 0) to (7 × columnWidth, headerHeight).
         R0.d_2.h0(
            drawScope,
            headerColor,
            (startX.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
            ((7 * columnWidth).toRawBits().toLong() shl 32) or (headerHeight.toRawBits().toLong() and 0xffffffffL),
            0.0F,
            null,
            120,
         )

         (this.entries as List<*>).forEachIndexed { index, label ->
            DrawUtilsKt.drawColumnLabel(drawScope.A0(), paint, dimensions, index, label as String)
            val lineWidth = drawScope.y0(1.0F)
            // With columnWidth 40 and startX 48, entry 2's line is at x = 128.
            val lineX = index * columnWidth + startX
            R0.d_2.l(
               drawScope,
               ColorPalette.gridLineColor,
               (lineX.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
               (lineX.toRawBits().toLong() shl 32) or (headerHeight.toRawBits().toLong() and 0xffffffffL),
               lineWidth,
               0,
               0.5F,
               432,
            )
         }

         val lineWidth = drawScope.y0(1.0F)
         // The loop draws only each column's left edge, so one more line at the chart width closes
         // the last column.
         val endX = dimensions.width
         R0.d_2.l(
            drawScope,
            ColorPalette.gridLineColor,
            (endX.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
            (endX.toRawBits().toLong() shl 32) or (headerHeight.toRawBits().toLong() and 0xffffffffL),
            lineWidth,
            0,
            0.5F,
            432,
         )

         Unit
      }
      else -> {
         val drawScope = input as i1.N_2
         drawScope.a()
         // If the condition returns false, only drawScope.a() runs.
         if ((this.paintOrCondition as Function0<*>).invoke() as Boolean) {
            val image = this.stateHolder as P0.C_2
            val colorFilter = this.entries as P0.k_2
            if (this.showGrid) {
               val canvasScope = drawScope.d
               val center = canvasScope.J0()
               val drawContext = canvasScope.e
               // The saved value is handed back in the finally block, so that call runs even if
               // drawing the image throws.
               val previousSize = drawContext.y()
               drawContext.j().a()
               try {
                  (drawContext.e as i5.i_2).B(-1.0F, 1.0F, center)
                  R0.d_2.R(drawScope, image, 0L, 0.0F, colorFilter, 0, 46)
               } finally {
                  Aa.b_2.v(drawContext, previousSize)
               }
            } else {
               R0.d_2.R(drawScope, image, 0L, 0.0F, colorFilter, 0, 46)
            }
         }

         Unit
      }
   }
}
