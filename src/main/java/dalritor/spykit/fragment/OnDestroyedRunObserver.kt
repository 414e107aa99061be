/*
 * Lifecycle observer that runs the given block each time its owner reaches onDestroy.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnDestroyedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        block()
    }
}
