package app.profile.base

import app.account.AccountRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.helper.Router
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnDestroy
import app.settings.ui.disposeOnStop
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.launch
import dalritor.applink.profile.ProfileMenuFragment
import subscription.storage.StorageSubscriptionsRepository

class ProfileMenuController(
	val fragment: ProfileMenuFragment,
	val stringProvider: StringProvider,
	val profileSnackBarHelper: Router,
	val profileNavigationDelegate: NavigationDelegate,
	val accountRepository: AccountRepository,
	val storageSubscriptionsRepository: StorageSubscriptionsRepository,
	launchDarklyService: LaunchDarklyServiceImpl,
	val freeTrialBannerRepository: FreeInsidersClubTrialHelper
) {
	val menuState: Logger2 = Logger2(LogLevel.NONE, false, 0)
	// The logger and the navigation under the names that the logout dialog's click reads.
	val logger: Logger2 get() = menuState
	val navigationDelegate: NavigationDelegate get() = profileNavigationDelegate

    /**
     * Hooks are registered at construction, so the fragment must already exist when this
     * controller is built.
     */
    init {
    	disposeOnDestroy(ProfileMenuAction(this, 0), fragment)
    	addOnCreateObserver(this::onViewCreated, fragment)
    	disposeOnStop(ProfileMenuAction(this, 2), fragment)
    }

	fun onViewCreated() {
		// Three separate coroutines let each flow collect independently. All run in
		// viewLifecycleScope, so their lifetime follows that scope.
		fragment.viewLifecycleScope.launch { FreeTrialPillCollector(this@ProfileMenuController).run() }
		fragment.viewLifecycleScope.launch { ProfileNameCollector(this@ProfileMenuController).run() }
		fragment.viewLifecycleScope.launch { StorageSubscriptionCollector(this@ProfileMenuController).run() }
	}
}
