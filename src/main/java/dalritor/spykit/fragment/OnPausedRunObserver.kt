/*
 * Lifecycle observer that runs the given block whenever its owner reaches onPause.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnPausedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        block()
    }
}
