/*
 * Shows the device activation referral screen. onCreate injects the fragment, onCreateView
 * inflates the layout through a binding kept in a field, and a delegate binds the included top
 * header. referralCode and referrerName read the referral bundle from the fragment arguments on
 * every access and fall back to an empty string instead of null.
 */
package dalritor.applink.onboarding.fourth_refer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging.LogLevel
import app.logging.Logger2
import app.onboarding.referral.DeviceActivationReferralFragmentBundle
import app.onboarding.referral.DeviceActivationReferralController
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings
import app.snackbar.ScreenProvider
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding04DeviceregistrationreferralFragmentBinding
import dalritor.applink.onboarding.databinding.OnboardingIncludeTopheaderBinding

/**
 * The UI for a device activation referral, part of the device registration process.
 */
class DeviceActivationReferralFragment : Fragment(
	R.layout.onboarding_04_deviceregistrationreferral_fragment), ScreenProvider {

	companion object {}

	override fun onCreate(savedInstanceState: Bundle?) {

		AndroidSupportInjection.inject(this)

		super.onCreate(savedInstanceState)
	}

	val controller = Logger2(LogLevel.NONE, false, 0)

	/**
	 * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
	 */
	lateinit var binding: Onboarding04DeviceregistrationreferralFragmentBinding
	lateinit var referralHandler: DeviceActivationReferralController
	val headerBinding: OnboardingIncludeTopheaderBinding by
    FragmentViewBindings.fragmentViewBinding(this) {
        OnboardingIncludeTopheaderBinding.bind(it.findViewById(R.id.onboarding_topheader_root))
    }

	/**
	 * Overriding this replaces the default inflation of the layout id passed to the constructor.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		controller.debug("DeviceActivationReferralFragment " +
			"onCreateView DeviceActivationReferralFragmentController")

		// bind to the view
		binding = Onboarding04DeviceregistrationreferralFragmentBinding.inflate(inflater,
			container, false)

		return binding.root
	}

	val referralCode: String
		get() {

			// get the device activation referral
			val referral: DeviceActivationReferralFragmentBundle? =
				arguments?.getParcelable("BUNDLE_ACTIVATION_REFERRAL")

			// An empty string results both when the bundle is absent and when its activationCode
			// is null.
			return referral?.activationCode ?: ""
		}

	val referrerName: String
		get() {

			// get the device activation referral
			val referral: DeviceActivationReferralFragmentBundle? =
				arguments?.getParcelable("BUNDLE_ACTIVATION_REFERRAL")

			// The text comes from the bundle's modelNameDetected value, so a missing bundle, a
			// null modelNameDetected or a null value all give an empty string.
			return referral?.modelNameDetected?.value ?: ""
		}
}
