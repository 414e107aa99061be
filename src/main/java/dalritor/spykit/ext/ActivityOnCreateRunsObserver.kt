/*
 * Wraps one action as a lifecycle observer; it also fires when added after creation, because
 * addObserver replays the missed ON_CREATE.
 */
package dalritor.spykit.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Activity.onCreate]
 */
internal class ActivityOnCreateRunsObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		action()
	}

}
