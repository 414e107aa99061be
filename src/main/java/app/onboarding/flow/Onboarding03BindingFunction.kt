/*
 * Exposes the generated binding's bind method as a function value that maps an inflated View to
 * its binding.
 */
package app.onboarding.flow

import android.view.View
import dalritor.applink.onboarding.databinding.Onboarding03DeviceidentificationFragmentBinding

object Onboarding03BindingFunction {

    val BINDER: (View) -> Onboarding03DeviceidentificationFragmentBinding =
        Onboarding03DeviceidentificationFragmentBinding::bind

}
