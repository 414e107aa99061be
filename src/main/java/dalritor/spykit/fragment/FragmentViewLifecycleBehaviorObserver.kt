package dalritor.spykit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Invokes given actions when creating and destroying [fragment]s' view segments.
 */
internal class FragmentViewLifecycleBehaviorObserver(
	private val fragment: Fragment,
	private val createAction: () -> Unit,
	private val destroyAction: () -> Unit
) : DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		// Each new view gets fresh callbacks, so actions run once per view; observation ends with
		// the fragment.
		fragment.viewLifecycleOwnerLiveData.observe(fragment) {
			// Called whenever the fragment's view lifecycle owner changes
			it.lifecycle.addObserver(ViewLifecycleCallbacks(createAction, destroyAction))
		}
	}

}
