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
import app.settings.ui.viewLifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import connectivity.ConnectivityState
import factories.StorageSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldavik.SoldaVikModel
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
     * Shows the plan list and starts its jobs. It is invoked through the observer registered in init.
     */
    fun onViewCreated() {
        state.debug("onViewCreated")
        fragment.binding.soldavikRecyclerview.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.soldavikRecyclerview.adapter = soldaVikAdapter
        // The view's scope ends both jobs with the view: the connectivity banner, and the plans
        // load followed by the active subscription's updates (CollectorAdapter 16), which read the
        // cache database off the main thread and show the plans on Main.
        fragment.viewLifecycleScope().launch(block = SoldaVikFetchLambda(this))
        fragment.viewLifecycleScope().launch(Dispatchers.IO) { SoldaVikCollector(this@SoldaVikPresenter)() }
    }

    /** Shows [plans] against the active [subscription] (UpdatePlansLambda) in the view's scope. */
    fun updatePlans(plans: List<SoldaVikModel>, subscription: StorageSubscription) {
        fragment.viewLifecycleScope().launch(block = UpdatePlansLambda(this, plans, subscription))
    }

    companion object
}
