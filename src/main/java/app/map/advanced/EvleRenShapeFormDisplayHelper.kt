package app.map.advanced

import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Bottom sheet for editing a saved shape. Dragging it with an edited label asks before the edits
 * are dropped, as the line form does.
 */
class EvleRenShapeFormDisplayHelper(
    fragment: EvleRenFragment,
    private val stringProvider: StringProvider,
    private val shapeFormHelper: ShapeFormHelper,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    /** At most one unsaved-changes dialog at a time; its buttons clear this. */
    @JvmField
    var dialogShown = false

    override fun onMarkerCleared() {
        logger.debug("EvleRenShapeFormDisplayHelper onViewCreated")
        attachBottomSheet(fragment.binding.mapsShapeformInclude.mapsShapeformLayout)
        onDragStart = { checkUnsavedChanges() }
    }

    fun resetLabel() = shapeFormHelper.resetLabel()

    /** Drops the edits: the label goes back and the sheet closes. */
    fun resetForm() {
        resetLabel()
        hideBottomSheet()
    }

    private fun checkUnsavedChanges() {
        if (!shapeFormHelper.hasUnsavedChanges()) {
            hideBottomSheet()
            return
        }
        // While edits are unsaved the sheet snaps back open.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        if (!dialogShown) {
            dialogShown = true
            Builder(fragment.requireContext(), R.style.AlertDialogTheme)
                .setTitle(stringProvider.getString(R.string.unsaved_changes))
                .setMessage(stringProvider.getString(R.string.unsaved_changes_message))
                .setPositiveButton(stringProvider.getString(R.string.continue_editing), DismissFlagListener(this, 0))
                .setNegativeButton(stringProvider.getString(R.string.exit), DismissFlagListener(this, 1))
                .setOnDismissListener { dialogShown = false }
                .show()
        }
    }
}
