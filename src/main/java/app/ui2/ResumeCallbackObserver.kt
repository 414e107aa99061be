/*
 * Invokes the given callback on every resume of the observed lifecycle owner.
 */
package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeCallbackObserver(
    private val callback: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        callback.invoke()
    }
}
