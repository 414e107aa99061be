/*
 * Runs one suspending animation through the given animator, then stores its result as a Float in
 * the shared reference so the caller can read it afterwards.
 */
package app.textfield

import animation.AnimationBlock
import animation.FloatAnimator
import animation.FloatSetter
import kotlin.jvm.internal.Ref

class FloatAwaitLambda(
    private val ref: Ref.FloatRef,
    private val animation: FloatAnimator,
    private val owner: SheetStateHolder,
    private val amount: Float,
) {

    suspend operator fun invoke(setter: FloatSetter, unused: Any?) {
        ref.element = animation.animate(
            AnimationBlock(2, this.owner, setter),
            this.amount
        ).toFloat()
    }
}
