/*
 * Turns an already inflated device registration outcome view into its generated binding, as a
 * function object that can go wherever a View-to-binding function is expected.
 */
package app.onboarding.outcome

import android.view.View
import dalritor.applink.onboarding.databinding.Onboarding05DeviceregistrationoutcomeFragmentBinding

/**
 * Binding function for the device registration outcome layout: Onboarding05DeviceregistrationoutcomeFragmentBinding.
 */
object DeviceRegistrationOutcomeBindFunction : Function1<View, Onboarding05DeviceregistrationoutcomeFragmentBinding> {
    override operator fun invoke(view: View): Onboarding05DeviceregistrationoutcomeFragmentBinding =
        Onboarding05DeviceregistrationoutcomeFragmentBinding.bind(view)
}
