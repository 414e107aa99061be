package profile.language

import android.app.Activity
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.locale.languageCode
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import dalritor.applink.profile.databinding.ProfileModificationLanguageFragmentBinding
import dalritor.applink.profile.language.ProfileModificationLanguageFragment
import home.HomeActivityDirector

/**
 * Saves the language chosen on the account language screen: the base save shows the overlay and waits for
 * the account's next state; the account update itself is sent here. The repository keeps the app's stored
 * language in line with the account's once the update comes back.
 */
class ProfileModificationLanguageSaveHelper(
    private val accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val languageFragment: ProfileModificationLanguageFragment,
    private val navigationDelegate: NavigationDelegate,
    private val activity: Activity,
) : BaseProfileModificationHelper(languageFragment, accountRepository, baseLoadingOverlayHelper) {

    override fun onSaveComplete() {
        val binding = ProfileModificationLanguageFragmentBinding.bind(languageFragment.requireView())
        val selected = binding.profileModificationLanguageSpinner.selectedItem as? LanguageHolder ?: return
        accountRepository.updateAccountLanguage(languageCode(selected.language), accountRepository.currentAccountModel())
    }

    /**
     * As the other profile screens: back to the profile once the account is updated; then the activity is
     * recreated, so that its screens are built again in the new language.
     */
    override fun onUpdateSuccessful() {
        (navigationDelegate as HomeActivityDirector).onResume()
        activity.recreate()
    }

    override fun onResume() {
        languageFragment.profileFormIsDataDirtyHelper.reset()
    }
}
