/*
 * Runs the wrapped action when the owner reaches ON_DESTROY; the owner argument is ignored, so the
 * action must capture any state it needs.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Fragment.onDestroy]
 */
internal class FragmentOnDestroyedRunObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onDestroy(owner: LifecycleOwner) {
		action()
	}

}
