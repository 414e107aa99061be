/*
 * Drives the plan list screen for one camera. It finds the camera named in the fragment arguments,
 * filters incoming plan models into the adapter, and keeps the billing switch, its two labels and
 * the adapter's isSubscribed flag in step. Loading events arriving through loadingCallback turn an
 * overlay on or off, hiding the list while the overlay shows and fading it back in afterwards. The
 * companion functions are how the screen's coroutines reach the private setLoading and
 * applyModels.
 */
package app.dranenex.level2

import androidx.core.view.isVisible
import app.base.BaseActivity
import app.camera.BillingCycle
import app.camera.CameraModel
import app.cameralist.controller.CameraListRepository
import connectivity.ConnectivityState
import dagger.hilt.android.scopes.FragmentScoped
import event.Event
import javax.inject.Inject
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.Logger2
import app.logging.LogLevel
import app.model.CameraId
import app.model.CameraIds
import app.telritro.DraneNexId
import app.telritro.DraneNexListModel
import app.profile.base.NavigationDelegate
import app.dranenex.DraneNexRepository
import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment
import app.settings.ui.fadeIn
import app.settings.ui.getColorFromResource
import app.settings.ui.addOnCreateObserver
import app.settings.ui.onViewDestroyed as observeViewDestroyed
import unnamed.Hide
import unnamed.Ready
import unnamed.Show

@FragmentScoped
internal class DraneNexLevel2Presenter @Inject constructor(
    val activity: BaseActivity,
    val fragment: DraneNexLevel2Fragment,
    private val draneNexAdapter: DraneNexLevel2Adapter,
    val profileNavigationDelegate: NavigationDelegate,
    val cameraListRepository: CameraListRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val draneNexRepository: DraneNexRepository,
    val stringProvider: StringProvider,
    val connectivityState: ConnectivityState
){

    /**
     * Built with LogLevel.NONE, and it is the same instance that the logger property returns.
     */
    private val lastLoadState = Logger2(LogLevel.NONE, false, 0)

    /** The logger, lifecycle owner and plan reload under the names the fragment callbacks use. */
    val logger: Logger2 get() = lastLoadState
    val lifecycleOwner: DraneNexLevel2Fragment get() = fragment
    /**
     * coroutineScope suspends until ReloadPlanLambda's block, and any coroutine it starts in the
     * scope passed to it, has finished.
     */
    suspend fun reloadPlan() = kotlinx.coroutines.coroutineScope { ReloadPlanLambda(this@DraneNexLevel2Presenter).invoke(this) }

    /**
     * Ready and Show both end loading, Hide starts it, and any other event is ignored. For
     * example, Hide followed by Ready first shows the overlay with the list hidden, then hides the
     * overlay and fades the list in.
     */
    val loadingCallback: (Event) -> Unit = {
        if (it is Ready) {
            setLoading(false)
        }
        else if(it is Show) {
            setLoading(false)
        }
        else if(it is Hide) {
            setLoading(true)
        }
    }

    init {
        addOnCreateObserver(::onViewCreated, fragment)
        observeViewDestroyed(::onViewDestroyed, fragment)
    }

    // Bound to the fragment's view creation in init.
    private fun onViewCreated() {
    }

    // Bound to the fragment's view destruction in init.
    private fun onViewDestroyed() {
    }

    companion object {
        /** The form that the screen's coroutines call. */
        fun setLoading(presenter: DraneNexLevel2Presenter, loading: Boolean) = presenter.setLoading(loading)

        /** The plans as the plan collector hands them on; none leaves the list as it is. */
        fun applyModels(presenter: DraneNexLevel2Presenter, models: DraneNexListModel?) {
            if (models != null) presenter.applyModels(models)
        }
    }

    /**
     * Turning loading on always shows the overlay and hides the list. Turning it off acts only
     * while isLoadingVisible() is true, so an off call with no overlay showing changes nothing.
     */
    private fun setLoading(loading: Boolean) {
        val binding = fragment.binding
        with(baseLoadingOverlayHelper) {
            if (loading) {
                showLoading()

                binding.dranenexRecyclerview.isVisible = false
            } else if (isLoadingVisible()) {
                hideLoading()

                // The fade runs only for a hidden list, so a list that is already on screen is not
                // animated again.
                if (!binding.dranenexRecyclerview.isVisible) {
                    binding.dranenexRecyclerview.fadeIn()
                }
            }
        }
    }

    private fun applyModels(models: DraneNexListModel) {
        // Without a selected camera the adapter keeps its current items.
        val camera = findSelectedCamera() ?: return
        val draneNex = camera.transmissionSubscriptionModel.draneNexModel

        // Where ids repeat, the first occurrence is kept; inactive plans are then dropped and the
        // rest are ordered by id value.
        val filtered = models.models
            .distinctBy { it.id }
            .filter { it.isActive }
            .sortedBy { it.id.value }
            .toMutableList()

        // The camera's current plan is listed first even when it is no longer active.
        if (filtered.find { val currentId = draneNex?.id; currentId != null && it.id == currentId } == null) {
            // Searches the unfiltered models, so an inactive current plan is still found, taking
            // the first match. With no current plan id, nothing is added. Example: ids 3 (active),
            // 1 (inactive and current) and 2 (active) give 2, 3 after filtering and 1, 2, 3 after
            // this step.
            val item = models.models.find { val currentId = draneNex?.id; currentId != null && it.id == currentId }
            if (item != null) {
                filtered.add(0, item)
            }
        }
        with(draneNexAdapter) {
            items = filtered.map { DraneNexItem(it) }.toMutableList()
            selectedTimeFormatter = camera.transmissionSubscriptionModel
            selectedPlan = camera
            notifyDataSetChanged()

            // The flag is read from the billing switch after the items are set, so the adapter
            // follows whatever state the switch has when the models arrive.
            isSubscribed = fragment.binding.dranenexBillingtype.isChecked
            notifyDataSetChanged()
        }
    }

    fun findSelectedCamera(): CameraModel? =
        cameraListRepository.state.cameras.firstOrNull {
            // The camera id comes from the fragment arguments. Missing arguments or a missing
            // entry fall back to CameraIds.EMPTY, and the first camera with an equal id is
            // returned, or null when none matches.
            it.cameraId == (fragment.arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID") ?: CameraIds.EMPTY)
        }

    /**
     * Sets the adapter flag and redraws the list, then gives the chosen label one colour resource
     * and the other label the second, swapping them when the choice flips.
     */
    fun updateBillingType(isMonthly: Boolean) {
        with(draneNexAdapter) {
            isSubscribed = isMonthly
            notifyDataSetChanged()
        }
        val binding = fragment.binding
        if (isMonthly) {
            binding.dranenexBillingtypeMonthly.setTextColor(binding.root.getColorFromResource(2131099807))
            binding.dranenexBillingtypeYearly.setTextColor(binding.root.getColorFromResource(2131099803))
        } else {
            binding.dranenexBillingtypeMonthly.setTextColor(binding.root.getColorFromResource(2131099803))
            binding.dranenexBillingtypeYearly.setTextColor(binding.root.getColorFromResource(2131099807))
        }
    }

    /** The billing switch follows the camera's subscription again (the plan collector's name). */
    fun syncBillingToggle() = initBillingType()

    fun initBillingType() {
        val camera = findSelectedCamera()
        if (camera != null) {
            val subscription = camera.transmissionSubscriptionModel
            // isNewSubscription must be exactly true here; a null value is handled like an
            // existing subscription.
            if (subscription.isNewSubscription == true) {
                fragment.binding.dranenexBillingtype.isChecked = false
            } else {
                // The billing cycle of an existing subscription is shown but cannot be changed.
                fragment.binding.dranenexBillingtype.isChecked =
                    subscription.billingCycle == BillingCycle.MONTH_BY_MONTH
                fragment.binding.dranenexBillingtype.isEnabled = false
            }
        }
        // Runs even when no camera is found, so the adapter and the label colours always reflect
        // the switch's current state.
        updateBillingType(fragment.binding.dranenexBillingtype.isChecked)
    }

}
