/*
 * Configures the password screen for the shared profile modification controller. It fills in the
 * label, help and error texts, clears both inputs, adds no extra content and narrows when the save
 * button is enabled. Saving itself goes through the save helper passed to the base class.
 */
package app.profile.password

import app.account.AccountRepository
import app.locale.StringProvider
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import dalritor.applink.profile.R
import dalritor.applink.profile.password.ProfileModificationPasswordFragment

class ProfileModificationPasswordUiPresenter(
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileModificationPasswordSaveHelper: ProfileModificationPasswordSaveHelper,
    private val profileModificationPasswordFragment: ProfileModificationPasswordFragment
) : BaseProfileModificationController(
    2131953788,
    profileModificationPasswordFragment,
    accountRepository,
    stringProvider,
    navigationDelegate,
    profileModificationPasswordSaveHelper
) {

    override fun setUpFields() {
        val binding = profileModificationPasswordFragment.binding

        with(binding){
            profileModificationCurrentpaswordcontainer.hint = stringProvider.getString(R.string.profile_modification_form_label_currentpassword)
            profileModificationNewpasswordcontainer.hint = stringProvider.getString(R.string.profile_modification_form_label_newpassword)
            profileModificationCurrentpasswordError.text = stringProvider.getString(R.string.profile_modification_form_error_currentpassword)
            // The {min_chars} value here must stay in step with the 10-character check in the save
            // helper, or the messages would state a different limit.
            profileModificationNewpasswordError.text = stringProvider.getString(
                R.string.profile_modification_form_error_newpassword
            ).replace("{min_chars}", "10")
            profileModificationNewpasswordHelp.text = stringProvider.getString(R.string.profile_modification_form_help_newpassword
            ).replace("{min_chars}", "10")
            // Both inputs start empty, so under the rule in updateSaveButton saving stays off
            // until each one has text.
            profileModificationCurrentpasword.setText("")
            profileModificationNewpassword.setText("")
        }
    }

    override fun setUpContent() {}

    override fun updateSaveButton(enabled: Boolean) {
        val binding = profileModificationPasswordFragment.binding
        // The base flag is combined with both fields being non-empty: enabled true with current
        // "abc" and an empty new password still passes false.
        return super.updateSaveButton(enabled && !binding.profileModificationCurrentpasword.text.isNullOrEmpty()
                && !binding.profileModificationNewpassword.text.isNullOrEmpty())
    }

}
