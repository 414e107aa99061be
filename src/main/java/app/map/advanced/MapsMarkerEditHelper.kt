/*
 * Edit form for a user marker, built on the shared marker sheet. showMarkerTypeMenu sets the
 * form's type menu to the marker, and the overridden showBottomSheet relabels the form before the
 * base class opens it. checkIfDirty compares the marker being edited with the form's current type,
 * camera and label. A clean form closes the sheet. A dirty one keeps the sheet expanded and asks,
 * through one dialog at a time, whether to stay or leave. It also copies a marker's coordinates to
 * the clipboard.
 */
package app.map.advanced

import app.maps.model.UserMarkerModel
import android.content.ClipData
import android.content.ClipboardManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import java.math.RoundingMode
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.LineStyleConfig
import app.maps.model.isCameraDalritor
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.locale.StringProvider
import app.account.AccountHelpers
import androidx.appcompat.app.AlertDialog.Builder
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class MapsMarkerEditHelper(
    fragment: EvleRenFragment,
    private val stringProvider: StringProvider,
    private val mapsMarkerFormHelper: MapsMarkerFormHelper,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    /**
     * True while the leave-form dialog is up, so that repeated checks do not stack dialogs. It is
     * reset by the dialog's cancel listener and, through this helper passed in, by the button
     * listeners.
     */
    @JvmField
    var dialogShown = false

    /** Puts the marker's "latitude, longitude" on the clipboard, with the six decimals the sheet shows. */
    fun copyLatLngToClipboard(marker: LatLngSource) {
        val position = marker.position
        // BigDecimal keeps the double's exact binary value, and setScale then rounds or pads it to
        // six places. For example, 12.5 and -3.1234567 become "12.500000, -3.123457".
        val text = "${BigDecimal(position.latitude).setScale(6, RoundingMode.HALF_EVEN)}, " +
            "${BigDecimal(position.longitude).setScale(6, RoundingMode.HALF_EVEN)}"
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val clipboard = fragment.requireContext().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("coordinates", text))
    }

    /** The marker that the form edits (its type menu's pending selection); null for a new marker. */
    val editedMarker: LineRendererConfig? get() = mapsMarkerFormHelper.typeHelper.pendingSelection

    /** Leaving the form drops the edits: the sheet closes, as the leave button's listener asks. */
    fun resetForm() = hideBottomSheet()

    /**
     * The form's root becomes the sheet view only when both the binding and its form include
     * exist; otherwise nothing is attached.
     */
    override fun onMarkerCleared() {
        logger.debug("MapsMarkerEditHelper onViewCreated")
        fragment.binding?.mapsMarkerformInclude?.let {
            attachBottomSheet(it.mapsMarkerformRoot)
        }

        // Replaced on every call. Once a drag begins, it makes the save button visible and
        // clickable.
        onDragStart = {
            fragment.binding?.mapsMarkerformInclude?.mapsMarkerformSave?.visibility = android.view.View.VISIBLE
            fragment.binding?.mapsMarkerformInclude?.mapsMarkerformSave?.isEnabled = true
        }
    }

    override fun showBottomSheet(
        mapView: MapView,
        annotationManager: PointAnnotationManager?,
        lineStyle: LineStyleConfig?,
        latLngSource: LatLngSource?,
        lineRendererConfig: LineRendererConfig?,
        isLineMode: Boolean,
        isShapeMode: Boolean,
        points: List<Any>?,
        shape: UserShapeModel?,
        extraPoints: List<Any>?,
        line: ParcelLineModel?,
        zoom: Double?
    ) {
        // The labels are set before the base class shows the sheet, so the shared form opens
        // reading as an edit, not a new marker.
        fragment.binding.mapsMarkerformInclude.apply {
            mapsMarkerformSave.text = stringProvider.getString(R.string.evleren_marker_type_edit)
            mapsMarkerformTitle.text = stringProvider.getString(R.string.evleren_marker_type_info)
        }
        super.showBottomSheet(mapView,
            annotationManager,
            lineStyle,
            latLngSource,
            lineRendererConfig,
            isLineMode,
            isShapeMode,
            points,
            shape,
            extraPoints,
            line,
            zoom)
    }

    /**
     * This sets the sheet state instead of returning a result. A clean form hides the sheet, and a
     * dirty form expands it and may raise the dialog.
     */
    fun checkIfDirty() {
        mapsMarkerFormHelper.logger.debug("MapsMarkerFormHelper isDirty")
        // The form is dirty when the edited marker differs from what the form currently holds
        val isDirty = try {
            val pendingSelection = mapsMarkerFormHelper.typeHelper.pendingSelection
            val selectedMarkerType = mapsMarkerFormHelper.typeHelper.currentMarkerTypeModel.markerTypeId
            val selectedCameraId = mapsMarkerFormHelper.cameraHelper.selectedCamera?.key
            val customLabel = mapsMarkerFormHelper.customLabelHelper.customLabelText
            // With no pending selection there is nothing being edited, so the form counts as clean
            // and the sheet closes.
            if (pendingSelection == null) {
                false
            } else {
                val originalMarker = pendingSelection.userMarker

                val isCamera = originalMarker.markerType.isCameraDalritor()

                // Camera markers are named after their camera, so they compare the camera id.
                // Other markers compare the custom label instead. Both compare the type id.
                if (isCamera) {
                    originalMarker.markerType.markerTypeId != selectedMarkerType ||
                            originalMarker.cameraId != selectedCameraId
                } else {
                    originalMarker.markerType.markerTypeId != selectedMarkerType ||
                            originalMarker.markerName != customLabel
                }
            }
        } catch (e: Exception) {
            AccountHelpers.logMessage(
                "MapsMarkerFormHelper isDirty ",
                e.message.orEmpty(),
                mapsMarkerFormHelper.logger
            )
            false
        }

        if (!isDirty) {
            hideBottomSheet()
            return
        }

        // The sheet is pulled back open so the form stays in view behind the question.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        if (!dialogShown) {
            dialogShown = true
            // The positive "remain" button gets selector 0 and the negative "leave" button gets
            // selector 1. The cancel listener covers a back press or an outside touch, which do
            // not go through either button.
            Builder(
                fragment.requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog
            )
                .setTitle(stringProvider.getString(R.string.evleren_dialog_title_leave_form))
                .setMessage(stringProvider.getString(R.string.evleren_dialog_message_leave_form))
                .setPositiveButton(
                    stringProvider.getString(R.string.evleren_dialog_button_remain_on_form),
                    FlagResetListener(this, 0)
                )
                .setNegativeButton(
                    stringProvider.getString(R.string.evleren_dialog_button_leave_form),
                    FlagResetListener(this, 1)
                )
                .setOnCancelListener { dialogShown = false }
                .show()
        }
    }

    /**
     * The marker sheet's edit button: the type menu (spinner) of the form is set to [marker]'s
     * type, and this edit form opens for it on the fragment's map.
     */
    fun showMarkerTypeMenu(marker: UserMarkerModel) {
        // The type helper is updated even when mapView is null, but in that case the sheet does
        // not open.
        val selection = LineRendererConfig(marker)
        mapsMarkerFormHelper.typeHelper.selectedMarkerType = selection
        mapsMarkerFormHelper.typeHelper.setMarkerTypeSpinner()
        fragment.mapView?.let {
            // Only the renderer config is passed, with both line and shape modes on and no
            // annotation manager, points, shape, line or zoom.
            showBottomSheet(it, null, null, null, selection, true, true, null, null, null, null, null)
        }
    }

    /** Fills the form's type menu with the marker types in their sorted order, for the camera tile shown. */
    fun assembleSorted() = mapsMarkerFormHelper.typeHelper.setMarkerTypeSpinner()
}
