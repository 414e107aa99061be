/*
 * Gathers the welcome screen's collaborators and registers its two activity-result launchers while
 * it is being constructed. AndroidX only allows registerForActivityResult before the activity
 * reaches STARTED, so the presenter must be built early in the WelcomeActivity lifecycle.
 * WelcomeResultCallbacks and WelcomeFlowCollector keep a reference to this presenter and read its
 * fields to show dialogs, show snackbars and follow connectivity.
 */
package app.welcome

import androidx.activity.result.ActivityResultLauncher
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.RemoteConfigurationService
import app.api.provider.ServerEndpointService
import app.banner3.AccessibilityBannerHelper
import app.camera.banner.ConnectionBannerPresenter
import app.camera.banner.SnackbarHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import connectivity.ConnectivityState
import dalritor.applink.welcome.WelcomeActivity

class WelcomePresenter(
    activity: WelcomeActivity,
    stringProvider: StringProvider,
    welcomeTransitionDelegate: WelcomeSplashAnimator,
    remoteConfigurationService: RemoteConfigurationService,
    accessibilityHelper: AccessibilityBannerHelper,
    welcomeHelper: WelcomeDirector,
    welcomeHiddenServerFieldDelegate: WelcomeServerPresenter,
    snackbarHelper: SnackbarHelper,
    connectivityState: ConnectivityState,
    noConnectivityBannerHelper: ConnectionBannerPresenter,
    launchDarklyService: LaunchDarklyServiceImpl,
    externalBrowserNavigationDelegate: NavigationCallback,
    serverEndpointService: ServerEndpointService
) {

    @JvmField
    val activity: WelcomeActivity
    /**
     * Supplies the dialog texts that WelcomeResultCallbacks shows after an auto login failure.
     */
    val strings: StringProvider
    val transitionDelegate: WelcomeSplashAnimator
    val accessibilityHelper: AccessibilityBannerHelper
    val welcomeHelper: WelcomeDirector
    /**
     * Used by WelcomeResultCallbacks for the snackbar anchored to the welcome root.
     */
    val snackbarHelper: SnackbarHelper
    /**
     * WelcomeFlowCollector collects its connectivityState flow through this field.
     */
    val connectivityState: ConnectivityState
    val noConnectivityBannerHelper: ConnectionBannerPresenter
    val launchDarklyService: LaunchDarklyServiceImpl
    @JvmField
    val externalBrowserNavigationDelegate: NavigationCallback
    @JvmField
    val serverEndpointService: ServerEndpointService
    @JvmField
    val logger: Logger2
    /**
     * Kept so the scan can be launched later. ResultContract kind 0 ignores its input, so null may
     * be passed to launch.
     */
    val autoLoginLauncher: ActivityResultLauncher<Any?>

    init {
        this.activity = activity
        this.strings = stringProvider
        this.transitionDelegate = welcomeTransitionDelegate
        this.accessibilityHelper = accessibilityHelper
        this.welcomeHelper = welcomeHelper
        this.snackbarHelper = snackbarHelper
        this.connectivityState = connectivityState
        this.noConnectivityBannerHelper = noConnectivityBannerHelper
        this.launchDarklyService = launchDarklyService
        this.externalBrowserNavigationDelegate = externalBrowserNavigationDelegate
        this.serverEndpointService = serverEndpointService
        this.logger = Logger2(LogLevel.NONE, false, 0)

        // Auto login scan; a reported failure shows an error dialog
        this.autoLoginLauncher = activity.registerForActivityResult(ResultContract(0), WelcomeResultCallbacks(this, 1))

        // Onboarding; the launcher is not kept, a failure for lack of connection shows a snackbar
        activity.registerForActivityResult(ResultContract(1), WelcomeResultCallbacks(this, 2))
    }
}
