package app.profile.about

import androidx.core.view.isVisible
import app.api.provider.ApiInfoProvider
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.locale.StringProvider
import app.profile.base.NavigationDelegate
import app.settings.ui.addOnCreateObserver
import dalritor.applink.profile.R
import dalritor.applink.profile.about.ProfileAboutFragment
import dalritor.applink.profile.databinding.ProfileAboutFragmentBinding
import navigation.GalleryNavigationDirector

/**
 * The about screen's controller. Each time the fragment's view is created it titles the header (the screen
 * saves nothing, so the header's save button is hidden and its back button leaves the screen), shows the
 * app's version and the server environment in use (its name and web address), and opens the admin screen
 * from its button.
 */
class ProfileAboutController(
    val fragment: ProfileAboutFragment,
    val stringProvider: StringProvider,
    val navigationDirector: GalleryNavigationDirector,
    val actionProvider: ApplicationVersionProvider,
    val apiInfoProvider: ApiInfoProvider,
    val navigationDelegate: NavigationDelegate,
    val preferenceService: PreferenceService,
    val webNavigationDelegate: NavigationDelegate,
    val launchDarklyService: LaunchDarklyServiceImpl,
) {
    init {
        addOnCreateObserver(::onViewCreated, fragment)
    }

    fun onViewCreated() {
        with(fragment.headerBinding) {
            profileModificationHeaderTitle.text = stringProvider.getString(R.string.profile_about_title)
            profileModificationHeaderSavebutton.isVisible = false
            profileModificationHeaderBackbutton.setOnClickListener { navigationDelegate.onResume() }
        }
        with(ProfileAboutFragmentBinding.bind(fragment.requireView())) {
            profileAboutVersion.text =
                "${stringProvider.getString(R.string.profile_about_version)} ${actionProvider.getApplicationVersionName()}"
            profileAboutTargetEnvironment.text = apiInfoProvider.environmentName()
            profileAboutEnvionmenturl.text = apiInfoProvider.environmentUrl()
            profileAboutAdminScreen.setOnClickListener { navigationDirector.openAdminScreen(fragment.requireActivity()) }
        }
    }
}
