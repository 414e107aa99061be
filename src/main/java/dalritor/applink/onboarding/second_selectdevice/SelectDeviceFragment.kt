/*
 * Shows the device type selection screen with no logic of its own. onCreate injects the fragment
 * before the base lifecycle call, and two delegated bindings expose the whole layout and the
 * included top header.
 */
package dalritor.applink.onboarding.second_selectdevice

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding02SelectdeviceFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/** A UI to select the type of device to activate.  */
class SelectDeviceFragment : Fragment(R.layout.onboarding_02_selectdevice_fragment), ScreenProvider {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    val binding: Onboarding02SelectdeviceFragmentBinding by
    FragmentViewBindings.fragmentViewBinding(this, Onboarding02SelectdeviceFragmentBinding::bind)

    val headerBinding: OnboardingIncludeTopheaderBinding by
    FragmentViewBindings.fragmentViewBinding(this) {
        // The layout must contain a view with id onboarding_topheader_root for the header binding
        // to work.
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }
}
