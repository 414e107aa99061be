/*
 * Holds a main-looper coroutine dispatcher built on an asynchronous Handler that is created
 * through reflection.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    // Stays null when the dispatcher for the main looper cannot be created.
    private val mainDispatcher: HandlerDispatcher? = try {
        // On platform versions without Handler.createAsync, getDeclaredMethod throws, and the
        // dispatcher stays null.
        async(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }

    const val DEFAULT_FLAG = 0

    @Volatile
    private var choreographer: Choreographer? = null

    // Handler.createAsync is resolved through reflection.
    @JvmStatic
    fun async(looper: Looper): Handler {
        val handlerClass = Handler::class.java
        val method: Method = handlerClass.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so invoke takes a null receiver; the cast assumes it returns a
        // Handler.
        val handler = method.invoke(null, looper) as Handler
        return handler
    }
}
