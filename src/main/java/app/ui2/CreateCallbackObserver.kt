/*
 * Invokes the given callback each time the observed lifecycle reaches its created state.
 */
package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CreateCallbackObserver(
    private val callback: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        callback.invoke()
    }
}
