/*
 * Onboarding step fragment for device identification. The Fragment constructor inflates the
 * layout, view bindings are bound lazily through FragmentViewBindings, and the device id comes
 * from the fragment arguments. Dagger injection runs in onCreate ahead of the base class.
 */
package dalritor.applink.onboarding.third_deviceidentification

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.settings.ui.FragmentViewBindings
import dagger.android.support.AndroidSupportInjection
import app.device.model.DeviceId
import app.device.model.EMPTY
import app.onboarding.flow.DeviceIdentificationArgs
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding03DeviceidentificationFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

class DeviceIdentificationFragment : Fragment(R.layout.onboarding_03_deviceidentification_fragment), ScreenProvider {

    val binding by FragmentViewBindings.fragmentViewBinding(this, Onboarding03DeviceidentificationFragmentBinding::bind)

    @Suppress("unused")
    private val headerBinding by FragmentViewBindings.fragmentViewBinding(this) {
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }

    /**
     * Read again from the arguments on every access. It falls back to EMPTY when there are no
     * arguments, no parcelable under the key, or a null deviceId.
     */
    val deviceIdentification: DeviceId
        get() =
            arguments?.getParcelable<DeviceIdentificationArgs>("BUNDLE_DEVICE_IDENTIFICATION")
                ?.deviceId ?: EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are in place before the base
        // class does its creation work.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
