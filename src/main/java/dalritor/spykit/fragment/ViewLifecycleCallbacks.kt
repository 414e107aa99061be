package dalritor.spykit.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Represents the collection of actions to execute in different lifecycle events.
 */
internal class ViewLifecycleCallbacks(
	private val createAction: (() -> Unit)?,
	private val destroyAction: (() -> Unit)?
) : DefaultLifecycleObserver {

	/**
	 * A null action is skipped, so either event may be left without work.
	 */
	override fun onCreate(owner: LifecycleOwner) {
		createAction?.invoke()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		destroyAction?.invoke()
	}

}
