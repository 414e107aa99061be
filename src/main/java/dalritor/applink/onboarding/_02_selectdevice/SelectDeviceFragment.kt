/*
 * Onboarding step where a device is selected. The device type arrives in the fragment arguments as
 * a SelectDeviceArguments parcelable stored under one key. When the arguments, the parcelable or
 * its device type are missing, a default device type is used.
 */
package dalritor.applink.onboarding._02_selectdevice

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import injection.FragmentInjector
import selectdevice.SelectDeviceArguments
import dalritor.applink.onboarding.databinding.Onboarding02SelectdeviceFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding
import steps.OnboardingStep
import util.DeviceTypeDefaults
import util.ViewBindingDelegates

class SelectDeviceFragment :
    Fragment(R.layout.onboarding_02_selectdevice_fragment),
    OnboardingStep {

    /**
     * Reads the arguments again on each call and never returns null: with no arguments, it returns
     * DeviceTypeDefaults.defaultDeviceType().
     */
    fun getSelectedDevice() =
        arguments?.getParcelable<SelectDeviceArguments>(BUNDLE_SELECT_DEVICE)?.deviceType
            ?: DeviceTypeDefaults.defaultDeviceType()

    companion object {
        // The key under which a caller must store SelectDeviceArguments in the arguments bundle.
        const val BUNDLE_SELECT_DEVICE = "BUNDLE_SELECT_DEVICE"
    }

    val binding by ViewBindingDelegates.viewBinding(this, Onboarding02SelectdeviceFragmentBinding::bind)
    val headerBinding by ViewBindingDelegates.headerViewBinding(this, OnboardingIncludeTopheaderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
