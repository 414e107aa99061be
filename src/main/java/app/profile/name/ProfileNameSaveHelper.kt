/*
 * Save helper for the profile name screen, built on the shared profile modification helper. When a
 * save completes, it reads the first and last name fields from the fragment's binding and passes
 * them to the account repository. Its resume hook forwards to the navigation delegate's onResume,
 * which requires that delegate to be a HomeActivityDirector, since otherwise the cast throws.
 */
package app.profile.name

import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import home.HomeActivityDirector
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import app.settings.ui.getTextString
import dalritor.applink.profile.name.ProfileModificationNameFragment

class ProfileNameSaveHelper(
  private val accountRepository: AccountRepository,
  baseLoadingOverlayHelper: LoadingOverlayHelper,
  navigationDelegate: NavigationDelegate,
  profileModificationNameFragment: ProfileModificationNameFragment
) : BaseProfileModificationHelper(profileModificationNameFragment, accountRepository, baseLoadingOverlayHelper) {
  private val nameFragment: ProfileModificationNameFragment
  private val navigationDelegate: NavigationDelegate

  init {
    this.navigationDelegate = navigationDelegate
    this.nameFragment = profileModificationNameFragment
  }

  /**
   * Reads the field text only when the save completes, so the stored values are whatever the
   * fields hold at that moment.
   */
  override fun onSaveComplete() {
    val firstName: String = nameFragment.binding.profileModificationNameFirstnameField.getTextString()
    val lastName: String = nameFragment.binding.profileModificationNameLastnameField.getTextString()
    accountRepository.updateAccountName(firstName, lastName)
  }

  override fun onResume() {
    (navigationDelegate as HomeActivityDirector).onResume()
  }

  override fun onPause() {
    (navigationDelegate as HomeActivityDirector).onResume()
  }
}
