/*
 * Renders one camera row in a RecyclerView list and routes its buttons to the injected helpers.
 * The constructor sets the fixed localized labels, tints the action icons and attaches the click
 * listeners once per holder. bind() then fills the per-camera fields and stores the model that
 * those listeners read. Because model is lateinit, bind must run before any listener fires. Most
 * per-field work goes to the CameraListItemBinder instance, while signal and battery go to their
 * own helpers.
 */
package app.camera.list

import app.settings.ui.setClickListener
import android.view.View
import app.camera.CameraModel
import app.cameralist2.CameraCommandDelegate
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListItemBinder
import app.cameralist.CameraStatusViewHelper
import app.cameralist.SubscriptionDialogFactory
import app.locale.StringProvider
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CameralistCameraItemBinding

class CameraItemViewHolder(
        root: View,
        val stringProvider: StringProvider,
        val cameraSignalStrengthHelper: CameraLevelBinder,
        val cameraBatteryLevelHelper: CameraStatusViewHelper,
        val cameraListHelper: CameraListItemBinder,
        val cameraTooltipHelper: SubscriptionDialogFactory,
        val delegate: CameraCommandDelegate
): BaseCameraViewHolder(root) {
    /**
     * Bound once from root, so view lookups happen at construction rather than on every bind.
     */
    val binding: CameralistCameraItemBinding = CameralistCameraItemBinding.bind(root)
    /**
     * Set by bind and read by every click listener; a tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var model: CameraModel
    init {
        binding.cameralistItemPlanlabel.text = stringProvider.getString2(R.string.plan_label)
        // Appends ": " so that the photo count shown next to this label follows a colon.
        binding.cameralistItemPhotocountLabel.text = stringProvider.getString2(R.string.photos) + ": "
        binding.cameralistItemStatus.text = stringProvider.getString2(R.string.status)
        binding.cameralistItemGallery.text = stringProvider.getString2(R.string.gallery)
        binding.cameralistItemPlans.text = stringProvider.getString2(R.string.plans)
        binding.cameralistItemSettings.text = stringProvider.getString2(R.string.settings)

        // compoundDrawables holds the four side drawables, with null where a side is absent, so
        // the safe call skips missing ones and every present icon gets the same light grey tint.
        binding.cameralistItemPlans.compoundDrawables.forEach {
            it?.setTint(binding.cameralistItemPlans.resources.getColor(R.color.light_grey_table_cell))
        }
        binding.cameralistItemStatus.compoundDrawables.forEach {
            it?.setTint(binding.cameralistItemStatus.resources.getColor(R.color.light_grey_table_cell))
        }
        binding.cameralistItemGallery.compoundDrawables.forEach {
            it?.setTint(binding.cameralistItemGallery.resources.getColor(R.color.light_grey_table_cell))
        }
        binding.cameralistItemSettings.compoundDrawables.forEach {
            it?.setTint(binding.cameralistItemSettings.resources.getColor(R.color.light_grey_table_cell))
        }
        // Each listener reads model at click time, so a recycled holder acts on the camera it last
        // bound.
        binding.cameralistItemStatusButton.setClickListener {
            cameraListHelper.cameraListNavigationDelegate.cameraListItemStatusClicked(model, false)
        }
        // Unlike the other buttons, the gallery button passes only the id, with null and false, to
        // updateZalmeVex.
        binding.cameralistItemGalleryButton.setClickListener {
            cameraListHelper.updateZalmeVex(model.id, null, false)
        }
        binding.cameralistItemPlansButton.setClickListener {
            cameraListHelper.cameraListNavigationDelegate.cameraListItemPlansClicked(model, false)
        }
        binding.cameralistItemSettingsButton.setClickListener {
            cameraListHelper.cameraListNavigationDelegate.cameraListItemSettingsClicked(model, false)
        }
        // Builds a fresh plan details dialog from the current model on each tap, then shows it.
        binding.cameralistItemPlanTooltip.setClickListener {
            cameraTooltipHelper.buildPlanDetailsDialog(model).show()
        }
    }

    /** Shows [model] in the row: name, icon, status levels, plan and its photo count. */
    fun bind(model: CameraModel, otaJourneyCameraModels: List<*>) {
        this.model = model
        with(binding) {
            CameraListItemBinder.setLabelText(cameralistItemLabel, model.title)
            cameraListHelper.loadImage(model.iconUrl, cameralistItemIcon)
            cameraListHelper.loadCameraIcon(model.id, cameralistItemShared)
            cameraSignalStrengthHelper.bind(model.signalStrength, cameralistItemSignal, cameralistItemSignaltxt, R.color.cameralist_grey, false)
            cameraBatteryLevelHelper.setLevelIconAndText(model.batteriesModel.battery, cameralistItemBattery, cameralistItemBatterytxt, false)
            cameraListHelper.bindUnavailableState(
                model, cameralistItemUnavailabletxt, cameralistItemUnavailable,
                cameralistItemUnavailableMoreOption, cameralistItemUnavailableDeleteOption
            )
            cameraListHelper.bindDaysLeft(model, cameralistItemDaysleft)
            cameraListHelper.bindCommandButton(cameralistItemInstantrequest, model, delegate)
            cameraListHelper.bindPlanText(model, cameralistItemPhotocountLabel, cameralistItemPlan)
            cameraListHelper.bindPhotoCount(model, cameralistItemInfo, cameralistItemPhotocount)
            CameraListItemBinder.bindGpsIcon(model, cameralistItemGps)
        }
    }
}
