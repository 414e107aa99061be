/*
 * Runs the parcel line edit form as a bottom sheet on the map fragment. onMarkerCleared attaches
 * the form layout to the sheet handling of MarkerBottomSheetHelper and sets a drag-start hook.
 * showBottomSheet stores the given line, fills the title and buttons, then defers to the base
 * class. When the sheet starts a drag, checkUnsavedChanges asks EvleRenLineFormHelper whether the
 * label differs from the line's name. If it does, the sheet goes back to expanded and at most one
 * unsaved-changes dialog is shown, guarded by flagShown; if not, the sheet is hidden. The check
 * can run only after onMarkerCleared has set the hook.
 */
package app.map.advanced

import android.view.View
import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.LineStyleConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenLineFormDisplayHelper(
    fragment: EvleRenFragment,
    private val stringProvider: StringProvider,
    private val evleRenLineFormHelper: EvleRenLineFormHelper,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
): MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper){

    /**
     * The line last passed to showBottomSheet; while it is null a drag does nothing, as
     * checkUnsavedChanges acts only on a set line.
     */
    private var lineModel : ParcelLineModel?=null
    /**
     * True while the unsaved-changes dialog is on screen; each dialog button and the dismiss
     * listener set it back to false.
     */
    private var flagShown = false

    /** [flagShown] under the name that the form's dialog listener writes. */
    var isDialogShown: Boolean
        get() = flagShown
        set(value) { flagShown = value }

    /** Drops the line edits by closing the sheet, as the form's Exit button does. */
    fun resetForm() = hideBottomSheet()

    override fun onMarkerCleared() {
        logger.debug("EvleRenLineFormDisplayHelper onViewCreated")
        val linedisplayLayout = fragment.binding.mapsLineformInclude.mapsLineformLayout
        attachBottomSheet(linedisplayLayout)

        // A drag of the sheet runs the dirty check, which decides whether the sheet is hidden or
        // stays expanded.
        onDragStart = {
            checkUnsavedChanges()
        }
    }

    override fun showBottomSheet(mapboxMap : MapView,
                                 pointAnnotationManager: PointAnnotationManager?,
                                 styleConfig: LineStyleConfig?,
                                 latLngSource: LatLngSource?,
                                 rendererConfig: LineRendererConfig?,
                                 isEditMode: Boolean,
                                 isMockLineView: Boolean,
                                 markerList: List<Any>?,
                                 maps: UserShapeModel?,
                                 lineStringCoords : List<Any>?,
                                 selectedLine : ParcelLineModel?,
                                 insetForAvoidTabs : Double?
    ) {
        // Kept so that a later drag compares the form against this line's saved name.
        lineModel = selectedLine
        val mapsLineformInclude = fragment.binding.mapsLineformInclude
        val title = stringProvider.getString(R.string.parcel_line)
        mapsLineformInclude.mapsLineformTitle.text = title
        mapsLineformInclude.mapsLineformSave.text = stringProvider.getString(R.string.save)
        // The edit form shows Delete and hides Cancel for every line.
        mapsLineformInclude.mapsLineformDelete.visibility = View.VISIBLE
        mapsLineformInclude.mapsLineformCancel.visibility = View.GONE

        super.showBottomSheet(
            mapboxMap,
            pointAnnotationManager,
            styleConfig,
            latLngSource,
            rendererConfig,
            isEditMode,
            isMockLineView,
            markerList,
            maps,
            lineStringCoords,
            selectedLine,
            insetForAvoidTabs
        )
    }

    /** Opens the edit form of [lineModel], as the line info sheet's edit button asks. */
    fun editLine(mapView: MapView?, lineModel: ParcelLineModel) = showBottomSheet(mapView, lineModel)

    private fun checkUnsavedChanges(){
        lineModel?.let { lineModel->
            when(evleRenLineFormHelper.isDirty(lineModel)) {
                true -> {
                    // Puts the sheet back to expanded while the edits are still unsaved.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

                    // Closing the dialog in any way resets the flag, so a new dialog can appear
                    // only after it is gone.
                    if (!flagShown) {
                        flagShown = true

                        Builder(
                            fragment.requireContext(), R.style.AlertDialogTheme
                        ).setTitle(stringProvider.getString(R.string.unsaved_changes))
                            .setMessage(stringProvider.getString(R.string.unsaved_changes_message))
                            .setPositiveButton(stringProvider.getString(R.string.continue_editing)) { _, _ ->
                                flagShown = false
                            }
                            .setNegativeButton(stringProvider.getString(R.string.exit)) { _, _ ->
                                flagShown = false
                                // Exit drops the edits: the sheet is hidden without saving.
                                hideBottomSheet()
                            }
                            .setOnDismissListener {
                                flagShown = false
                            }
                            .show()
                    }
                }
                // A clean form lets the drag close the sheet.
                false->{
                    hideBottomSheet()
                }
            }
        }
    }



    /**
     * Shows this line form again for [lineModel] on the fragment's map, as its sheet was left;
     * [isEditMode] is the form's edit flag. Without a map view nothing is shown.
     */
    fun displayForm(isEditMode: Boolean, lineModel: ParcelLineModel) {
        fragment.mapView?.let {
            // Besides the map view, the edit flag and the line, every argument is null, and the
            // mock line view flag is passed as true.
            showBottomSheet(it, null, null, null, null, isEditMode, true, null, null, null, lineModel, null)
        }
    }
}
