package app.mainthread

import android.os.Handler
import android.os.Looper

/** The main thread's handler, and posting to it. */
object MainHandlerHolder {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable) {
        handler.post(action)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, action: Runnable) {
        handler.postDelayed(action, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(action: Runnable) {
        handler.removeCallbacks(action)
    }

    /** Runs the action now when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }
}
