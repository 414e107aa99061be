/*
 * Shows the device registration result screen. onCreate injects the fragment before the base
 * lifecycle call. Two delegated bindings cover the whole layout and its included top header.
 * outcome reads the result bundle from the fragment arguments and falls back to an all-null
 * bundle, so callers never see null.
 */
package dalritor.applink.onboarding.fifth_registrationresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.onboarding.outcome.DeviceRegistrationOutcomeBundle
import app.serial.IndicatorState
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding05DeviceregistrationoutcomeFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

class DeviceRegistrationOutcomeFragment : Fragment(R.layout.onboarding_05_deviceregistrationoutcome_fragment),
    ScreenProvider {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate so injected members are set before any base
        // lifecycle code runs.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    val binding: Onboarding05DeviceregistrationoutcomeFragmentBinding by
    FragmentViewBindings.fragmentViewBinding(this, Onboarding05DeviceregistrationoutcomeFragmentBinding::bind)

    val headerBinding: OnboardingIncludeTopheaderBinding by
    FragmentViewBindings.fragmentViewBinding(this) {
        // Only the subtree under onboarding_topheader_root is bound here, separately from the
        // whole-layout binding above.
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }

    /**
     * Nothing is cached: each read, including every isRegistrationSuccessful check, parses the
     * arguments again.
     */
    val outcome: DeviceRegistrationOutcomeBundle
        get() {

            // get the device registration outcome
            return arguments?.getParcelable<DeviceRegistrationOutcomeBundle>("BUNDLE_DEVICE_REGISTRATION_OUTCOME")
            // if the outcome was not available
                ?: // create an empty outcome
                DeviceRegistrationOutcomeBundle(null, null, null, null)
        }

    /** Whether the camera was registered, as the outcome handed to this screen says. */
    val isRegistrationSuccessful: Boolean
        get() = outcome.registrationResult == IndicatorState.SUCCESS
}
