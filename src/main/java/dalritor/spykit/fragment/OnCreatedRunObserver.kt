/*
 * Lifecycle observer that runs the given block each time its owner reaches onCreate.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnCreatedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        block()
    }
}
