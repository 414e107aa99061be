/*
 * A controller that drives the profile menu fragment. At construction it registers three lifecycle
 * hooks: action 0 on destroy, onViewCreated on creation and action 2 on stop. When the view is
 * created, it starts three collections in the view lifecycle scope, each feeding
 * ProfileMenuCollector in a different mode. It then wires the menu rows' click listeners. The
 * collectors reach the fragment, repositories, string provider and logger through this
 * controller's public fields.
 */
package app.profile.base

import app.account.AccountRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.helper.Router
import androidx.appcompat.app.AlertDialog
import app.dialog.actions.DialogClickDispatcher
import app.settings.ui.SnackbarHelper
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnDestroy
import app.settings.ui.disposeOnStop
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.launch
import dalritor.applink.R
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

    init {
    	// ProfileMenuAction is given this controller and a code, 0 here and 2 for the stop hook
    	// below.
    	disposeOnDestroy(ProfileMenuAction(this, 0), fragment)
    	addOnCreateObserver(this::onViewCreated, fragment)
    	disposeOnStop(ProfileMenuAction(this, 2), fragment)
    }

	fun onViewCreated() {
		// Each flow gets its own coroutine because collect suspends. Run one after another in a
		// single coroutine, a later flow would wait until an earlier one completed. All three are
		// cancelled with the view lifecycle scope.
		fragment.viewLifecycleScope.launch { FreeTrialPillCollector(this@ProfileMenuController).run() }
		fragment.viewLifecycleScope.launch { ProfileNameCollector(this@ProfileMenuController).run() }
		fragment.viewLifecycleScope.launch { StorageSubscriptionCollector(this@ProfileMenuController).run() }
		bindRows()
	}

	/**
	 * Each row of the menu opens its screen through the home director's profile router, as the
	 * profile screens' own cells do; the close button goes back and the logout row asks first
	 * (its confirmation is the logout dialog's click).
	 */
	private fun bindRows() = fragment.binding.run {
		// Each row view maps to a destination id, and each listener captures its own id. For
		// example, tapping profileHelp calls SnackbarHelper.show with R.id.displayFragment.
		mapOf(profileAccount to R.id.camera, profileModifyprofile to R.id.profileModificationFragment,
			profileSoldaVik to R.id.soldaVikFragment, profileHd to R.id.buyFullHdFragment,
			profileManagenotification to R.id.notificationSettingsFragment, profileZalmeVex to R.id.labFragment,
			profileRefer to R.id.schedule, profileHelp to R.id.displayFragment, profileAbout to R.id.profileAboutFragment,
		).forEach { (row, id) -> row.setOnClickListener { SnackbarHelper.show(profileNavigationDelegate, id) } }
		// The close button only calls onResume on the navigation delegate.
		profileClose.setOnClickListener { profileNavigationDelegate.onResume() }
		profileLogout.setOnClickListener {
			// A new dialog is built on every tap. Cancel has a null listener, so it only
			// dismisses. OK hands the click to DialogClickDispatcher with this controller and code
			// 2.
			AlertDialog.Builder(fragment.requireContext(), R.style.alertDialogStyle)
				.setMessage(stringProvider.getString(R.string.profile_logout_confirmation))
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, DialogClickDispatcher(this@ProfileMenuController, 2)).show()
		}
	}
}
