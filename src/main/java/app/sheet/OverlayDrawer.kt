package app.sheet

import app.camera.alerts.DialogState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.logging.Logger2

/** The float state's getter and setter. */
private fun androidx.compose.runtime.MutableFloatState.getFloat(): Float = floatValue
private fun androidx.compose.runtime.MutableFloatState.setFloat(value: Float) { floatValue = value }

/** The state's getter and setter in the form the merged code calls them. */
private fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
private fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) { value = newValue }

/**
 * Several callbacks in one class, chosen by [kind]: 0 draws the schedule chart, 1 draws a rounded
 * outline path, 2 places box children and 3 handles a double tap zoom.
 * Kinds 1 and 2 were dropped: library internals that nothing constructs (kind 2's constructor with them).
 * Kind 0 (the schedule chart) was dropped: another version's screens, which nothing constructs.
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
         if (scaleState.getFloat() > 1.0F) {
            scaleState.setFloat(1.0F)
            offsetState.setValue(Offset(0L))
            logger.log("StreamingPlayerView: Double tap - zoom out to reset")
         } else {
            scaleState.setFloat(3.0F.coerceIn(1.0F, 5.0F))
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
