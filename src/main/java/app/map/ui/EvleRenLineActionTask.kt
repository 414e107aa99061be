/*
 * Runs one line-editing action on the map screen, picked by the index it was built with, so it can
 * be handed over wherever a no-argument callback is expected. Index 0 resets the form for a new
 * line, 1 redraws lines and resets the form, 2 asks the action helper to delete, and any other
 * value saves. A save updates the selected line, or else adds a new line from the display helper's
 * extra markers. Every helper is reached through the public properties of the
 * EvleRenLineController passed in, and save work runs on Dispatchers.IO in the fragment's view
 * lifecycle scope.
 */
package app.map.ui

import evleren.MapMode
import app.map.advanced.AddLineLambda
import app.map.advanced.UpdateLineLambda
import app.settings.ui.getTextString
import app.settings.ui.hideKeyboard
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.R
import dalritor.applink.maps.data.MarkerLocationDO

class EvleRenLineActionTask(
    private val owner: EvleRenLineController,
    private val actionIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        // Only 0, 1 and 2 have their own branch; any other index, negative ones included, takes
        // the save path.
        when (actionIndex) {
            0 -> {
                hideKeyboard(owner.evleRenLineDisplayHelper.activity)
                // The selection is cleared and the label set to the new-line text before the
                // measurement reloads and the map mode returns to Default.
                owner.evleRenViewModel.clearSelectedLine()
                val string =
                    owner.stringProvider.getString(R.string.label_new_line)
                owner.evleRenLineDisplayHelper.setLabelAndEnableSave(string)
                owner.evleRenMeasureHelper.reloadMeasurement()
                owner.evleRenViewModel.setMapMode(MapMode.Default)
            }
            1 -> {
                owner.refreshLineViews()
            }
            2 -> {
                owner.evleRenLineActionHelper.attemptDeleteLine()
            }
            else -> {
                // Whether the form helper holds a selected line decides between updating it and
                // adding a new one.
                val lineModel = owner.evleRenLineFormEditHelper.selectedLine
                val actionHelper = owner.evleRenLineActionHelper
                val logger = actionHelper.logger
                if (lineModel != null) {
                    logger.debug("EvleRenLineActionHelper updateLine")
                    val displayHelper = actionHelper.lineDisplayHelper
                    hideKeyboard(displayHelper.activity)
                    val mapsLineformCustomLabelEt =
                        displayHelper.fragment.binding.mapsLineformInclude.mapsLineformCustomLabelEt
                    val lineName: String =
                        mapsLineformCustomLabelEt.getTextString()
                    val currentLine = actionHelper.lineFormEditHelper.selectedLine
                    logger.debug("EvleRenLineActionHelper updateLine lineName  : $lineName")
                    // The line is read again through the action helper's own form helper; if that
                    // gives null, nothing launches and loading is never switched on.
                    if (currentLine != null) {
                        actionHelper.setLoading(true)
                        // The update runs on Dispatchers.IO, bound to the fragment's view
                        // lifecycle, and the trailing null goes to UpdateLineLambda as it is.
                        viewLifecycleScope(actionHelper.fragment).launch(
                            Dispatchers.IO,
                            block = UpdateLineLambda(actionHelper, currentLine, lineName, null)
                        )
                    }
                } else {
                    logger.debug("EvleRenLineActionHelper saveOrUpdateLine")
                    val displayHelper = actionHelper.lineDisplayHelper
                    hideKeyboard(displayHelper.activity)
                    val mapsLineformCustomLabelEt =
                        displayHelper.fragment.binding.mapsLineformInclude.mapsLineformCustomLabelEt
                    val lineName: String =
                        mapsLineformCustomLabelEt.getTextString()
                    val list = displayHelper.extraMarkers
                    // With a null or empty marker list nothing is saved and loading stays off.
                    if (list != null) {
                        if (!list.isEmpty()) {
                            // Sized to the list, so three markers give three MarkerLocationDO
                            // entries in the same order.
                            val markerLocations = ArrayList<MarkerLocationDO>(list.size)

                            for (point in list) {
                                // Each Point is copied as latitude first, then longitude.
                                markerLocations.add(
                                    MarkerLocationDO(
                                        point.latitude(),
                                        point.longitude()
                                    )
                                )
                            }
                            actionHelper.setLoading(true)
                            viewLifecycleScope(actionHelper.fragment).launch(
                                Dispatchers.IO,
                                block = AddLineLambda(actionHelper, lineName, markerLocations, null)
                            )
                        }
                    }
                }
            }
        }
    }
}
