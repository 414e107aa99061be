/*
 * Puts the profile preferences screen into an error display. switchToState hides every profile
 * field, label and edit-angle view in the fragment's binding, finds the error view in the
 * fragment's root view, shows it through the banner helper, and only then stores the new state.
 * showErrorState is the only public way in, and it always passes ERROR. The fragment must already
 * have a created view, because both its binding and requireView are read.
 */
package app.profile.modification2

import app.profile.modification.ProfileContentState

import dalritor.applink.R
import android.view.View
import app.camera.banner.BannerViewHelper
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment

class ProfileContentHelper(
    private val fragment: ProfilePreferencesFragment,
    private val errorViewStubHelper: BannerViewHelper
) {

    /**
     * Starts as SHOW_DATA and changes only when a switchToState call runs to its end, so after
     * showErrorState returns it reads ERROR.
     */
    var state = ProfileContentState.SHOW_DATA

    /**
     * The logger is built with LogLevel.NONE.
     */
    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun showErrorState() {
        switchToState(ProfileContentState.ERROR)
    }

    /**
     * The views this touches do not depend on newState: every call hides the same views and shows
     * the same error view, and newState only reaches the log line and the stored state.
     */
    private fun switchToState(newState: ProfileContentState) {

        logger.debug("ProfileModificationFragmentContentHelper switchToState state:$newState")

        val binding = fragment.binding

        // GONE rather than INVISIBLE, so the hidden rows take no layout space and the error view
        // can fill the content area; this first group covers the general section, name, address
        // and phone number rows.
        binding.profileModificationGeneral.visibility = View.GONE
        binding.profileModificationName.visibility = View.GONE
        binding.profileModificationNameLabel.visibility = View.GONE
        binding.profileModificationNameAngle.visibility = View.GONE
        binding.profileModificationAddressLabel.visibility = View.GONE
        binding.profileModificationAddressEditAngle.visibility = View.GONE
        binding.profileModificationAddressFirstLine.visibility = View.GONE
        binding.profileModificationAddressSecondLine.visibility = View.GONE
        binding.profileModificationAddressCountry.visibility = View.GONE
        binding.profileModificationPhonenumber.visibility = View.GONE
        binding.profileModificationPhonenumberLabel.visibility = View.GONE
        binding.profileModificationPhonenumberEditAngle.visibility = View.GONE

        // Login section: title, email, the update-not-allowed notice and the password row.
        binding.profileModificationLoginTitle.visibility = View.GONE
        binding.profileModificationEmail.visibility = View.GONE
        binding.profileModificationEmailLabel.visibility = View.GONE
        binding.profileModificationUpdateNotAllowed.visibility = View.GONE
        binding.profileModificationPassword.visibility = View.GONE
        binding.profileModificationPasswordLabel.visibility = View.GONE
        binding.profileModificationPasswordEditAngle.visibility = View.GONE

        // Other-parameters section: language, measurement unit and communications rows.
        binding.profileModificationOtherParameters.visibility = View.GONE
        binding.profileModificationLanguage.visibility = View.GONE
        binding.profileModificationLanguageLabel.visibility = View.GONE
        binding.profileModificationLanguageEditAngle.visibility = View.GONE
        binding.profileModificationMeasurementUnit.visibility = View.GONE
        binding.profileModificationMeasurementUnitLabel.visibility = View.GONE
        binding.profileModificationMeasurementUnitEditAngle.visibility = View.GONE
        binding.profileModificationCommunicationsLabel.visibility = View.GONE
        binding.profileModificationCommunications.visibility = View.GONE
        binding.profileModificationCommunicationsEditAngle.visibility = View.GONE

        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // while the view exists.
        val errorView: View = fragment.requireView().findViewById(R.id.content_helper_error)
        errorViewStubHelper.showView(errorView)

        // Assigned last, so if any earlier step throws, state keeps its previous value.
        state = newState
    }
}
