package viewext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

// The view helpers in the form their callers name them: as extensions and as plain calls with
// the view or fragment first.

/** Runs [listener] on each click of the view. */
fun View.setClickListener(listener: () -> Any?) = setOnClickListener { listener() }

@JvmName("setClickListenerOf")
fun setClickListener(view: View, listener: () -> Any?) = view.setClickListener(listener)

/** The coroutine scope of the fragment's view: it ends when the view is destroyed. */
fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

@JvmName("viewLifecycleScopeOf")
fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleScope()
