package app.sheet

import android.graphics.Canvas
import android.graphics.Paint
import app.camera.alerts.DialogState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.color.CamColor
import app.color.LabelConstants
import app.settings.ui.DrawUtilsKt
import app.logging.Logger2
import app.dradetra.ScheduleStateModel
import app.dradetra.ScheduleUiState
import app.theme.ColorPalette

/** The float state's getter and setter under the names the merged code calls. */
private fun androidx.compose.runtime.MutableFloatState.j(): Float = floatValue
private fun androidx.compose.runtime.MutableFloatState.k(value: Float) { floatValue = value }

/** The state's getter and setter in the form the merged code calls them. */
private fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
private fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) { value = newValue }

/**
 * Several callbacks in one class, chosen by [kind]: 0 draws the schedule chart, 1 draws a rounded
 * outline path, 2 places box children and 3 handles a double tap zoom.
 * Kinds 1 and 2 were dropped: library internals that nothing constructs (kind 2's constructor with them).
 */
class OverlayDrawer(
   @JvmField val textPaint: Any?,
   @JvmField val labels: Any?,
   @JvmField val stateHolder: Any?,
   @JvmField val onZoom: Any?,
   @JvmField val items: Any?,
   @JvmField val expandedFlow: Any?,
   @JvmField val kind: Int,
) : Function1<Any?, Any?> {

   /**
    * Arguments are stored in a different order from the field names: logger goes into textPaint,
    * layoutNode into labels, intState into stateHolder, scaleState into onZoom, offsetState into
    * items and dialogState into expandedFlow. The kind 3 branch reads each value from its field.
    */
   constructor(
      logger: Logger2,
      layoutNode: PointerInputScope,
      intState: androidx.compose.runtime.MutableIntState,
      dialogState: androidx.compose.runtime.MutableState<Any?>,
      scaleState: androidx.compose.runtime.MutableFloatState,
      offsetState: androidx.compose.runtime.MutableState<Any?>,
   ) : this(logger, layoutNode, intState, scaleState, offsetState, dialogState, 3)

   override operator fun invoke(input: Any?): Any? = when (this.kind) {
      0 -> {
         val drawScope = input as R0.d_2
         val paint = this.textPaint as Paint
         // Both sizes scale with the text size. A textSize of 30 gives a label column of 120 and a
         // header of 60.
         val labelColumnWidth = paint.textSize * 4
         val headerHeight = paint.textSize * 2.0F
         val rowLabels = this.labels as Array<String>
         // With the short label set the label column is halved, so 120 becomes 60.
         val startX = if (rowLabels.contentEquals(LabelConstants.shortLabels)) labelColumnWidth / 2.0F else labelColumnWidth
         // The first argument is the float held in the upper 32 bits of h().
         val dimensions = CamColor(
            Float.fromBits((drawScope.h() shr 32).toInt()),
            startX,
            headerHeight,
         )

         val model = (this.stateHolder as ScheduleUiState).data as ScheduleStateModel
         val rangesState = this.expandedFlow as androidx.compose.runtime.MutableState<*>
         val onRangeClick = this.onZoom as Function1<*, *>
         // Outside editing and custom mode, the background depends on which schedules have
         // entries. When both are empty it falls back to operationMode, and an unknown mode draws
         // no background.
         if (!model.isEditing && model.operationMode != "custom") {
            (rangesState.getValue() as ArrayList<*>).clear()
            if (model.instantSchedule.isEmpty() && !model.detectionSchedule.isEmpty()) {
               DrawUtilsKt.drawBackground(drawScope, ColorPalette.instantColor, dimensions)
            } else if (model.instantSchedule.isNotEmpty() && model.detectionSchedule.isEmpty()) {
               DrawUtilsKt.drawBackground(drawScope, ColorPalette.standardColor, dimensions)
            } else if (model.instantSchedule.isNotEmpty() && !model.detectionSchedule.isEmpty()) {
               DrawUtilsKt.drawBackground(drawScope, ColorPalette.mixedColor, dimensions)
               DrawUtilsKt.drawScheduleRanges(
                  drawScope,
                  model.detectionSchedule,
                  ColorPalette.standardColor,
                  dimensions,
                  onRangeClick,
               )
               // Instant ranges are drawn after detection ranges, so they paint on top wherever
               // the two overlap.
               DrawUtilsKt.drawScheduleRanges(
                  drawScope,
                  model.instantSchedule,
                  ColorPalette.instantColor,
                  dimensions,
                  onRangeClick,
               )
            } else {
               when (model.operationMode) {
                  "instant" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.instantColor, dimensions)
                  "standard" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.standardColor, dimensions)
                  "custom" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.standardColor, dimensions)
               }
            }
         } else {
            (rangesState.getValue() as ArrayList<*>).clear()
            // While editing or in custom mode, any entry in either schedule gives the mixed
            // background with both sets of ranges.
            if (model.instantSchedule.isEmpty() && model.detectionSchedule.isEmpty()) {
               when (model.operationMode) {
                  "instant" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.instantColor, dimensions)
                  "standard" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.standardColor, dimensions)
                  "custom" -> DrawUtilsKt.drawBackground(drawScope, ColorPalette.standardColor, dimensions)
               }
            } else {
               DrawUtilsKt.drawBackground(drawScope, ColorPalette.mixedColor, dimensions)
               DrawUtilsKt.drawScheduleRanges(
                  drawScope,
                  model.detectionSchedule,
                  ColorPalette.standardColor,
                  dimensions,
                  onRangeClick,
               )
               // Drawn last so instant ranges cover overlapping detection ranges.
               DrawUtilsKt.drawScheduleRanges(
                  drawScope,
                  model.instantSchedule,
                  ColorPalette.instantColor,
                  dimensions,
                  onRangeClick,
               )
            }
         }

         // Every third row gets a text label, the others a short tick; each row gets a grid line.
         rowLabels.forEachIndexed { index, text ->
            val rowHeight = dimensions.rowHeight
            if (index % 3 == 0) {
               val canvas: Canvas = P0.b_2.a(drawScope.A0().j())
               var indent = 0.0F
               // Labels of four characters or fewer, except two-character ones, shift right by a
               // third of the text size, e.g. 10 for a textSize of 30.
               if (text.length <= 4 && text.length != 2) {
                  indent = paint.textSize / 3
               }
               // The baseline sits half a text size below the row line, so the text is roughly
               // centred on it.
               canvas.drawText(
                  text,
                  dimensions.startX / 2.0F + indent,
                  paint.textSize / 2.0F + dimensions.height - index * rowHeight,
                  paint,
               )
            } else {
               // The tick runs left from startX by a third of the row height.
               val tickWidth = drawScope.y0(1.0F)
               val tickY = dimensions.height - index * rowHeight
               // Each point packs x into the upper 32 bits and y into the lower. y is masked so
               // its sign-extended high bits cannot overwrite x.
               R0.d_2.l(
                  drawScope,
                  P0.r_2.d,
                  ((dimensions.startX - rowHeight / 3).toRawBits().toLong() shl 32) or (tickY.toRawBits().toLong() and 0xffffffffL),
                  (dimensions.startX.toRawBits().toLong() shl 32) or (tickY.toRawBits().toLong() and 0xffffffffL),
                  tickWidth,
                  0,
                  1.0F,
                  432,
               )
            }
            val lineWidth = drawScope.y0(1.0F)
            // Rows count upward from the bottom, so row i sits at height - i * rowHeight.
            val lineY = dimensions.height - index * rowHeight
            R0.d_2.l(
               drawScope,
               ColorPalette.gridLineColor,
               (dimensions.startX.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL),
               (dimensions.width.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL),
               lineWidth,
               0,
               0.5F,
               432,
            )
         }

         (this.items as List<*>).forEachIndexed { index, label ->
            DrawUtilsKt.drawColumnLabel(drawScope.A0(), paint, dimensions, index, label as String)
            val lineWidth = drawScope.y0(1.0F)
            // For example, startX 60, columnWidth 50 and index 2 give x = 160.
            val lineX = index * dimensions.columnWidth + dimensions.startX
            R0.d_2.l(
               drawScope,
               ColorPalette.gridLineColor,
               (lineX.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
               (lineX.toRawBits().toLong() shl 32) or (dimensions.height.toRawBits().toLong() and 0xffffffffL),
               lineWidth,
               0,
               0.5F,
               432,
            )
         }

         val lineWidth = drawScope.y0(1.0F)
         // The loop only draws lines at column starts, so the right edge needs its own line.
         R0.d_2.l(
            drawScope,
            ColorPalette.gridLineColor,
            (dimensions.width.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL),
            (dimensions.width.toRawBits().toLong() shl 32) or (dimensions.height.toRawBits().toLong() and 0xffffffffL),
            lineWidth,
            0,
            0.5F,
            432,
         )

         Unit
      }
      else -> {
         // Every kind other than 0 to 2 lands here.
         val tapOffset = input as Offset
         (this.stateHolder as androidx.compose.runtime.MutableIntState).intValue = 0
         val dialogState = this.expandedFlow as androidx.compose.runtime.MutableState<Any?>
         // The state is written only when it actually changes.
         if ((dialogState.getValue() as DialogState) != DialogState.HIDDEN) {
            dialogState.setValue(DialogState.HIDDEN)
         }

         val scaleState = this.onZoom as androidx.compose.runtime.MutableFloatState
         val logger = this.textPaint as Logger2
         val offsetState = this.items as androidx.compose.runtime.MutableState<Any?>
         // Double tap toggles zoom. Any scale above 1 resets to 1 with a zero offset; otherwise
         // the scale becomes 3, clamped to 1..5.
         if (scaleState.j() > 1.0F) {
            scaleState.k(1.0F)
            offsetState.setValue(Offset(0L))
            logger.log("StreamingPlayerView: Double tap - zoom out to reset")
         } else {
            scaleState.k(3.0F.coerceIn(1.0F, 5.0F))
            val size = (this.labels as PointerInputScope).size.packedValue
            // The offset moves the tapped point toward the centre, doubled. A width of 1000 and a
            // tap at x 300 give (500 - 300) * 2 = 400.
            val offsetX = ((size shr 32).toInt() / 2.0F - Float.fromBits((tapOffset.packedValue shr 32).toInt())) * 2.0F
            val offsetY = ((size and 0xffffffffL).toInt() / 2.0F - Float.fromBits((tapOffset.packedValue and 0xffffffffL).toInt())) * 2.0F
            // x is packed into the upper 32 bits and y into the lower.
            offsetState.setValue(Offset((offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)))
            logger.log("StreamingPlayerView: Double tap - zoom in to 3x at $tapOffset")
         }

         Unit
      }
   }
}
