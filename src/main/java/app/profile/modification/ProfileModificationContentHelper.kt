/*
 * Puts the login-and-security profile screen into its error display. Every data row, label and
 * edit-angle view is hidden through the fragment's view binding, the error view is passed to the
 * banner helper to be shown, and the result is recorded in state. The fragment must already have
 * its view, because both the binding and requireView are read.
 */
package app.profile.modification

import android.view.View
import android.view.View.GONE
import app.camera.banner.BannerViewHelper
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.profile.R
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment

class ProfileModificationContentHelper(
    private val fragment: ProfileLoginAndSecurityFragment,
    private val errorViewStubHelper: BannerViewHelper
) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * Starts as SHOW_DATA, and in this class only switchToErrorState changes it, so callers can
     * read it to tell whether the error display is up.
     */
    var state: ProfileContentState = ProfileContentState.SHOW_DATA

    fun switchToErrorState() {
        logger.log("ProfileModificationFragmentContentHelper switchToState state:${ProfileContentState.ERROR}")
        // Each section is set to GONE rather than INVISIBLE, so the hidden rows take no layout
        // space.
        fragment.binding.apply {
            profileModificationGeneral.visibility = GONE
            profileModificationName.visibility = GONE
            profileModificationNameLabel.visibility = GONE
            profileModificationNameAngle.visibility = GONE

            profileModificationAddressLabel.visibility = GONE
            profileModificationAddressEditAngle.visibility = GONE

            profileModificationAddressFirstLine.visibility = GONE
            profileModificationAddressSecondLine.visibility = GONE
            profileModificationAddressCountry.visibility = GONE

            profileModificationPhonenumber.visibility = GONE
            profileModificationPhonenumberLabel.visibility = GONE
            profileModificationPhonenumberEditAngle.visibility = GONE

            profileModificationLoginTitle.visibility = GONE
            profileModificationEmail.visibility = GONE
            profileModificationEmailLabel.visibility = GONE
            profileModificationUpdateNotAllowed.visibility = GONE

            profileModificationPassword.visibility = GONE
            profileModificationPasswordLabel.visibility = GONE
            profileModificationPasswordEditAngle.visibility = GONE

            profileModificationOtherParameters.visibility = GONE

            profileModificationLanguage.visibility = GONE
            profileModificationLanguageLabel.visibility = GONE
            profileModificationLanguageEditAngle.visibility = GONE

            profileModificationMeasurementUnit.visibility = GONE
            profileModificationMeasurementUnitLabel.visibility = GONE
            profileModificationMeasurementUnitEditAngle.visibility = GONE

            profileModificationCommunicationsLabel.visibility = GONE
            profileModificationCommunications.visibility = GONE
            profileModificationCommunicationsEditAngle.visibility = GONE
        }

        // requireView throws IllegalStateException before the fragment's view exists or after it
        // is destroyed, so this method must run while the view is alive.
        val view = fragment.requireView().findViewById<View>(R.id.error_view)
        errorViewStubHelper.showView(view)

        // Set last, so state reads ERROR only after the views have changed.
        state = ProfileContentState.ERROR
    }
}
