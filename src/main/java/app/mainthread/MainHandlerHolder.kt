package app.mainthread

import android.os.Handler
import android.os.Looper

/**
 * One handler on the main looper, for work that must run on the main thread later.
 */
object MainHandlerHolder {

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable): Boolean = handler.post(action)

    @JvmStatic
    fun postDelayed(delayMillis: Long, action: Runnable): Boolean = handler.postDelayed(action, delayMillis)

    @JvmStatic
    fun removeCallbacks(action: Runnable) = handler.removeCallbacks(action)

    /** Runs [block] now when on the main thread, else posts it. */
    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
