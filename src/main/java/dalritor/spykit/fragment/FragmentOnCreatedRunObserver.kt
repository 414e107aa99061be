/*
 * Fires the wrapped action on the owner's ON_CREATE, including the replayed one when it is
 * registered after the fragment is already created.
 */
package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action inside [Fragment.onCreate]
 */
internal class FragmentOnCreatedRunObserver(
	private val action: () -> Unit
) : DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		action()
	}

}
