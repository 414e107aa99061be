package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.ui.viewLifecycleScope

/** Runs [action] on each click of the view. */
fun View.setOnClick(action: () -> Any?) = setOnClickListener { action() }

/** The coroutine scope of the fragment's view: it ends when the view is destroyed. */
fun Fragment.viewScope(): LifecycleCoroutineScope = viewLifecycleScope()
