/*
 * On create, observes the fragment's view lifecycle owner data, scoped to the fragment itself. For
 * each delivered value, null included, it calls onObserved, onFirst and onSecond in that order.
 */
package app.fragments.observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleObserver(
    val fragment: Fragment,
    val onObserved: () -> Unit,
    val onFirst: () -> Unit,
    val onSecond: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            onObserved()
            onFirst()
            onSecond()
        }
    }
}
