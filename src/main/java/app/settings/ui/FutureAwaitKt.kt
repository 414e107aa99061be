/*
 * Suspends until a Guava ListenableFuture finishes and returns its value, rethrowing the failure's
 * cause. A future that is already done is read at once; otherwise a listener resumes the
 * coroutine, and cancellation runs in both directions.
 */
package app.settings.ui

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListenableFuture<T>.await(): T =
  if (isDone) {
    try {
      Uninterruptibles.getUninterruptibly(this)
    } catch (e: ExecutionException) {
      // Unwraps the failure so callers see the original exception; a failure with no cause
      // surfaces as NullPointerException.
      throw e.cause ?: NullPointerException()
    }
  } else {
    suspendCancellableCoroutine { continuation ->
      addListener({
        if (isCancelled) {
          continuation.cancel()
        } else {
          try {
            continuation.resume(Uninterruptibles.getUninterruptibly(this))
          } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: NullPointerException())
          }
        }
      }, Runnable::run)
      // Cancelling the coroutine cancels the future as well
      continuation.invokeOnCancellation { cancel(false) }
    }
  }
