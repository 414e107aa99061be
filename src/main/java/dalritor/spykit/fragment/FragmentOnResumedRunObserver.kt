/*
 * Fires the wrapped action on each ON_RESUME, including one replayed right away if it is
 * registered while the fragment is already resumed.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Fragment.onResume]
 */
internal class FragmentOnResumedRunObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onResume(owner: LifecycleOwner) {
		action()
	}

}
