/*
 * Lifecycle observer that forwards create, resume and destroy to three optional actions. A null
 * action turns that event into a no-op, and other lifecycle events are ignored.
 */
package app.fragments.observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbacksObserver(
    val onCreateAction: (() -> Unit)?,
    val onDestroyAction: (() -> Unit)?,
    val onResumeAction: (() -> Unit)?,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        onCreateAction?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyAction?.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResumeAction?.invoke()
    }
}
