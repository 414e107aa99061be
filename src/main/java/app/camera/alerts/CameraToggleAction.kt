/*
 * A no-argument function object that acts on a shared MutableState according to the kind fixed at
 * construction. Kind 0 flips a Boolean, 1 stores Unit, 2 replaces an n0_2 with a new instance, and
 * any other kind returns the stored value cast without changing it.
 */
package app.camera.alerts

import androidx.compose.runtime.MutableState
import app.textfield.n0_2
import app.textfield.u0_2

class CameraToggleAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // Flips the stored Boolean.
            0 -> {
                // The cast throws if the state holds null or a non-Boolean, so kind 0 needs a
                // Boolean already stored.
                val current = state.value as Boolean
                state.value = !current
                Unit
            }
            1 -> {
                val unit = Unit
                state.value = unit
                unit
            }
            // Replaces the stored value with a fresh instance.
            2 -> {
                // Kind 2 likewise requires the state to hold an n0_2 before any replacement, or
                // this cast throws.
                val current = state.value as n0_2
                current.javaClass
                u0_2.a
                val anchorType = "PrimaryNotEditable"
                if (anchorType == "PrimaryNotEditable" ||
                    anchorType == "PrimaryEditable" ||
                    anchorType == "SecondaryEditable"
                ) {
                    state.value = n0_2()
                }
                Unit
            }
            else -> state.value as g1.A_2?
        }
}
