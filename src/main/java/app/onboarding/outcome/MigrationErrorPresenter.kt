package app.onboarding.outcome

import app.account.AccountRepository
import app.api.provider.ServerEndpointService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import navigation.NavigationContract
import onboarding.OnboardingAddDeviceContract
import app.applink.prefs.PreferenceService
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment
import ui.addOnCreateObserver
import ui.disposeOnDestroy
import ui.disposeOnPause

/**
 * Binds one fragment and its collaborators for the presenter's whole life, since every dependency
 * is a constructor val.
 */
class MigrationErrorPresenter(
        val fragment: JtMigrationInErrorAndApocalypseReachedFragment,
        private val stringProvider: StringProvider,
        val accountRepository: AccountRepository,
        val serverEndpointService: ServerEndpointService,
        val preferenceService: PreferenceService,
        private val onboardingAddDeviceDelegate: OnboardingAddDeviceContract,
        val externalBrowserNavigationDelegate: NavigationContract
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Hooks are registered at construction against the given fragment, so the presenter must be
     * built before that fragment reaches these lifecycle points.
     */
    init {
        disposeOnDestroy(this::onFragmentCreated, fragment)
        addOnCreateObserver(this::onViewCreated, fragment)
        disposeOnPause(this::onResumedRun, fragment)
    }

    private fun onFragmentCreated() {
    }

    private fun onViewCreated() {
    }

    private fun onResumedRun() {
    }

}
