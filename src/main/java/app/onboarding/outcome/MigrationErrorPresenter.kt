/*
 * Presenter for the migration-error fragment, whose constructor hooks three lifecycle callbacks
 * with empty bodies onto that fragment. The work is in openMigrationInBrowser. It reads the camera
 * ids from the fragment's argument bundle and stores a persistent flag. It then fills a string
 * template with the user's email and a camera id and passes the result to the navigation callback.
 */
package app.onboarding.outcome

import app.account.AccountRepository
import app.api.provider.ServerEndpointService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import onboarding.PresenterView
import app.applink.prefs.PreferenceService
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment
import app.settings.ui.addOnCreateObserver
import lifecycle.doOnFragmentCreated
import lifecycle.doOnFragmentResumed

class MigrationErrorPresenter(
        val fragment: JtMigrationInErrorAndApocalypseReachedFragment,
        val stringProvider: StringProvider,
        val accountRepository: AccountRepository,
        val serverEndpointService: ServerEndpointService,
        val preferenceService: PreferenceService,
        val onboardingAddDeviceDelegate: PresenterView,
        val externalBrowserNavigationDelegate: NavigationCallback
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        doOnFragmentCreated(this::onFragmentCreated, fragment)
        addOnCreateObserver(this::onViewCreated, fragment)
        doOnFragmentResumed(this::onResumedRun, fragment)
    }

    private fun onFragmentCreated() {
    }

    private fun onViewCreated() {
    }

    private fun onResumedRun() {
    }

    /**
     * The next button of the migration screen (app.rating.ControllerActionReference's last branch): opens the migration
     * page for the user's email and the camera's UCID (or "00" + SIM without one) in the external browser, and marks the
     * click so that resuming the screen moves on.
     */
    fun openMigrationInBrowser() {
        val email = accountRepository.currentUser().email
        val bundle = fragment.arguments?.getParcelable<JtMigrationInErrorAndApocalypseReachedBundle>("BUNDLE_JT_MIGRATION_IN_ERROR_AND_APOCALYPSE_REACHED")
        // A missing bundle and a missing field both fall back to an empty string, so the checks
        // below treat them alike.
        val ucid = bundle?.cameraUcid ?: ""
        val sim = bundle?.cameraSim ?: ""
        logger.debug("JtMigrationInErrorAndApocalypseReachedFragmentController launchExternalBrowser userEmail:$email cameraUcid:$ucid cameraSim:$sim")
        // This only logs and does not stop the flow; with both ids empty the template below
        // receives "00" alone.
        if (ucid.isEmpty() && sim.isEmpty()) {
            logger.error("Error: no UCID or SIM for user $email", dalritor.applink.onboarding.fifth_registrationresult.InvalidJtMigrationFlowException("Error: no UCID or SIM for user $email"))
        }
        // The flag is written before the browser is opened, so it stays set even if the open call
        // throws.
        app.account.AccountHelpers.putBooleanPref(preferenceService.persistentPreferences, "persistentPrefs", "PREF_ONBOARDING_JTMIGRATION_BROWSER_CLICKED", true)
        // Placeholders are replaced in two passes: {user_email} in the string looked up by
        // resource id, then {camera_ucid} in that result.
        val withEmail = app.settings.ui.StringTemplates.replacePlaceholder(stringProvider.getString(2131956595), "{user_email}", email)
        // Example: ucid "" and sim "123" give "00123"; a non-empty ucid is used as is and the sim
        // is ignored.
        externalBrowserNavigationDelegate.open(app.settings.ui.StringTemplates.replacePlaceholder(withEmail, "{camera_ucid}", if (ucid.isEmpty()) "00$sim" else ucid))
    }
}
