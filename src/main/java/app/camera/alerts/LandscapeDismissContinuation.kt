/*
 * A two-argument coroutine block that, in landscape with the shared expanded state false, sets
 * that state to true and then calls onDismiss. The suppression lets it extend the internal
 * SuspendLambda and use throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.alerts

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that, in landscape, sets [expanded] once and calls [onDismiss]. */
internal class LandscapeDismissContinuation(
    private val configuration: Configuration,
    private val onDismiss: () -> Unit,
    private val expanded: MutableState<Boolean>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LandscapeDismissContinuation(configuration, onDismiss, expanded, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Both casts fail with ClassCastException on other types; the new instance runs its body
        // at once and never suspends.
        return (create(value as CoroutineScope, completion as Continuation<*>) as LandscapeDismissContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !expanded.value) {
            // It is set before onDismiss runs, so any later run sees true and skips this branch.
            expanded.value = true
            onDismiss()
        }

        return Unit
    }
}
