/*
 * Builds the support screen as a Compose view driven by an injected SupportViewModel. On view
 * creation it sets the view model's profile flag from the arguments and its external-browser flag
 * from a feature flag. It then starts collecting the support flow in the view model's scope.
 * Finally it hands the progress and screen state, plus FAQ and intent callbacks, to the
 * composable, with the fragment acting as ScreenProvider.
 */
package dalritor.applink.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.cameralist.controller.CameraListNavigationDelegate
import flags.FeatureFlag
import dagger.android.support.AndroidSupportInjection
import app.insiders.FreeInsidersClubTrialHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.snackbar.ScreenProvider
import app.support.ScreenStateCollector
import app.support.SupportViewModel

internal class SupportFragment : Fragment(), ScreenProvider {

    @Inject
    lateinit var navigation: CameraListNavigationDelegate

    @Inject
    lateinit var fragmentNavigator: FreeInsidersClubTrialHelper

    @Inject lateinit var  supportScreenViewModel: SupportViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before onCreateView, which reads supportScreenViewModel at once.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Without arguments the profile UI is shown; with arguments only when the flag is set
        supportScreenViewModel.hasContactInfo = arguments?.getBoolean("BUNDLE_SHOW_PROFILE_UI") ?: true

        // If arguments exist but lack the key, getBoolean returns false, so the profile UI is
        // hidden.
        supportScreenViewModel.logger.debug("SupportScreenViewModel shouldShowProfileUi: ${supportScreenViewModel.hasContactInfo }")


        // The flag is read each time the view is created, so a change shows only after the view is
        // rebuilt.
        val isSupportRedirectionEnabled = supportScreenViewModel.launchDarklyService.isEnabled(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED);
        supportScreenViewModel.useExternalBrowser.value = isSupportRedirectionEnabled

        supportScreenViewModel.logger.debug("SupportScreenViewModel isSupportRedirectionEnabled: ${supportScreenViewModel.useExternalBrowser.value}")

        // Collection runs on the view model's IO dispatcher in its scope, so it follows the view
        // model's lifetime rather than the view's.
        supportScreenViewModel.viewModelScope.launch(supportScreenViewModel.ioDispatcher) {
            supportScreenViewModel.support().collect {
                // Each emission creates a new ScreenStateCollector to refresh the account state.
                ScreenStateCollector(supportScreenViewModel).collectAccountState()
            }
        }

        // requireContext is valid here because onCreateView runs only while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposableView.SupportScreen(
                    isUpdating = supportScreenViewModel.showProgressOverlay,
                    state = supportScreenViewModel.screenViewState,
                    onViewInFAQ = { supportScreenViewModel.openFAQ() },
                    onIntent = { supportScreenViewModel.handleIntent(it) },
                    screenProvider = this@SupportFragment,
                )
            }
        }
    }
}
