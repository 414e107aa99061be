/*
 * Wraps one action as a lifecycle observer; adding it to an owner that is already resumed fires
 * the action at once through the replayed ON_RESUME.
 */
package dalritor.spykit.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Activity.onResume]
 */
internal class ActivityOnResumeRunsObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onResume(owner: LifecycleOwner) {
		action()
	}

}
