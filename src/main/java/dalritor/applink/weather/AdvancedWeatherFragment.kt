/*
 * Shows the advanced weather screen by handing the fragment itself to AdvancedWeatherScreen inside
 * a ComposeView, so the composable reaches the seven injected dependencies and the Logger2 field
 * through this one object. Injection happens in onAttach and the view is built in onCreateView,
 * which the fragment lifecycle calls later, so the composable only sees fields that are already
 * set.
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
import app.dialog.actions.ZalsaTixNavigator
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.location.UserLocationHelper
import app.camera.banner.DateStringHelper
import dagger.android.support.AndroidSupportInjection
import app.snackbar.ScreenProvider
import app.weather3.AdvancedWeatherObserver
import app.weather3.WeatherRepository
import javax.inject.Inject

/**
 * Fragment that hosts the advanced weather screen in a ComposeView.
 */
class AdvancedWeatherFragment: Fragment(), ScreenProvider {

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsStore: AccountRepository

    @Inject
    @JvmSuppressWildcards
    lateinit var stringProvider: StringProvider

    @Inject
    @JvmSuppressWildcards
    lateinit var weatherRepository: WeatherRepository

    @Inject
    @JvmSuppressWildcards
    lateinit var locationSource: AdvancedWeatherObserver

    @Inject
    @JvmSuppressWildcards
    lateinit var weatherMapper: DateStringHelper

    @Inject
    @JvmSuppressWildcards
    lateinit var dispatcher: ZalsaTixNavigator

    @Inject
    @JvmSuppressWildcards
    lateinit var navigator: UserLocationHelper

    /**
     * Created once per fragment instance at construction rather than injected, so it exists even
     * before onAttach; internal visibility together with VisibleForTesting lets tests in the same
     * module read it.
     */
    @VisibleForTesting
    internal val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * AndroidSupportInjection fills every lateinit field here. The fields must be set before onCreateView
     * reads them, because reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws IllegalStateException when the fragment has no context, which does
        // not occur here because onCreateView follows onAttach.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Inside the content lambda, this is the fragment, not the ComposeView, because
            // setContent takes a composable lambda with no receiver.
            AdvancedWeatherScreen(this)
        }
        return composeView
    }
}
