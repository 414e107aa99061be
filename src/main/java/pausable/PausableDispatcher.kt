package pausable

import android.os.Handler
import android.os.Looper
import app.logging.LogLevel
import app.logging.Logger2
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class PausableDispatcher : CoroutineDispatcher() {
    private val handler = Handler(Looper.getMainLooper())
    private val pendingBlocks = LinkedList<Runnable?>()
    private var paused = false

    /**
     * Synchronized so the paused check and the queue-or-post step are atomic across concurrent
     * dispatch calls.
     */
    @Synchronized
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        logger.debug("PausableDispatcher dispatch()")
        // While paused, blocks are queued in arrival order instead of posted to the main looper.
        if (paused) {
            pendingBlocks.add(block)
        } else {
            handler.post(block)
        }
    }

    /** From now on, blocks wait in the queue. */
    @Synchronized
    fun pause() {
        paused = true
    }

    /** Posts the queued blocks in arrival order, and the later ones at once. */
    @Synchronized
    fun resume() {
        paused = false
        while (pendingBlocks.isNotEmpty()) {
            pendingBlocks.poll()?.let { handler.post(it) }
        }
    }

    private val logger = Logger2(LogLevel.NONE, false, 0)
}
