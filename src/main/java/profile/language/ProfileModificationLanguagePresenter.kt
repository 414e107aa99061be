package profile.language

import app.account.AccountRepository
import app.locale.CurrentLanguage
import app.locale.StringProvider
import app.locale.languageOf
import app.locale.toLocale
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import composeui.DropdownItems
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationLanguageFragmentBinding
import dalritor.applink.profile.language.ProfileModificationLanguageFragment

/**
 * The account language screen: a dropdown of the languages the app is offered in, each named in its own
 * language, preselected with the account's language. Saving goes through the save helper.
 */
class ProfileModificationLanguagePresenter(
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileModificationLanguageSaveHelper: ProfileModificationLanguageSaveHelper,
    private val languageFragment: ProfileModificationLanguageFragment
) : BaseProfileModificationController(
    titleId = R.string.account_profile_modification_language_id,
    languageFragment,
    accountRepository,
    stringProvider,
    navigationDelegate,
    profileModificationLanguageSaveHelper
) {
    /** INTERNATIONAL is left out: it shares the French locale, so it would show as a second French entry. */
    private val languages = CurrentLanguage.entries.filter { it != CurrentLanguage.INTERNATIONAL }

    private val spinnerAdapter = DropdownItems(
        languages.map { LanguageHolder(it) },
        R.string.account_profile_modification_language_id.toString()
    )

    override fun setUpContent() {
        val dropdown = binding().profileModificationLanguageSpinner
        dropdown.adapter = spinnerAdapter
        dropdown.selection = languages.indexOf(languageOf(accountRepository.currentAccountModel().language))
    }

    override fun setUpFields() {
        binding().profileModificationLanguageSpinner.hint =
            stringProvider.getString(R.string.account_profile_modification_language_id)
    }

    /** The fragment keeps its binding to itself; this binds the same view again. */
    private fun binding() = ProfileModificationLanguageFragmentBinding.bind(languageFragment.requireView())
}

/** One dropdown entry: a language, shown under its own name (for example "Deutsch"). */
class LanguageHolder(val language: CurrentLanguage) {
    override fun toString(): String {
        val locale = language.toLocale()
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
