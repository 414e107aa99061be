/*
 * Lifecycle observer that calls the supplied action from onDestroy and ignores every other
 * lifecycle event.
 */
package app.fragments.observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyActionObserver(
    val variant: Int = 0,
    val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // Every variant runs the same action.
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
