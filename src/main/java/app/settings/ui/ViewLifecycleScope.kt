package app.settings.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The coroutine scope of the fragment's current view: its jobs end when the view is destroyed.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/** The same scope, in the call form that many callers use. */
fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

/** The same scope, with the fragment passed in, as the dialog and line handlers call it. */
@JvmName("viewLifecycleScopeOf")
fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleScope()
