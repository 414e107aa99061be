/*
 * Onboarding step for an activation referral. A single ActivationReferralArguments parcelable in
 * the fragment arguments supplies a referral code, an identification type and a device type. Each
 * value is read through its own getter, and each getter has a fallback. Injection runs in onCreate
 * before the base class, and view bindings cover the layout and the shared header.
 */
package dalritor.applink.onboarding._04_refer

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import device.DeviceType
import identification.DefaultIdentificationType
import identification.IdentificationType
import injection.FragmentInjector
import referral.ActivationReferralArguments
import dalritor.applink.onboarding.databinding.Onboarding04DeviceregistrationreferralFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding
import steps.OnboardingStep
import util.DeviceTypeDefaults
import util.ViewBindingDelegates

class DeviceActivationReferralFragment :
    Fragment(R.layout.onboarding_04_deviceregistrationreferral_fragment),
    OnboardingStep {

    /**
     * Returns an empty string instead of null when the arguments, the parcelable or its code are
     * absent. Callers therefore cannot tell a missing code from an empty one.
     */
    fun getReferralCode(): String = arguments?.getParcelable<ActivationReferralArguments>(BUNDLE_ACTIVATION_REFERRAL)?.referralCode ?: ""

    fun getReferralIdentification(): IdentificationType = arguments?.getParcelable<ActivationReferralArguments>(BUNDLE_ACTIVATION_REFERRAL)?.identificationType
        ?: DefaultIdentificationType

    /**
     * Uses the same device fallback as the selection and identification steps.
     */
    fun getReferralDevice(): DeviceType = arguments?.getParcelable<ActivationReferralArguments>(BUNDLE_ACTIVATION_REFERRAL)?.deviceType
        ?: DeviceTypeDefaults.defaultDeviceType()

    companion object {
        const val BUNDLE_ACTIVATION_REFERRAL = "BUNDLE_ACTIVATION_REFERRAL"
    }

    val binding by ViewBindingDelegates.viewBinding(this, Onboarding04DeviceregistrationreferralFragmentBinding::bind)
    val headerBinding by ViewBindingDelegates.headerViewBinding(this, OnboardingIncludeTopheaderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
