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

    /** The name that the screens' binding properties call it by. */
    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ViewBindingDelegate<T> =
        fragmentViewBinding(fragment, bind)
}

/** The same delegate, in the form that fragments call on themselves. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(bind: (View) -> T): ViewBindingDelegate<T> =
    FragmentViewBindings.fragmentViewBinding(this, bind)

/** Injects this fragment's members from the app's object graph (dagger-android). */
fun Fragment.inject() = dagger.android.support.AndroidSupportInjection.inject(this)
