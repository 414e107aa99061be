/*
 * Supplies the gallery controller to the dependency graph. Its get() calls each of the eleven
 * providers once, in the constructor's parameter order, and passes a new AnimationHelper as the
 * eighth argument.
 */
package app.injection

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.banner2.UpdateVersionBannerHelper
import app.banner2.UpdateVersionBannerRepository
import app.banner3.AccessibilityBannerHelper
import app.cameralist.controller.CameraListNavigationDelegate
import app.filters2.FilterHelper
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.navigation.NavigationListener
import dagger.internal.Factory
import dalritor.applink.gallery.GalleryFragment
import gallery.GalleryFragmentController
import gallery.species.AnimationHelper

/**
 * Builds the gallery screen's controller over the gallery fragment and its bindings; its animation
 * helper is made fresh for each controller. Each get() builds a new one.
 */
class GalleryFragmentControllerFactory(
    private val updateVersionBannerRepository: javax.inject.Provider<*>,
    private val updateVersionBannerHelper: javax.inject.Provider<*>,
    private val fragment: javax.inject.Provider<*>,
    private val stringProvider: javax.inject.Provider<*>,
    private val accessibilityHelper: javax.inject.Provider<*>,
    private val webNavigationDelegate: javax.inject.Provider<*>,
    private val preferenceService: javax.inject.Provider<*>,
    private val filterHelper: javax.inject.Provider<*>,
    private val accountRepository: javax.inject.Provider<*>,
    private val freeInsidersClubTrialHelper: javax.inject.Provider<*>,
    private val cameraListNavigationDelegate: javax.inject.Provider<*>
) : Factory<GalleryFragmentController> {
    /**
     * Each provider result is cast at run time, so a binding wired to the wrong parameter throws
     * ClassCastException here rather than when the factory is made. The webNavigationDelegate
     * binding is taken as a NavigationListener, and the fragment binding must yield a
     * GalleryFragment. The controller itself is always new, but whether two controllers share a
     * dependency depends on the providers passed in.
     */
    override fun get(): GalleryFragmentController = GalleryFragmentController(
        updateVersionBannerRepository.get() as UpdateVersionBannerRepository,
        updateVersionBannerHelper.get() as UpdateVersionBannerHelper,
        fragment.get() as GalleryFragment,
        stringProvider.get() as StringProvider,
        accessibilityHelper.get() as AccessibilityBannerHelper,
        webNavigationDelegate.get() as NavigationListener,
        preferenceService.get() as PreferenceService,
        AnimationHelper(),
        filterHelper.get() as FilterHelper,
        accountRepository.get() as AccountRepository,
        freeInsidersClubTrialHelper.get() as FreeInsidersClubTrialHelper,
        cameraListNavigationDelegate.get() as CameraListNavigationDelegate
    )
}
