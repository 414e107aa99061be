package app.messaging.client

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of [fragment]'s current view: bound on first read, and dropped when the view is
 * destroyed so that the old views are not kept. Reading it while the fragment has no view throws.
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Any?, T> {
    var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        binding?.let { return it }
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return bind(fragment.requireView()).also { binding = it }
    }
}
