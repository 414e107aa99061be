/*
 * Shows a registration outcome that reaches the fragment only through its arguments bundle.
 * newInstance wraps the outcome in DeviceRegistrationOutcomeArgs under a private key. The outcome
 * property unwraps it again and falls back to OutcomeDefaults.default() when the arguments or the
 * entry are absent. The layout and its included header are bound lazily through delegates.
 */
package dalritor.applink.onboarding._05_registrationresult

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import au.RegistrationOutcome
import ca.OutcomeDefaults
import ca.includedViewBinding
import ca.viewBinding
import com.dalritor.dalritorApp.R
import dd.AppInjector
import xp.Injectable
import zt.BindDeviceRegistrationOutcome
import zt.BindRegistrationOutcomeHeader
import zt.DeviceRegistrationOutcomeArgs

/**
 * Displays the device registration outcome.
 */
class DeviceRegistrationOutcomeFragment :
    Fragment(R.layout.onboarding_05_deviceregistrationoutcome_fragment), Injectable {
    private val binding by viewBinding(BindDeviceRegistrationOutcome)

    private val headerBinding by includedViewBinding(BindRegistrationOutcomeHeader)

    /**
     * The bundle is read afresh on each access, and nothing is cached.
     */
    private val outcome: RegistrationOutcome
        get() = arguments?.getParcelable<DeviceRegistrationOutcomeArgs>(BUNDLE_DEVICE_REGISTRATION_OUTCOME)
            ?.outcome ?: OutcomeDefaults.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val BUNDLE_DEVICE_REGISTRATION_OUTCOME = "BUNDLE_DEVICE_REGISTRATION_OUTCOME"

        /**
         * Creates the fragment showing the given registration outcome.
         */
        fun newInstance(outcome: RegistrationOutcome) = DeviceRegistrationOutcomeFragment().apply {
            // The args wrapper is stored as a Parcelable, which matches the getParcelable read in
            // outcome.
            arguments = bundleOf(
                BUNDLE_DEVICE_REGISTRATION_OUTCOME to DeviceRegistrationOutcomeArgs(outcome)
            )
        }
    }
}
