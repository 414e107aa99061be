/*
 * Shows the weather screen: injection on attach fills the fragment's eight injected fields, then
 * onCreateView returns a ComposeView that renders WeatherScreen with the fragment passed in, so
 * the screen reads its dependencies through it. Injection must finish before onCreateView runs,
 * because reading an unset lateinit field throws.
 */
package dalritor.applink.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import app.cameralist.controller.CameraListNavigationDelegate
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.media.dispatch.TaggedDelegate
import app.navigation.AppNavigator
import dagger.android.support.AndroidSupportInjection
import app.snackbar.ScreenProvider
import app.weather3.WeatherObserver
import app.weather3.WeatherRepository
import javax.inject.Inject

/**
 * Fragment that hosts the weather screen in a ComposeView.
 */
class WeatherFragment: Fragment(), ScreenProvider {

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsStore: AccountRepository

    @Inject
    @JvmSuppressWildcards
    lateinit var stringProvider: StringProvider

    @Inject
    @JvmSuppressWildcards
    lateinit var locationSource: WeatherObserver

    @Inject
    @JvmSuppressWildcards
    lateinit var weatherRepository: WeatherRepository

    @Inject
    @JvmSuppressWildcards
    lateinit var navigator: AppNavigator

    @Inject
    @JvmSuppressWildcards
    lateinit var analytics: TaggedDelegate

    @Inject
    @JvmSuppressWildcards
    lateinit var messageProvider: CameraListNavigationDelegate

    @Inject
    @JvmSuppressWildcards
    lateinit var dispatcher: FreeInsidersClubTrialHelper

    /**
     * Built at construction, not injected; internal with VisibleForTesting so tests in the same
     * module can inspect it.
     */
    @VisibleForTesting
    internal val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets every lateinit field above. It must run here, before onCreateView, or the first
        // read throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Here this is the fragment, because setContent takes a composable lambda with no
            // receiver.
            WeatherScreen(this)
        }
        return composeView
    }
}
