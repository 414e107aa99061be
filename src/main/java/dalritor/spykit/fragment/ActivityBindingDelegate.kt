/*
 * Provides an activity's view binding lazily, as a delegated property. The first read binds the
 * first child of the content view and caches the result. The cached binding is cleared when the
 * activity is destroyed, so the next read binds again.
 */
package dalritor.spykit.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

public class ActivityBindingDelegate<out VB : ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewBindingFactory: (View) -> VB
) {

    init {
        // The observer is added at construction, so the delegate must be created on a lifecycle
        // that has not yet been destroyed.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    private var binding: VB? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): VB {
        // Read only after the content view is set, because the binding is built from the first
        // child of android.R.id.content.
        return binding ?: viewBindingFactory.invoke(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)).also { binding = it }
    }
}
