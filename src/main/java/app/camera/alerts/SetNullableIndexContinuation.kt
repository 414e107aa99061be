/*
 * A two-argument coroutine block that writes an optional index into a MutableIntState, leaving the
 * state unchanged when the index is null. create copies index and state into a new instance tied
 * to the completion, and invoke runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.alerts

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that writes [index] into [state] when it is not null. */
internal class SetNullableIndexContinuation(
    private val index: Int?,
    private val state: MutableIntState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SetNullableIndexContinuation(index, state, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value as CoroutineScope,
            completion as Continuation<*>
        ) as SetNullableIndexContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // A null index does nothing: index 3 sets the state to 3, while null keeps its current
        // value.
        index?.let {
            state.intValue = it
        }

        return Unit
    }
}
