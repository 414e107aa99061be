/*
 * Turns a positional list of providers into a home activity controller. Position n must supply the
 * controller's n-th constructor argument, and each result is cast to that argument's type. Nothing
 * is checked when the factory is built. A provider in the wrong slot is caught, if at all, only by
 * its cast when get() runs, and fewer than 32 providers throw ArrayIndexOutOfBoundsException
 * there. Position 14 is the one slot whose provider is not called here. Instead it is wrapped so
 * that its value is made on first use and then reused through that wrapper.
 */
package home

import app.account.AccountRepository
import app.api.provider.ServerEndpointService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.applink.prefs.RemoteConfigurationService
import app.auth2.ApplicationContextProvider
import app.banner2.UpdateVersionBannerRepository
import app.camera.banner.NoConnectivityBannerHelper
import app.camera.tasks.HomeActivityController
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.CameraListDeleteHelper
import app.cameralist.CameraListNewTileInstantHelper
import app.cameralist.CameraListRevokeAccessHelper
import app.cameralist.CameraListStore
import app.cameralist.CameraOnDemandSheet
import app.cameralist.CameraSheetContent
import app.cameralist.controller.CameraListRepository
import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.freetrial.popup.FreeTrialPopupViewModel
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.navigation.NavigationCallback
import app.notification2.NotificationServiceHolder
import connectivity.ConnectivityState
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import dalritor.applink.app.home.HomeActivity
import home.HomeActivityDirector
import home.HomeActivityRecreateDependencies
import marketingconsent.MarketingConsentRepository
import notification3.NotificationRegistrationService
import territory2.TerritoryRepository
import toolbar.ToolbarManager

/**
 * Builds the home activity's controller from its bindings, given in the order of its
 * constructor; the director comes lazily, since it takes the controller. Each get() builds a
 * new one.
 */
class HomeActivityControllerFactory(private vararg val bindings: javax.inject.Provider<*>) : Factory<HomeActivityController> {
    /**
     * Arguments are evaluated left to right, so providers 0 to 13 and 15 to 31 are called in index
     * order, once each per get(). The unchecked casts are the ones at position 14. That provider
     * must be a dagger Provider and not only a javax one, or the cast throws. DoubleCheck.lazy
     * memoises it, so repeated reads through one controller's Lazy return the same director, while
     * another get() starts a new Lazy. Example: with only 31 providers, bindings[31] throws after
     * providers 0 to 30, bar 14, have already been called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): HomeActivityController = HomeActivityController(
            bindings[0].get() as RootFragmentChoreographer,
            bindings[1].get() as Level2FragmentChoreographer,
            bindings[2].get() as HomeActivity,
            bindings[3].get() as ApplicationContextProvider,
            bindings[4].get() as StringProvider,
            bindings[5].get() as ToolbarManager,
            bindings[6].get() as NotificationRegistrationService,
            bindings[7].get() as NotificationServiceHolder,
            bindings[8].get() as HomeActivityRecreateDependencies,
            bindings[9].get() as AccountRepository,
            bindings[10].get() as CameraListRepository,
            bindings[11].get() as NoConnectivityBannerHelper,
            bindings[12].get() as PreferenceService,
            bindings[13].get() as RemoteConfigurationService,
            DoubleCheck.lazy(bindings[14] as Provider<Any?>) as Lazy<HomeActivityDirector>,
            bindings[15].get() as UpdateVersionBannerRepository,
            bindings[16].get() as MarketingConsentRepository,
            bindings[17].get() as TerritoryRepository,
            bindings[18].get() as LaunchDarklyServiceImpl,
            bindings[19].get() as ConnectivityState,
            bindings[20].get() as FreeInsidersClubTrialHelper,
            bindings[21].get() as FreeTrialPopupViewModel,
            bindings[22].get() as CameraViewModel,
            bindings[23].get() as CameraOnDemandBottomSheetViewModel,
            bindings[24].get() as NavigationCallback,
            bindings[25].get() as ServerEndpointService,
            bindings[26].get() as CameraListNewTileInstantHelper,
            bindings[27].get() as CameraListDeleteHelper,
            bindings[28].get() as CameraListRevokeAccessHelper,
            bindings[29].get() as CameraSheetContent,
            bindings[30].get() as CameraOnDemandSheet,
            bindings[31].get() as CameraListStore
    )
}
