/*
 * A two-argument coroutine block that copies a fixed index into a MutableIntState. invoke builds a
 * fresh instance via create, bound to the given completion, and runs its body straight away; the
 * suppression gives access to the internal SuspendLambda and throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.alerts

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * SetIndexContinuation
 *
 * Coroutine body that writes [index] into [state].
 */
internal class SetIndexContinuation(
    private val index: Int,
    private val state: MutableIntState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        SetIndexContinuation(this.index, this.state, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as SetIndexContinuation)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before the state is touched.
        result.throwOnFailure()
        state.intValue = index
        return Unit
    }
}
