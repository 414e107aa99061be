/*
 * Callback with two behaviours picked by mode. Mode 0 sets the two shared states to true and false
 * and returns Unit. Any other mode returns 0 while either state is null, and otherwise returns a
 * quadrant number comparing the current offset with the anchor point.
 */
package app.map.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ActionCallback(
    private val predicate: MutableState<Any?>,
    private val current: MutableState<Any?>,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        val latt: Float
        val lntt: Float
        when (mode) {
            0 -> {
                predicate.value = true
                current.value = false
                return Unit
            }
            else -> {
                if (predicate.value == null || current.value == null) {
                return 0
            }
            // Quadrant (1..4) of the current offset relative to the anchor position
            val point1 = (predicate.value as g1.A_2).D(Offset.Zero)
            lntt = point1.x
            latt = point1.y
            val point2 = current.value as Offset
            val lat = point2.x
            val lnt = point2.y
            return when {
                // Ties fall to the lower x side and the higher y side. An x equal to the anchor's
                // gives 1 or 3, and a y equal to the anchor's gives 3 or 4. For example, with
                // anchor (10, 10), offset (10, 4) gives 1 and offset (12, 10) gives 4.
                lat <= lntt -> when {
                    lnt < latt -> 1
                    else -> 3
                }
                else -> {
                    when {
                        lnt < latt -> 2
                        else -> 4
                    }
                }
            }
            }
        }
    }
}
