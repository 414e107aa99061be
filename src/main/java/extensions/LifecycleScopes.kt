package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.ui.viewLifecycleScope as fragmentViewScope

/** The fragment view's coroutine scope under the name the home actions call. */
object LifecycleScopes {
    fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.fragmentViewScope()
}
