package app.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import kotlin.properties.ReadOnlyProperty

/**
 * Returns a delegate bound to this activity that builds its binding through viewBindingFactory,
 * from the activity's content view, on first read; the binding is kept after that.
 */
fun <T : ViewBinding> BaseActivity.viewBindingProperty(
    viewBindingFactory: (View) -> T
): ReadOnlyProperty<Any?, T> {
    var binding: T? = null
    return ReadOnlyProperty { _, _ ->
        binding ?: viewBindingFactory(findViewById<ViewGroup>(android.R.id.content)).also { binding = it }
    }
}

/** The same delegate, for callers that pass the activity as an argument. */
@JvmName("viewBindingPropertyOf")
fun <T : ViewBinding> viewBindingProperty(
    activity: BaseActivity,
    viewBindingFactory: (View) -> T
): ReadOnlyProperty<Any?, T> = activity.viewBindingProperty(viewBindingFactory)
