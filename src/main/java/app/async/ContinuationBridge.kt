/*
 * Bridges Play services Task completion and Retrofit callbacks into one suspended coroutine,
 * resuming its continuation with the value, error or cancellation.
 */
package app.async

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationBridge(
    val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?>, Callback<Any?> {
    // A failed task resumes with its exception, a cancelled one cancels the continuation.
    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so the task's result is read only when the task neither
        // failed nor was cancelled.
        task.exception?.let { continuation.resumeWithException(it) }
            ?: if (task.isCanceled) continuation.cancel(null)
            else continuation.resume(task.result)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Retrofit calls this for HTTP error statuses too, so the caller receives the whole
        // Response and must check success itself.
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
