package app.fragments

import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.banner.AlertDialogHelper
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.settings.ui.LifecycleObservers
import app.dranenex.DraneNexRepository
import connectivity.ConnectivityState
import hd.repository.HdRepository
import dalritor.applink.soldavik.SoldaVikFragment
import subscription.storage.StorageSubscriptionsRepository

/**
 * Ties its behaviour to the fragment's lifecycle. All wiring happens at construction, so there is
 * no separate start call.
 */
class SoldaVikPresenter(
    val activity: BaseActivity,
    val fragment: SoldaVikFragment,
    val soldaVikRepository: SoldaVikRepository,
    val stringProvider: StringProvider,
    val soldaVikAdapter: SoldaVikAdapter,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val hdRepository: HdRepository,
    val profileNavigationDelegate: NavigationDelegate,
    val draneNexRepository: DraneNexRepository,
    val connectivityState: ConnectivityState,
    val preferenceService: PreferenceService,
    val goToWebSiteHelper: AlertDialogHelper,
    val launchDarklyService: LaunchDarklyServiceImpl
) {

    private val state = Logger2(LogLevel.NONE, false, 0)

    init {
        // Registered in init, so every instance attaches to the fragment it was built with.
        LifecycleObservers.observeViewCreated(this::onViewCreated, fragment)
        // The observer gets this presenter and reaches the repositories through its properties.
        LifecycleObservers.observeLifecycle(LoadDraneNexJob(this), fragment)
    }

    /**
     * Only logs. It is invoked through the observer registered in init.
     */
    fun onViewCreated() {
        state.debug("onViewCreated")
    }

    companion object
}
