/*
 * Drives a frame loop that never ends on its own. It runs one frame callback, then keeps
 * requesting frames, and whenever the shared float is 0 it pauses until a snapshot flow emits a
 * positive value. The float starts at 1 and is passed to every UiCallbackLambda made here, so
 * those callbacks and the loop share it. The loop stops only when its coroutine is cancelled.
 */
package app.core

import app.actions.UiCallbackLambda
import coroutines.CoroutineScope
import app.pagerender.DispatchingAction
import state.ComposerUtils
import state.MutableState
import streams.FlowFactory
import kotlin.jvm.internal.Ref

class LoopUntilZeroLambda(
    val stateHolder: MutableState<*>,
    val controller: CameraTransmissionSubscriptionModelAssembler
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val floatRef = Ref.FloatRef()
        floatRef.element = 1.0f

        BuildModelContinuation.withFrame(
            UiCallbackLambda(3, stateHolder, controller, floatRef, scope)
        )

        do {
            // Wait until the value becomes positive again before the next frame.
            if (floatRef.element == 0.0f) {
                val k = ComposerUtils.snapshotFlow(DispatchingAction(scope, 9))
                FlowFactory.first(k, PositiveFloatLambda())
            }
            BuildModelContinuation.withFrame(
                UiCallbackLambda(3, stateHolder, controller, floatRef, scope)
            )
        } while (true)
    }
}
