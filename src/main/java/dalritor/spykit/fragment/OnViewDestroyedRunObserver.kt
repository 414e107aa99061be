/*
 * Runs the given block on the onDestroy event of whatever lifecycle this observer is added to.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnViewDestroyedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        block()
    }
}
