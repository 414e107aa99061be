/*
 * Writes a fixed boolean into the MutableState held in a Ref: kind 1 writes true and every other
 * kind writes false. target.element must already hold that state, or the cast throws.
 */
package app.camera.tasks

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class SetFlagAction(
    @JvmField val target: Ref.ObjectRef<Any?>,
    @JvmField val kind: Int
) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target.element as MutableState<Boolean>).value = false
            }

            1 -> {
                (target.element as MutableState<Boolean>).value = true
            }

            else -> {
                (target.element as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }

}
