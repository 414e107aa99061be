/*
 * Runs the given block on the onCreate event of whatever lifecycle this observer is added to.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnViewCreatedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        block()
    }
}
