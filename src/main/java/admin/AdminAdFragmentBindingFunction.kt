/*
 * Wraps the generated ad-page binding call as a function value from a View to its binding.
 */
package admin

import android.view.View
import dalritor.applink.databinding.AdminAdFragmentBinding

object AdminAdFragmentBindingFunction : (View) -> AdminAdFragmentBinding {
    override fun invoke(p0: View): AdminAdFragmentBinding = AdminAdFragmentBinding.bind(p0)
}
