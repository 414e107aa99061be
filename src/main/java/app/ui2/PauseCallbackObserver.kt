package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Invokes the callback on every ON_PAUSE, so it may run many times.
 */
class PauseCallbackObserver(
    private val callback: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        callback.invoke()
    }
}
