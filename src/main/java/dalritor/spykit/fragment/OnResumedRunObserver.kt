/*
 * Lifecycle observer that runs the given block each time its owner reaches onResume.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OnResumedRunObserver(private val block: () -> Unit) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        block()
    }
}
