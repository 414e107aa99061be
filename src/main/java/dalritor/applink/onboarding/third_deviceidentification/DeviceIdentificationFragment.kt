package dalritor.applink.onboarding.third_deviceidentification

import android.os.Bundle
import androidx.fragment.app.Fragment
import common.fragmentViewBinding
import common.inject
import common.viewBinding
import app.device.model.DeviceId
import device.EMPTY
import app.onboarding.flow.DeviceIdentificationArgs
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding03DeviceidentificationFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

class DeviceIdentificationFragment : Fragment(R.layout.onboarding_03_deviceidentification_fragment), ScreenProvider {

    val binding by fragmentViewBinding(Onboarding03DeviceidentificationFragmentBinding::bind)

    @Suppress("unused")
    private val headerBinding by viewBinding(OnboardingIncludeTopheaderBinding::bind)

    /**
     * Read from the fragment arguments on every access. A missing bundle, key or args object
     * yields EMPTY, so callers never see null.
     */
    val deviceIdentification: DeviceId
        get() =
            arguments?.getParcelable<DeviceIdentificationArgs>("BUNDLE_DEVICE_IDENTIFICATION")
                ?.deviceId ?: EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are ready before the base
        // class restores any saved state.
        inject()
        super.onCreate(savedInstanceState)
    }

    companion object
}
