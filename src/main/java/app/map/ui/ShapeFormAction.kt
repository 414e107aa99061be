/*
 * Turns one of five shape-form actions into a no-argument function, chosen by kind and run against
 * the helpers held by a ShapeFormController. Kind 0 resets the display helper's label, 1 opens a
 * delete dialog for the selected shape, 2 updates the selected shape or saves the drawn points as
 * a new one, and 3 clears the selection and restores the label. Any other kind cancels drawing.
 */
package app.map.ui

import evleren.MapMode
import app.dialog.DialogBuilder
import app.map.advanced.DialogClickHandler
import app.settings.ui.hideKeyboard
import app.settings.ui.viewLifecycleScope
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.data.MarkerLocationDO

// Shape form action; [kind] selects which action runs.
class ShapeFormAction(
    val owner: ShapeFormController,
    val kind: Int,
) : () -> Unit {

    /**
     * Helpers and the selected shape are read from owner on each call, so the action works on
     * whatever is current when it runs.
     */
    override fun invoke() {
        val h = owner
        when (kind) {
            0 -> h.shapeFormDisplayHelper.resetLabel()
            1 -> {
                val actionHelper = h.shapeActionHelper
                val logger = actionHelper.logger
                logger.log("EvleRenShapeActionHelper attemptDeleteShape")
                val shape = actionHelper.shapeFormEditHelper.shapeInfo
                // With no selected shape, the delete attempt is only logged and no dialog appears.
                if (shape != null) {
                    logger.log("EvleRenShapeActionHelper attemptDeleteShape shapeId : ${shape.id}")
                    val builder = DialogBuilder(actionHelper.fragment.requireContext(), 2132017169)
                    val strings = actionHelper.stringProvider
                    // Title, message and both button labels come from the string provider. Only
                    // the positive button gets a handler, built from the shape captured here.
                    builder.setTitle(strings.getString(2131953274))
                        .setMessage(strings.getString(2131953273))
                        .setPositiveButton(strings.getString(2131953194), DialogClickHandler(2, actionHelper, shape))
                        .setNegativeButton(strings.getString(2131953228), null)
                        .show()
                }
            }
            2 -> {
                val shape = h.shapeFormEditHelper.shapeInfo
                val actionHelper = h.shapeActionHelper
                if (shape != null) {
                    // An existing shape is selected: update it
                    val logger = actionHelper.logger
                    logger.log("EvleRenShapeActionHelper updateShape")
                    val labelHelper = actionHelper.customLabelHelper
                    labelHelper.host.hideKeyboard()
                    val shapeName = labelHelper.currentLabel()
                    // The selection is read again after the keyboard is hidden. If it is null by
                    // then, nothing is updated.
                    val selectedShape = actionHelper.shapeFormEditHelper.shapeInfo
                    logger.log("EvleRenShapeActionHelper updateShape shapeName  : $shapeName")
                    if (selectedShape != null) {
                        // Loading is switched on from the calling thread before the launch. The
                        // update itself then runs on Dispatchers.IO in viewLifecycleScope.
                        actionHelper.setLoading(true)
                        actionHelper.fragment.viewLifecycleScope.launch(Dispatchers.IO) {
                            actionHelper.updateShape(selectedShape, shapeName)
                        }
                    }
                } else {
                    // No shape selected: save the drawn coordinates as a new shape
                    val logger = actionHelper.logger
                    logger.log("EvleRenShapeActionHelper saveOrUpdateShape")
                    val labelHelper = actionHelper.customLabelHelper
                    labelHelper.host.hideKeyboard()
                    // The group id is null when no group is selected and is passed to createShape
                    // as it is.
                    val groupId = actionHelper.viewModel.uiState.value.selectedGroup?.id
                    val shapeName = labelHelper.currentLabel()
                    val coordinates = actionHelper.drawingHelper.points
                    logger.log("EvleRenShapeActionHelper saveOrUpdateShape shapeName  : $shapeName")
                    logger.log("EvleRenShapeActionHelper saveOrUpdateShape coordinates : $coordinates")
                    // A null or empty point list saves nothing and leaves loading untouched. For
                    // example, three drawn points give three MarkerLocationDO values.
                    if (!coordinates.isNullOrEmpty()) {
                        // Each point is stored latitude first, which is the reverse of GeoJSON's
                        // longitude-first order.
                        val locations = coordinates.map { point ->
                            MarkerLocationDO(point.latitude(), point.longitude())
                        }
                        actionHelper.setLoading(true)
                        actionHelper.fragment.viewLifecycleScope.launch(Dispatchers.IO) {
                            actionHelper.createShape(shapeName, locations, groupId)
                        }
                    }
                }
            }
            3 -> {
                h.customLabelHelper.host.hideKeyboard()
                h.viewModel.clearSelection()
                h.viewModel.setMapMode(MapMode.Default)
                val labelHelper = h.customLabelHelper
                // Sets the label field back to the literal text "Shape" and enables it again for
                // the next form.
                labelHelper.fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt.setText("Shape")
                labelHelper.setLabelEnabled(true)
                h.fragment.binding.mapsShapeformInclude.mapsShapeformPerimeterRow.visibility = View.GONE
            }
            else -> {
                // Kinds other than 0 to 3 land here.
                h.customLabelHelper.host.hideKeyboard()
                h.viewModel.cancelDrawing()
            }
        }
    }
}
