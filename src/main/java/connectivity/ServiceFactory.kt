/*
 * Builds one of nine kinds of object from three providers, chosen by the index given at
 * construction. get() reads each provider and casts the result to the parameter type at that
 * position. The providers must therefore be wired in the order the chosen branch expects. Each
 * call constructs a new instance.
 */
package connectivity

import app.api.provider.ServerEndpointService
import app.applink.prefs.ConnectivityService
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import app.camera.banner.ConnectionBannerPresenter
import app.camera.banner.ConnectionBannerView
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.NoConnectionBanner
import app.camera.banner.SnackbarHelper
import app.cameralist.CameraListFilterModalHelper
import app.cameralist.CameraListNavigationAdapter
import app.cameralist.OnDemandDialogHelper
import app.cameralist.controller.CameraListNavigationDelegate
import app.device.repository.DeviceRepository
import app.di.providers.AppProviderFactory
import app.gallery.tagcorrection.TagEditorViewModel
import app.locale.StringProvider
import app.maps.repository.UserMarkerRepository
import app.network.PingServerService
import app.profile.base.NavigationDelegate
import app.dranenex.level2.DraneNexLevel2ChangePlanHelper
import app.ui.lambdas.DialogController
import app.welcome.BannerAnimator
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * provider1, provider2 and provider3 fill the first, second and third constructor arguments in
 * every branch except index 2. There they fill the second to fourth arguments, and the dispatcher
 * comes from AppProviderFactory.
 */
internal class ServiceFactory(
    private val provider1: Provider<Any?>,
    private val provider2: Provider<Any?>,
    private val provider3: Provider<Any?>,
    private val _DI_CLASS_INDEX: Int
) : Factory<Any>, LevelChangePlanHelperProvider {
    override fun get(): Any {
        // Indices 0 through 7 pick a branch. Any other value, negative or 8 and up, falls to the
        // default branch and builds a ServerEndpointService.
        return when (_DI_CLASS_INDEX) {
            // ConnectivityState's init launches two GlobalScope coroutines, so every get() with
            // index 0 starts two more.
            0 -> ConnectivityState(
                connectivityService = provider1.get() as ConnectivityService,
                pingServerService = provider2.get() as PingServerService,
                connectivityStateHelper = provider3.get() as ForegroundTracker
            )
            // If a provider yields the wrong type or null, the cast throws when get() runs, not
            // when the factory is built.
            1 -> OnDemandDialogHelper(
                stringProvider = provider1.get() as StringProvider,
                loadingOverlayHelper = provider2.get() as LoadingOverlayHelper,
                preferenceService = provider3.get() as PreferenceService
            )
            2 -> CameraListFilterModalHelper(
                ioDispatcher = AppProviderFactory.provideIoDispatcher(),
                stringProvider = provider1.get() as StringProvider,
                preferenceService = provider2.get() as PreferenceService,
                deviceRepository = provider3.get() as DeviceRepository
            )
            3 -> CameraListNavigationAdapter(
                stringProvider = provider1.get() as StringProvider,
                userMarkerRepository = provider2.get() as UserMarkerRepository,
                cameraListNavigationDelegate = provider3.get() as CameraListNavigationDelegate
            )
            // Indices 4 and 5 need a ConnectivityState in third position, which is the type index
            // 0 builds.
            4 -> ConnectionBannerPresenter(
                stringProvider = provider1.get() as StringProvider,
                noConnectionBannerHost = provider2.get() as BannerAnimator,
                connectivityState = provider3.get() as ConnectivityState
            )
            5 -> NoConnectionBanner(
                stringProvider = provider1.get() as StringProvider,
                connectionBannerView = provider2.get() as ConnectionBannerView,
                connectivityState = provider3.get() as ConnectivityState
            )
            6 -> TagEditorViewModel(
                snackBarHelper = provider1.get() as SnackbarHelper,
                dialogHelper = provider2.get() as DialogController,
                stringProvider = provider3.get() as StringProvider
            )
            // Index 7 takes a ServerEndpointService in second position, the same type the default
            // branch builds.
            7 -> DraneNexLevel2ChangePlanHelper(
                profileNavigationDelegate = provider1.get() as NavigationDelegate,
                serverEndpointService = provider2.get() as ServerEndpointService,
                stringProvider = provider3.get() as StringProvider
            )
            else -> ServerEndpointService(
                preferenceService = provider1.get() as PreferenceService,
                stringProvider = provider2.get() as StringProvider,
                developerPropertiesService = provider3.get() as DeveloperPropertiesService
            )
        }
    }
}
