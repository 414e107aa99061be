/*
 * Suspends a coroutine until a ReviewFlowTask completes, then returns its result or rethrows its
 * failure. A completion listener is registered only when the task has not already finished.
 */
package app.camera.ui

import app.async.AsyncExecutors
import app.async.ContinuationBridge
import app.subscriptions.ReviewFlowTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ReviewFlowTask<T>.awaitTask(): T? {
    // Fast path: task already finished.
    if (isComplete) {
        // Failure is checked before cancellation; only after both checks is the result returned,
        // and it may be null.
        val error = exception
        if (error != null) throw error
        if (isCancelled) throw CancellationException("Task $this was cancelled normally.")
        return result
    }

    // Slow path: suspend until completion.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
             AsyncExecutors.direct,
            ContinuationBridge(cont)
        )
    }
}
