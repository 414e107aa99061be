/*
 * Feeds one Compose int state from callbacks of several shapes. Kind 0 toggles a selection, kind 1
 * stores a measured height, and any other kind stores the int as it is.
 */
package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Writes the value it receives into [state]; [kind] selects how the value is read.
 */
class SliderValueCallback(private val state: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Picking the value already stored clears it to -1, so choosing 3 twice gives 3, then
            // -1.
            0 -> {
                val next = p1 as Int
                if (next == state.intValue) {
                    state.intValue = -1
                } else {
                    state.intValue = next
                }
            }
            1 -> {
                val size = p1 as IntSize
                val packedValue = size.packedValue
                // IntSize packs the width into the high 32 bits, so the low 32 bits give the
                // height.
                val height = (packedValue and 0xFFFFFFFFL).toInt()
                state.intValue = height
            }
            2 -> {
                val next = p1 as Int
                state.intValue = next
            }
            else -> {
                val next = p1 as Int
                state.intValue = next
            }
        }
    }

}
