/*
 * Runs a supplied callback once the observed lifecycle owner reaches its destroyed state.
 */
package dalritor.applink.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnDestroyObserver(private val action: () -> Unit) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        action.invoke()
    }
}
