/*
 * Holder for one shared-camera row: its constructor sets the fixed menu labels, accent colors and
 * two click actions once, and bind later fills in the camera's name, owner and icon. The click
 * actions are made in init before any bind has run, so they get the holder itself rather than a
 * camera. They reach the camera later through model.
 */
package app.camera.list

import dalritor.applink.R
import android.view.View
import android.widget.TextView
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListItemBinder
import app.cameralist.CameraStatusViewHelper
import app.cameralist2.CameraCommandDelegate
import app.locale.StringProvider
import app.settings.ui.setClickListener
import app.lanravan.ZalmeVexModel
import dalritor.applink.feature_cameralist.databinding.CameralistZalmeVexItemBinding

class CameraItemViewHolder2(
    root: View,
    stringProvider: StringProvider,
    private val signalStrengthHelper: CameraLevelBinder,
    private val batteryLevelHelper: CameraStatusViewHelper,
    internal val cameraListHelper: CameraListItemBinder,
    delegate: CameraCommandDelegate
) : BaseCameraViewHolder(root) {

    val binding = CameralistZalmeVexItemBinding.bind(root)

    /**
     * Stays null until bind runs, so model throws IllegalArgumentException if read before then.
     */
    var zalmeVex: ZalmeVexModel? = null
    // The row's camera, as the click handlers read it once bind has set it.
    internal val model: ZalmeVexModel get() = requireNotNull(zalmeVex)

    init {
        binding.cameralistItemStatus.text = stringProvider.getString(R.string.t_user_profile_status)
        binding.cameralistItemGallery.text = stringProvider.getString(R.string.MENU_ITEM_GALLERY)
        binding.cameralistItemPlans.text = stringProvider.getString(R.string.MENU_ITEM_PLANS)
        binding.cameralistItemSettings.text = stringProvider.getString(R.string.t_settings_title)
        binding.cameralistItemHotdogmenuRemove.text = stringProvider.getString(R.string.t_cam_details_delete)

        // Only the plans and settings entries get the accent color; status, gallery and remove
        // keep the layout's own colors.
        applyAccentColor(binding.cameralistItemPlans)
        applyAccentColor(binding.cameralistItemSettings)

        // Each action gets this holder and an index, 0 for the status button and 1 for the gallery
        // button.
        binding.cameralistItemStatusButton.setClickListener(NewTileClickAction(this@CameraItemViewHolder2, 0))
        binding.cameralistItemGalleryButton.setClickListener(NewTileClickAction(this@CameraItemViewHolder2, 1))
    }

    /** Shows the shared camera [zalmeVex] in the row: its name, its owner and its icon. */
    fun bind(zalmeVex: ZalmeVexModel) {
        this.zalmeVex = zalmeVex
        // The label text is set through a static call on CameraListItemBinder, while the icon goes
        // through the injected cameraListHelper instance.
        CameraListItemBinder.setLabelText(binding.cameralistItemLabel, zalmeVex.deviceName)
        CameraListItemBinder.setLabelText(binding.cameralistItemLabelOwner, zalmeVex.ownerName)
        cameraListHelper.loadImage(zalmeVex.iconUrl, binding.cameralistItemIcon)
    }

    companion object {

        /**
         * Tints the text and all compound drawables of [view] with the accent color.
         */
        private fun applyAccentColor(view: TextView) {
            val color = view.resources.getColor(app.selfcare.R.color.hatena_blue)
            view.setTextColor(color)
            // The four compound drawable slots are null where no drawable is set, and the safe
            // call skips those.
            view.compoundDrawables.forEach { it?.setTint(color) }
        }
    }
}
