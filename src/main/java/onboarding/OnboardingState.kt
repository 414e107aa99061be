/*
 * Maps each onboarding state to a freshly built fragment of its screen. createFragment picks the
 * fragment class by state. Most screens receive the incoming Parcelable under their own argument
 * key. The account and scan screens ignore it, and the login screen gets it through its own
 * factory.
 */
package onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import applink.AppLinkHelpers
import applink.newLoginFragment
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment
import dalritor.applink.scan.CameraPermissionFragment

/**
 * The screens of the onboarding flow, in the order that OnboardingDirector's back handling reads
 * by ordinal. Each names the back stack entry of its screen, and builds the screen with its
 * arguments under the key that the screen reads.
 */
enum class OnboardingState {
    /**
     * Entries hold their places by ordinal: UNKNOWN is 0 and STATE_01_ACCOUNT is 1. Inserting or
     * moving an entry shifts every later ordinal.
     */
    UNKNOWN,
    STATE_01_ACCOUNT,
    STATE_01_LOGIN,
    STATE_01_LOGIN_FORGOT_PASSWORD,
    STATE_02_SELECT_DEVICE,
    STATE_03_DEVICE_IDENTIFICATION,
    STATE_03_SCAN,
    STATE_03_CAMERA_PERMISSION,
    STATE_04_DEVICE_ACTIVATION_REFERRAL,
    STATE_05_REGISTRATION_OUTCOME,
    STATE_05_REGISTRATION_JTMIGRATION_APOCALYPSE_REACHED,
    STATE_05_REGISTRATION_OUTCOME_QUICK_START_GUIDE;

    fun createFragment(parcelable: Parcelable?): Fragment = when (this) {
        // UNKNOWN has no screen, so asking for one fails here, with the state's name in the
        // message.
        UNKNOWN -> throw IllegalStateException("No screen for onboarding state $this")
        STATE_01_ACCOUNT -> CreateAccountFragment()
        // Login's arguments are left to newLoginFragment, which gets the Parcelable as it is, null
        // included.
        STATE_01_LOGIN -> AppLinkHelpers.newLoginFragment(parcelable)
        // Forgot-password and the quick start guide share one web screen under BUNDLE_WEB_INFO, so
        // the two differ only by the Parcelable passed in.
        STATE_01_LOGIN_FORGOT_PASSWORD, STATE_05_REGISTRATION_OUTCOME_QUICK_START_GUIDE ->
            BaseWebFragment().withArgument("BUNDLE_WEB_INFO", parcelable)
        STATE_02_SELECT_DEVICE -> SelectDeviceFragment().withArgument("BUNDLE_SELECT_DEVICE", parcelable)
        STATE_03_DEVICE_IDENTIFICATION ->
            DeviceIdentificationFragment().withArgument("BUNDLE_DEVICE_IDENTIFICATION", parcelable)
        // Like STATE_01_ACCOUNT, the scan screen drops the Parcelable and is built with no
        // arguments.
        STATE_03_SCAN -> DeviceScanFragment()
        STATE_03_CAMERA_PERMISSION -> CameraPermissionFragment().withArgument("BUNDLE_CAMERA_PERMISSION", parcelable)
        STATE_04_DEVICE_ACTIVATION_REFERRAL ->
            DeviceActivationReferralFragment().withArgument("BUNDLE_ACTIVATION_REFERRAL", parcelable)
        STATE_05_REGISTRATION_OUTCOME ->
            DeviceRegistrationOutcomeFragment().withArgument("BUNDLE_DEVICE_REGISTRATION_OUTCOME", parcelable)
        STATE_05_REGISTRATION_JTMIGRATION_APOCALYPSE_REACHED ->
            JtMigrationInErrorAndApocalypseReachedFragment()
                .withArgument("BUNDLE_JT_MIGRATION_IN_ERROR_AND_APOCALYPSE_REACHED", parcelable)
    }

    /**
     * With a null Parcelable the fragment keeps its current arguments, which are none for a new
     * one. Otherwise they are replaced by a one-entry Bundle, for example BUNDLE_SELECT_DEVICE
     * mapped to the Parcelable.
     */
    private fun Fragment.withArgument(key: String, parcelable: Parcelable?): Fragment = apply {
        if (parcelable != null) {
            arguments = Bundle().apply { putParcelable(key, parcelable) }
        }
    }
}
