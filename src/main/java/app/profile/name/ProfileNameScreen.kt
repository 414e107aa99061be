/*
 * Controller for the profile name edit screen. It passes its header title, fragment, repository,
 * string provider, navigation delegate and save helper up to the base controller. setUpFields
 * fills the hints of the two field containers from localized strings. setUpContent prefills both
 * fields with the current account's first and last name through
 * DalritorEditText.setTextAndHideEndIcon.
 */
package app.profile.name

import app.account.AccountRepository
import app.locale.StringProvider
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import dalritor.applink.profile.R
import dalritor.applink.profile.name.ProfileModificationNameFragment
import dalritor.spykit.widget.DalritorEditText

class ProfileNameScreen(
  accountRepository: AccountRepository,
  stringProvider: StringProvider,
  navigationDelegate: NavigationDelegate,
  profileModificationNameSaveHelper: ProfileNameSaveHelper,
  profileModificationNameFragment: ProfileModificationNameFragment
) : BaseProfileModificationController(
  R.string.profile_modification_name_header_title,
  profileModificationNameFragment,
  accountRepository,
  stringProvider,
  navigationDelegate,
  profileModificationNameSaveHelper
) {
  private val nameFragment: ProfileModificationNameFragment

  init {
    this.nameFragment = profileModificationNameFragment
  }

  override fun setUpFields() {
    // set the hints for the two fields
    val binding = nameFragment.binding
    // Hints are set on the field containers, not on the edit fields themselves.
    binding.profileModificationNameFirstnameFieldcontainer.hint = stringProvider.getString(R.string.profile_modification_name_firstname_field_hint)
    binding.profileModificationNameLastnameFieldcontainer.hint = stringProvider.getString(R.string.profile_modification_name_lastname_field_hint)
  }

  override fun setUpContent() {
    // get current account data
    val account = accountRepository.getCurrentAccountModel()
    val firstName = account.firstName
    val binding = nameFragment.binding
    // set current names
    DalritorEditText.setTextAndHideEndIcon(binding.profileModificationNameFirstnameField, firstName)
    DalritorEditText.setTextAndHideEndIcon(binding.profileModificationNameLastnameField, account.lastName)
  }
}
