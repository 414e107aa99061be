package app.settings.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.messaging.client.ViewBindingDelegate

/** The binding of this fragment's current view, as a property delegate. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ViewBindingDelegate<T> =
    ViewBindingDelegate(this, bind)
