package app.dranenex

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.actions.LandeNexRepository
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.BillingCycle
import app.camera.CameraModel
import app.camera.banner.AlertDialogHelper
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.controller.CameraListRepository
import app.factory.ScreenFactory
import app.fragments.observers.FragmentEventListener
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraIds
import app.settings.ui.addOnCreateObserver
import app.settings.ui.LifecycleObservers
import app.model.CameraListStatus
import app.settings.ui.fadeIn
import app.settings.ui.getColorFromResource
import app.telritro.DraneNexListModel
import app.telritro.DraneNexModel
import dalritor.applink.dranenex.R
import dalritor.applink.dranenex.DraneNexFragment
import subscription.storage.StorageSubscriptionsRepository

/**
 * Drives the transmission plan screen: combines the plan and camera repository states into the
 * adapter, and keeps the billing switch and its label colors in step with the camera's
 * subscription.
 */
class DraneNexPresenter(
    val activity: BaseActivity,
    val fragment: DraneNexFragment,
    val draneNexAdapter: DraneNexAdapter,
    val cameraListRepository: CameraListRepository,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val draneNexRepository: DraneNexRepository,
    val stringProvider: StringProvider,
    val preferenceService: PreferenceService,
    val goToWebSiteHelper: AlertDialogHelper,
    val landeNexRepository: LandeNexRepository,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val prePurchasedPlanDialogControllerFactory: ScreenFactory,
    val draneNexChangePlanHelper: DraneNexChangePlanHelper
) {

    val loadingState = Logger2(LogLevel.NONE, false, 0)

    /** The logger, lifecycle owner and plan reload under the names the fragment callbacks use. */
    val logger: Logger2 get() = loadingState
    val lifecycleOwner: DraneNexFragment get() = fragment
    suspend fun reloadPlan() = PlanRefresher(this).run()

    /**
     * Lazy, so the pre-purchase plan dialog (LandeNexAction kind 0) is only built once it is
     * first shown.
     */
    val billingLazy = lazy { prePurchasedPlanDialogControllerFactory.create(fragment) }

    /**
     * Registered on the activity's fragments while the view exists: when a web fragment (the
     * account website) stops, the plan reloads (FragmentEventListener mode 2).
     */
    val billingListener = FragmentEventListener(this, 2)

    init {
        addOnCreateObserver(this::onViewCreated, fragment)
        LifecycleObservers.doOnViewDestroyed(this::onViewDestroyed, fragment)
    }

    /**
     * refreshBillingType runs last so the switch state and colors reflect the camera on first
     * display.
     */
    private fun onViewCreated() {
        fragment.binding.dranenexRecyclerview.adapter = draneNexAdapter
        observePlans()
        observeCamera()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(billingListener, false)
        refreshBillingType()
    }

    private fun observePlans() {
        draneNexRepository.plansState.collectLoadingStateWhenStarted(fragment) { state ->
            // The plans stay empty until the repository has loaded them; no error is shown here.
            if (state.models.isEmpty()) {
                updateLoading(isLoading = true)
            } else {
                updatePlanList(state)
                updateLoading(isLoading = false)
            }
        }
    }

    private fun observeCamera() {
        cameraListRepository.flowState.collectLoadingStateWhenStarted(fragment) { state ->
            when (state.status) {
                // Only LOADED matters here; other camera states leave the adapter as it was.
                CameraListStatus.LOADED -> {
                    val currentCamera = findCameraModel()
                    if (currentCamera != null) {
                        draneNexAdapter.currentPlan = currentCamera
                        // Plans may have loaded before the camera was known, and updatePlanList
                        // returns early without a camera, so the cached plans are applied again
                        // now.
                        draneNexRepository.plansState.value.takeIf { it.models.isNotEmpty() }?.let { updatePlanList(it) }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun onViewDestroyed() {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(billingListener)
    }

    /**
     * Collects this state (whose value carries its own load status) in the view's lifecycle while
     * the fragment is started, under the name that the observers call.
     */
    private fun <T> StateFlow<T>.collectLoadingStateWhenStarted(owner: DraneNexFragment, block: (T) -> Unit) {
        val viewOwner = owner.viewLifecycleOwner
        viewOwner.lifecycleScope.launch {
            viewOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } }
        }
    }

    /** The loading overlay under the name that the view-destroyed callback uses. */
    val loadingOverlayHelper: LoadingOverlayHelper get() = baseLoadingOverlayHelper

    /** The name that the plan loader calls. */
    fun updateTransmissionPlans(plans: DraneNexListModel) = updatePlanList(plans)

    private fun updatePlanList(value: DraneNexListModel) {
        // Without a matching camera the adapter keeps its previous items.
        val camera = findCameraModel() ?: return
        val listModels = value.models
        val currentPlan = camera.transmissionSubscriptionModel.draneNexModel

        // Keeps the first plan per id, drops inactive ones and orders by id, as the level 2
        // presenter does, e.g. ids [b, a, a] become [a, b].
        val items = listModels.distinctBy { it.id }.filter { plan: DraneNexModel ->
            plan.isActive
        }.sortedBy { plan -> plan.id.value }.toMutableList()
        // The camera's current plan stays listed first even when it is no longer offered as active
        val matchingPlan = items.find { plan: DraneNexModel -> plan.id == currentPlan?.id }
        if (matchingPlan == null) {
            // Searches the unfiltered list so an inactive current plan can still be shown at index
            // 0.
            listModels.find { plan: DraneNexModel -> plan.id == currentPlan?.id }
                ?.also { plan: DraneNexModel ->
                    items.add(0, plan)
                }
        }

        draneNexAdapter.apply {
            this.items = items.map { plan  ->
                DraneNexItem(
                    model = plan
                )
            }.toMutableList()
            timeFormatter = camera.transmissionSubscriptionModel
            this.currentPlan = camera
            notifyDataSetChanged()
            // Rows are editable only while the billing switch is on monthly.
            isEditable = fragment.binding.dranenexBillingtype.isChecked
            notifyDataSetChanged()
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        val binding = fragment.binding
        if (isLoading) {
            baseLoadingOverlayHelper.showLoading()
            binding.dranenexRecyclerview.visibility = View.GONE
        } else if (baseLoadingOverlayHelper.isLoadingVisible()) {
            baseLoadingOverlayHelper.hideLoading()
            if (binding.dranenexRecyclerview.visibility != View.VISIBLE) {
                binding.dranenexRecyclerview.fadeIn()
            }
        }
    }

    fun updateBillingTypeColors(isMonthly: Boolean) {
        draneNexAdapter.apply {
            isEditable = isMonthly
            notifyDataSetChanged()
        }

        val binding = fragment.binding
        if (isMonthly) {
            binding.dranenexBillingtypeMonthly.setTextColor(
                binding.root.getColorFromResource(R.color.colorOrangeMain)
            )

            binding.dranenexBillingtypeYearly.setTextColor(
                binding.root.getColorFromResource(R.color.colorBlackMainBackground)
            )
        } else {
            binding.dranenexBillingtypeMonthly.setTextColor(
                binding.root.getColorFromResource(R.color.colorBlackMainBackground)
            )

            binding.dranenexBillingtypeYearly.setTextColor(
                binding.root.getColorFromResource(R.color.colorOrangeMain)
            )
        }
    }

    fun refreshBillingType() {
        val camera = findCameraModel()
        if (camera != null) {
            val transmissionSubscription = camera.transmissionSubscriptionModel
            // A free subscription shows yearly and keeps the switch's enabled state.
            if (transmissionSubscription.isFree == true) {
                fragment.binding.dranenexBillingtype.isChecked = false
            } else {
                fragment.binding.dranenexBillingtype.apply {
                    // MONTH_BY_MONTH and MONTHLY both count as monthly; a paid subscription locks
                    // the switch.
                    isChecked = transmissionSubscription.paymentFrequency ==
                        BillingCycle.MONTH_BY_MONTH ||
                        transmissionSubscription.paymentFrequency == BillingCycle.MONTHLY
                    isEnabled = false
                }
            }
        }

        // Runs even without a camera, using whatever the switch currently shows.
        updateBillingTypeColors(fragment.binding.dranenexBillingtype.isChecked)
    }

    fun findCameraModel(): CameraModel? {
        // Without the argument, cameras are compared against CameraIds.EMPTY instead.
        val cameraId = fragment.arguments?.getParcelable<CameraId>(
            "INTENT_EXTRA_CAMERA_ID"
        )
        return cameraListRepository.flowState.value.cameras.find { camera ->
            camera.id == (cameraId ?: CameraIds.EMPTY)
        }
    }
}
