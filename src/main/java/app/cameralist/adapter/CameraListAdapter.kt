/*
 * Feeds a RecyclerView of cameras from one of three sources: owned CameraModels, camera display
 * models or shared ZalmeVexModels. Each submit call replaces the whole items list and rebinds
 * every row. getItemViewType maps both owned wrappers to type 0 and shared rows to type 2. For
 * each type, onCreateViewHolder uses a feature flag to pick a new composed tile or a legacy
 * layout. onBindViewHolder dispatches on the holder class to bind or compose the row, then applies
 * a fade that dims every row except selectedPosition. The display-model callback must be set
 * before holders are created, because each new owned tile captures it then.
 */
package app.cameralist.adapter

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator

import androidx.recyclerview.widget.RecyclerView

import app.camera.CameraListItem as CameraDisplayModel
import app.camera.CameraModel
import app.camera.list.BaseCameraViewHolder
import app.camera.list.CameraItemViewHolder
import app.camera.list.CameraItemViewHolder2
import app.camera.list.NewTileViewHolder
import app.camera.list.NewTileViewHolder2
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListItemBinder
import app.cameralist.CameraStatusViewHelper
import app.cameralist.SubscriptionDialogFactory
import app.cameralist2.CameraCommandDelegate
import flags.FeatureFlag
import app.locale.StringProvider
import app.lanravan.ZalmeVexModel
import app.ui2.inflateViewInto
import androidx.lifecycle.viewModelScope
import app.camera.viewmodel.LoadSharedCamerasLambda
import kotlinx.coroutines.launch
import dalritor.applink.feature_cameralist.R

class CameraListAdapter(
    private val stringProvider: StringProvider,
    private val cameraSignalStrengthHelper: CameraLevelBinder,
    private val cameraBatteryLevelHelper: CameraStatusViewHelper,
    private val cameraListHelper: CameraListItemBinder,
    private val cameraTooltipHelper: SubscriptionDialogFactory,
    private val cameraCommandDelegate: CameraCommandDelegate,
    private val cameraViewModel: CameraViewModel,
    private val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
) : RecyclerView.Adapter<BaseCameraViewHolder>() {

    /**
     * Index of the row kept at full opacity while the other rows fade in, or -1 for none. Setting
     * it does not rebind anything by itself, and the end of a fade resets it to -1.
     */
    var selectedPosition = -1
    /**
     * Rows currently shown; every submit replaces the whole list instead of diffing it.
     */
    var items: List<CameraListItem> = emptyList()
    /**
     * Handed unchanged to legacy owned-camera holders on bind; both owned-camera submits overwrite
     * it.
     */
    private var otaJourneyCameraModels: List<*> = emptyList<Any?>()

    /**
     * Read in onCreateViewHolder and passed to each new owned tile, so only holders created after
     * it is set receive it. The other two submits leave it unchanged.
     */
    var onRequestFullDetails: ((CameraDisplayModel) -> Any?)? = null

    /** The owned cameras of the list, each with its details. */
    fun submitModels(models: List<CameraModel>, otaJourneyCameraModels: List<String>) {
        // Stored before the rows are rebuilt, so the rebind below sees the matching list.
        this.otaJourneyCameraModels = otaJourneyCameraModels
        items = models.map { CameraItem(it) }
        // Full rebind, since the list is swapped wholesale with no per-item change events.
        notifyDataSetChanged()
    }

    /** The cameras shared with the user. */
    fun submitZalmeVexModels(models: List<ZalmeVexModel>) {
        // Shared rows replace any owned rows; the OTA list and callback from an earlier submit
        // stay as they were.
        items = models.map { ZalmeVexItem(it) }
        notifyDataSetChanged()
    }

    fun submitModels(
        displayModels: List<CameraDisplayModel>,
        otaJourneyCameraModels: List<*>,
        onRequestFullDetails: (CameraDisplayModel) -> Any?,
    ) {
        this.otaJourneyCameraModels = otaJourneyCameraModels
        items = displayModels.map { DisplayModelItem(it) }.toMutableList()
        // Assigned before notify, yet tiles that already exist keep the callback they captured
        // when created.
        this.onRequestFullDetails = onRequestFullDetails
        notifyDataSetChanged()
    }

    /** The owned-camera controller's name for the display-model form of [submitModels]. */
    fun submitModels2(
        displayModels: List<CameraDisplayModel>,
        otaJourneyCameraModels: List<*>,
        onRequestFullDetails: (CameraDisplayModel) -> Any?,
    ) = submitModels(displayModels, otaJourneyCameraModels, onRequestFullDetails)

    override fun getItemCount(): Int = items.size

    /**
     * Both owned wrappers share type 0, so they reuse the same holders. Because CameraListItem is
     * sealed, this when is exhaustive, and a new row kind will not compile until it gets a type.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is CameraItem -> 0
        is DisplayModelItem -> 0
        is ZalmeVexItem -> 2
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    override fun onBindViewHolder(holder: BaseCameraViewHolder, position: Int) {
        when (holder) {
            is CameraItemViewHolder -> {
                val cameraModel = (items[position] as CameraItem).model
                holder.bind(cameraModel, otaJourneyCameraModels)
            }

            is NewTileViewHolder -> {
                // New owned tiles accept both owned wrappers and choose the composable by wrapper
                // kind.
                val item = items[position]
                when (item) {
                    is CameraItem -> {
                        holder.uiState.log("CameraViewNewTileHolder bind cameraModel (legacy)")
                        holder.composeView.setContent {
                            CameraListItemTile(
                                holder,
                                item.model,
                            )
                        }
                    }

                    is DisplayModelItem -> {
                        // The id and isFull are read only for the log line below.
                        val title = item.displayModel.id
                        val isFullyLoaded = item.displayModel.isFull
                        holder.uiState.log("CameraViewNewTileHolder bind cameraDisplayModel id:$title isFullyLoaded:$isFullyLoaded")
                        holder.composeView.setContent {
                            CameraListItemTileList(
                                holder,
                                item.displayModel,
                            )
                        }
                    }

                    is ZalmeVexItem -> {}
                }
            }

            is CameraItemViewHolder2 -> {
                val zalmeVexModel = (items[position] as ZalmeVexItem).model
                holder.bind(zalmeVexModel)
            }

            is NewTileViewHolder2 -> {
                val zalmeVexModel = (items[position] as ZalmeVexItem).model
                holder.uiState.log("ZalmeVexViewNewTileHolder bind zalmeVexModel")
                // Starts a new load in the view model's scope on every bind, so scrolling a shared
                // row back into view loads it again. The job is tied to that scope, not to the
                // holder.
                holder.cameraViewModel.viewModelScope.launch { LoadSharedCamerasLambda(holder.cameraViewModel, zalmeVexModel)(this) }
                holder.composeView.setContent {
                    ZalmeVexListItemTile(
                        holder,
                        zalmeVexModel,
                    )
                }
            }
        }

        // Read once into a local that shadows the property, so both checks use the same value; the
        // listener writes the property through this@CameraListAdapter.
        val selectedPosition = selectedPosition
        if (selectedPosition >= 0) {
            if (position == selectedPosition) {
                // The selected row shows at full opacity with any running fade stopped.
                holder.itemView.alpha = 1f
                holder.itemView.clearAnimation()
            } else {
                // Alpha stays 1 because the animation, not the view's alpha, does the dimming.
                holder.itemView.alpha = 1f
                val itemView = holder.itemView
                // Ends the selection once a fade finishes, so rows bound afterwards take the
                // no-selection branch.
                val onFadeEnd = { this@CameraListAdapter.selectedPosition = -1 }
                // Reuse the fade already attached to this view, otherwise build a new one
                val animation = itemView.animation as? AlphaAnimation ?: AlphaAnimation(0.33f, 1f).apply {
                    interpolator = AnticipateOvershootInterpolator()
                    duration = 6000L
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            onFadeEnd()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }
                // Restarts the fade from 0.33 even if the reused animation was partway through.
                itemView.startAnimation(animation)
            }
        } else {
            // With no selection, leftover fades are cleared from recycled views so they show at
            // full opacity.
            holder.itemView.alpha = 1f
            holder.itemView.clearAnimation()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCameraViewHolder {
        return when (viewType) {
            0 -> {
                // The flag is read on every holder creation, not once per list.
                if (cameraListHelper.launchDarklyService.isEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
                    val view = parent.context.inflateViewInto(
                        R.layout.cameralist_camera_new_tile_item,
                        parent
                    )
                    val cameraTab = cameraOnDemandBottomSheetViewModel
                    val onRequestFullDetails = onRequestFullDetails
                    NewTileViewHolder(
                        view,
                        cameraViewModel,
                        cameraTab,
                        onRequestFullDetails
                    )
                } else {
                    val view =
                        parent.context.inflateViewInto(R.layout.cameralist_camera_item, parent)
                    CameraItemViewHolder(
                        view,
                        stringProvider,
                        cameraSignalStrengthHelper,
                        cameraBatteryLevelHelper,
                        cameraListHelper,
                        cameraTooltipHelper,
                        cameraCommandDelegate,
                    )
                }
            }

            else -> {
                // Shared rows follow the same flag, picking a composed tile or the legacy
                // shared-camera layout.
                if (cameraListHelper.launchDarklyService.isEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
                    val view = parent.context.inflateViewInto(
                        R.layout.cameralist_camera_new_tile_item,
                        parent
                    )
                    NewTileViewHolder2(view, cameraViewModel)
                } else {
                    val view = parent.context.inflateViewInto(
                        R.layout.cameralist_shared_camera_item,
                        parent
                    )
                    CameraItemViewHolder2(
                        view,
                        stringProvider,
                        cameraSignalStrengthHelper,
                        cameraBatteryLevelHelper,
                        cameraListHelper,
                        cameraCommandDelegate,
                    )
                }
            }
        }
    }
}
