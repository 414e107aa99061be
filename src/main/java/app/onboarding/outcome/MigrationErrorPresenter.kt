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

/**
 * Binds one fragment and its collaborators for the presenter's whole life, since every dependency
 * is a constructor val.
 */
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

    /**
     * Hooks are registered at construction against the given fragment, so the presenter must be
     * built before that fragment reaches these lifecycle points.
     */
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

}
