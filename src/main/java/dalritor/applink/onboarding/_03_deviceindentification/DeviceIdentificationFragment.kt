/*
 * Onboarding step for identifying a device. One DeviceIdentificationArguments parcelable in the
 * fragment arguments carries both the identification type and the device type. Each getter reads
 * that parcelable on its own and falls back to its own default. Like the other steps, it injects
 * before super.onCreate and binds its layout and header.
 */
package dalritor.applink.onboarding._03_deviceindentification

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import device.DeviceType
import deviceidentification.DeviceIdentificationArguments
import identification.DefaultIdentificationType
import identification.IdentificationType
import injection.FragmentInjector
import dalritor.applink.onboarding.databinding.Onboarding03DeviceidentificationFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding
import steps.OnboardingStep
import util.DeviceTypeDefaults
import util.ViewBindingDelegates

class DeviceIdentificationFragment :
    Fragment(R.layout.onboarding_03_deviceidentification_fragment),
    OnboardingStep {

    companion object {
        const val BUNDLE_DEVICE_IDENTIFICATION = "BUNDLE_DEVICE_IDENTIFICATION"
    }

    /**
     * A missing bundle, entry or field makes this return DefaultIdentificationType instead of
     * null.
     */
    fun getIdentification(): IdentificationType =
        arguments?.getParcelable<DeviceIdentificationArguments>(BUNDLE_DEVICE_IDENTIFICATION)?.identificationType
            ?: DefaultIdentificationType

    /**
     * Reads the same bundle entry as getIdentification, so when that entry is absent both getters
     * return their defaults.
     */
    fun getDeviceSelection(): DeviceType =
        arguments?.getParcelable<DeviceIdentificationArguments>(BUNDLE_DEVICE_IDENTIFICATION)?.deviceType
            ?: DeviceTypeDefaults.defaultDeviceType()

    val binding by ViewBindingDelegates.viewBinding(this, Onboarding03DeviceidentificationFragmentBinding::bind)
    val headerBinding by ViewBindingDelegates.headerViewBinding(this, OnboardingIncludeTopheaderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
