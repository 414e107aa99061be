/*
 * Wraps one action as a lifecycle observer fired on each ON_PAUSE; pause is a downward event, so
 * it is never replayed when the observer is added.
 */
package dalritor.spykit.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Activity.onPause]
 */
internal class ActivityOnPauseRunsObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onPause(owner: LifecycleOwner) {
		action()
	}

}
