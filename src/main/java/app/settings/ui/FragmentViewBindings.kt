package app.settings.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.R
import app.messaging.client.ViewBindingDelegate

/**
 * Builds the delegate with null as its third argument.
 */
fun Fragment.fragmentViewBinding(viewBindingFactory: (View) -> ViewBinding) =
    ViewBindingDelegate(this, viewBindingFactory, null)

/**
 * Same delegate, with R.id.root as its third argument.
 */
fun Fragment.fragmentViewBindingWithRoot(viewBindingFactory: (View) -> ViewBinding) =
    ViewBindingDelegate(this, viewBindingFactory, R.id.root)
