/*
 * Wraps the generated advanced-page binding call as a function value that maps a View to its
 * binding.
 */
package admin

import android.view.View
import dalritor.applink.databinding.AdminAdvancedFragmentBinding

object AdminAdvancedFragmentBindingFunction : (View) -> AdminAdvancedFragmentBinding {
    override fun invoke(p0: View): AdminAdvancedFragmentBinding = AdminAdvancedFragmentBinding.bind(p0)
}
