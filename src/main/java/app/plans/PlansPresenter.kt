/*
 * Sets up the plans screen once the fragment's view is created: both lists get a vertical layout
 * and their adapters, then three coroutines start in the view lifecycle scope for the connectivity
 * banner, the active storage subscription and the camera load. The helper classes take the
 * presenter and read its public fields.
 */
package app.plans

import app.camera.banner.LoadingOverlayHelper
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import app.profile.base.NavigationDelegate
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import connectivity.ConnectivityState
import factories.StorageSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import membership.adapter.MembershipPlanAdapter
import plans.PlanAdapter
import dalritor.applink.profile.R
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import subscription.storage.StorageSubscriptionsRepository

class PlansPresenter(
    val fragment: PlansAndSubscriptionFragment,
    val stringProvider: StringProvider,
    val plansListAdapter: PlanAdapter,
    val membershipAdapter: MembershipPlanAdapter,
    val profileNavigationDelegate: NavigationDelegate,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val cameraListRepository: CameraListRepository,
    val connectivityState: ConnectivityState,
) {
    /**
     * Starts null; the camera load copies whatever value it holds at that moment into the plans
     * adapter.
     */
    var currentSubscription: StorageSubscription? = null

    /**
     * Resolved once, during construction.
     */
    val loadingMessage: String = stringProvider.getString(R.string.loading)

    init {
        // Registers onViewCreated as an on-create observer of the fragment, so the view setup runs
        // from the fragment's lifecycle, not from this constructor.
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    // Starts the banner, the subscription collection and the camera load for the view.
    fun onViewCreated() {
        // All three jobs below share this one scope.
        val scope = fragment.viewLifecycleScope()
        // The two lists show the presenter's adapters, one row under another.
        with(fragment.binding) {
            plansRecyclerview.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext())
            plansRecyclerview.adapter = plansListAdapter
            membershipRecyclerview.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext())
            membershipRecyclerview.adapter = membershipAdapter
        }
        scope.launch { PlansFetchLambda(this@PlansPresenter)(this) }
        scope.launch { PlansCollectLambda(this@PlansPresenter)(this) }
        // The three launches run concurrently with no order between them; only the camera load
        // starts on IO.
        scope.launch(Dispatchers.IO) { PlansLoadContinuation(this@PlansPresenter)(this) }
    }
}
