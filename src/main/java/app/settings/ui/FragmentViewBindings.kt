package app.settings.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.messaging.client.ViewBindingDelegate

/**
 * View bindings of a fragment's view, as property delegates.
 */
object FragmentViewBindings {
    @JvmStatic
    fun <T : ViewBinding> fragmentViewBinding(fragment: Fragment, bind: (View) -> T): ViewBindingDelegate<T> =
        ViewBindingDelegate(fragment, bind)
}
