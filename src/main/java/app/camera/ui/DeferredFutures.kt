/*
 * Adapts a coroutine Deferred to a ListenableFuture: the completion handler passes either the
 * result or the failure cause to the completer, and the returned tag labels the future for
 * debugging.
 */
package app.camera.ui

import androidx.concurrent.futures.CallbackToFutureAdapter.getFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    val tag = "Deferred.asListenableFuture"
    return getFuture { completer ->
        invokeOnCompletion { cause ->
            if (cause == null) completer.set(getCompleted()) else completer.setException(cause)
        }
        tag
    }
}
