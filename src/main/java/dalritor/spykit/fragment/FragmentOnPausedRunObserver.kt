/*
 * Fires the wrapped action on every ON_PAUSE, which can recur across pause and resume cycles; a
 * pause is never replayed on registration.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Fragment.onPause]
 */
internal class FragmentOnPausedRunObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onPause(owner: LifecycleOwner) {
		action()
	}

}
