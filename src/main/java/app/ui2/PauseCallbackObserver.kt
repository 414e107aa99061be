package app.ui2

import androidx.fragment.app.Fragment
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

/** Runs [callback] on every pause of this fragment, through [PauseCallbackObserver]. */
fun Fragment.doOnPause(callback: () -> Unit) = lifecycle.addObserver(PauseCallbackObserver(callback))
