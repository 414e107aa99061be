/*
 * Runs one profile preferences UI action chosen by a case index, so the controller can hand
 * actions around as plain () -> Unit callbacks. Indices 0 and 3 resume navigation. Index 1 opens
 * the consent preference manager and passes an index-2 action, which shows a success snackbar.
 * Indices 4 to 7 show name validation errors. Index 8 and above refresh connectivity, then show a
 * password error, or a fatal snackbar when offline.
 */
package app.profile.modification2

import dalritor.applink.R
import app.settings.ui.SnackbarHelper

/**
 * caseIndex picks the branch in invoke; any value outside 0..10, such as 11 or -1, falls to the
 * else branch and shows the password max-length error.
 */
class ProfilePreferencesAction(
   private val controller: ProfileModificationController,
   private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                controller.profileNavigationDelegate.onResume()
            }

            1 -> {
                // Shows the consent preference manager, then the confirmation snackbar
                controller.uiState.debug("ProfilePreferencesFragmentController showing Dorrotro preference manager dialog")
                // The follow-up is built as a new action with index 2 and handed over as
                // onAfterShow, so the success snackbar is chained to the dialog rather than shown
                // here; requireActivity throws if the fragment is not attached.
                controller.consentInitializer.showPreferenceManagerDialog(
                    activity = controller.fragment.requireActivity(),
                    onAfterShow = ProfilePreferencesAction(controller, 2)
                )
            }

            2 -> {
                controller.uiState.debug("ProfilePreferencesFragmentController showPrivacyPreferencesSavedSnackbar")
                // The message comes from the string provider and uses the helper's default success
                // duration.
                controller.homeSnackBarHelper.showSuccessSnackBar(controller.homeSnackBarHelper.getSnackBar(controller.stringProvider.getString(R.string.profile_modification_dorrotro_privacy_updated), app.snackbar.HomeSnackBarHelper.DEFAULT_SUCCESS_DURATION))
            }

            3 -> {
                controller.profileNavigationDelegate.onResume()
            }

            4 -> {
                // Indices 4 to 7 each show one name-validation message by resource id, with no
                // connectivity check, unlike the password cases below.
                SnackbarHelper.showSnackbar(
                    controller.profileNavigationDelegate,
                    R.id.profile_modification_name_error_empty
                )
            }

            5 -> {
                SnackbarHelper.showSnackbar(
                    controller.profileNavigationDelegate,
                    R.id.profile_modification_name_error_max_length
                )
            }

            6 -> {
                SnackbarHelper.showSnackbar(
                    controller.profileNavigationDelegate,
                    R.id.profile_modification_name_error_invalid_character
                )
            }

            7 -> {
                SnackbarHelper.showSnackbar(
                    controller.profileNavigationDelegate,
                    R.id.profile_modification_name_error_dash
                )
            }

            8 -> {
                // The connectivity state is refreshed before isConnected is read. When connected,
                // the device gets the specific password error; otherwise it gets the fatal
                // snackbar.
                controller.connectivityState.refresh()
                if (controller.connectivityService.isConnected()) {
                    SnackbarHelper.showSnackbar(
                        controller.profileNavigationDelegate,
                        R.id.profile_modification_password_invalid_current_password
                    )
                } else {
                    controller.homeSnackBarHelper.showFatalSnackBar()
                }
            }

            9 -> {
                controller.connectivityState.refresh()
                if (controller.connectivityService.isConnected()) {
                    SnackbarHelper.showSnackbar(
                        controller.profileNavigationDelegate,
                        R.id.profile_modification_password_new_do_not_match
                    )
                } else {
                    controller.homeSnackBarHelper.showFatalSnackBar()
                }
            }

            10 -> {
                controller.connectivityState.refresh()
                if (controller.connectivityService.isConnected()) {
                    SnackbarHelper.showSnackbar(
                        controller.profileNavigationDelegate,
                        R.id.profile_modification_password_new_weak_password
                    )
                } else {
                    controller.homeSnackBarHelper.showFatalSnackBar()
                }
            }

            else -> {
                // Default branch, reached for any index not matched above. It follows the same
                // connected-or-fatal pattern as cases 8 to 10.
                controller.connectivityState.refresh()
                if (controller.connectivityService.isConnected()) {
                    SnackbarHelper.showSnackbar(
                        controller.profileNavigationDelegate,
                        R.id.profile_modification_password_new_error_max_length
                    )
                } else {
                    controller.homeSnackBarHelper.showFatalSnackBar()
                }
            }
        }
    }
}
