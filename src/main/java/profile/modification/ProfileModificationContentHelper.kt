/*
 * Tracks whether the profile modification screen shows data or the error view, and performs the
 * switch. The state starts at SHOW_DATA and only switchToError changes it, to ERROR. The setter is
 * private, so callers only read the state to decide whether further view changes apply. Switching
 * first hides every data view through the fragment binding, then shows the error view stub through
 * the banner helper.
 */
package profile.modification

import app.profile.modification.ProfileContentState

import android.view.View
import app.camera.banner.BannerViewHelper
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.profile.R
import dalritor.applink.profile.modification.ProfileModificationFragment

class ProfileModificationContentHelper(
    private val fragment: ProfileModificationFragment,
    private val errorViewStubHelper: BannerViewHelper
) {

    var state: ProfileContentState = ProfileContentState.SHOW_DATA
        private set

    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun switchToError() {
        val nextState = ProfileContentState.ERROR
        logger.verbose("ProfileModificationFragmentContentHelper switchToState state:$nextState")
        // Data views are hidden before the error view is shown, and the state is set last, so if
        // showView throws, the state stays SHOW_DATA.
        removeAllGroups()

        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only be called while the fragment's view exists.
        val errorView = fragment.requireView().findViewById<View>(R.id.profile_modification_error_view_stub)
        errorViewStubHelper.showView(errorView)
        state = nextState
    }

    /**
     * GONE rather than INVISIBLE, so the hidden views take no layout space and the error view can
     * fill the screen.
     */
    private fun removeAllGroups() {
        with(fragment.binding) {
            profileModificationGeneral.visibility = View.GONE
            profileModificationName.visibility = View.GONE
            profileModificationNameLabel.visibility = View.GONE
            profileModificationNameAngle.visibility = View.GONE
            profileModificationAddressLabel.visibility = View.GONE
            profileModificationAddressEditAngle.visibility = View.GONE
            profileModificationAddressFirstLine.visibility = View.GONE
            profileModificationAddressSecondLine.visibility = View.GONE
            profileModificationAddressCountry.visibility = View.GONE
            profileModificationPhonenumber.visibility = View.GONE
            profileModificationPhonenumberLabel.visibility = View.GONE
            profileModificationPhonenumberEditAngle.visibility = View.GONE
            profileModificationLoginTitle.visibility = View.GONE
            profileModificationEmail.visibility = View.GONE
            profileModificationEmailLabel.visibility = View.GONE
            profileModificationUpdateNotAllowed.visibility = View.GONE
            profileModificationPassword.visibility = View.GONE
            profileModificationPasswordLabel.visibility = View.GONE
            profileModificationPasswordEditAngle.visibility = View.GONE
            profileModificationOtherParameters.visibility = View.GONE
            profileModificationLanguage.visibility = View.GONE
            profileModificationLanguageLabel.visibility = View.GONE
            profileModificationLanguageEditAngle.visibility = View.GONE
            profileModificationMeasurementUnit.visibility = View.GONE
            profileModificationMeasurementUnitLabel.visibility = View.GONE
            profileModificationMeasurementUnitEditAngle.visibility = View.GONE
            profileModificationCommunicationsLabel.visibility = View.GONE
            profileModificationCommunications.visibility = View.GONE
            profileModificationCommunicationsEditAngle.visibility = View.GONE
        }
    }
}
