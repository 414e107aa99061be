/*
 * Invokes block in the caller's frame with receiver and completion, and returns
 * COROUTINE_SUSPENDED whenever it suspends. Otherwise its result, or q built from a caught
 * throwable, goes to completion.L, where D_2.e also means suspended. Else c0 runs, a q's a is
 * rethrown and any other result passes through D_2.t.
 */
package app.camera.ui

import c9.D_2
import c9.q
import h9.r_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object UndispatchedRunner {
    fun <R> runUndispatched(completion: r_2<R>, receiver: r_2<R>, block: Function2<*, *, *>): Any? {
        val startState = try {
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
        } catch (e: Throwable) {
            q(e, false)
        }
        return if (startState === COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            val resultState = completion.L(startState)
            if (resultState === D_2.e) {
                COROUTINE_SUSPENDED
            } else {
                completion.c0()
                if (resultState is q) throw resultState.a
                D_2.t(resultState)
            }
        }
    }
}
