/*
 * Runs one marker form action as a no-argument function object, so a single class serves as both
 * click listener and hidden callback. Code 1 returns the map to the default mode, hides the
 * keyboard and resets creation state. Any code other than 0, 1 or 2 clears the pending marker type
 * and refreshes its spinner.
 */
package app.map.ui

import app.settings.ui.hideKeyboard
import evleren.MapMode

internal class MapsMarkerSaveAction(private val owner: EvleRenContext, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> owner.mapsMarkerActionHelper.delete()
            1 -> {
                with (owner) {
                    evleRenViewModel.setMapMode(MapMode.Default)
                    mapsMarkerCustomLabelHelper.activity.hideKeyboard()
                    mapBoxMarkerCreationHelper.reset()
                }
            }
            2 -> {
                // A non-null editedMarker means an existing marker is open, so save updates it;
                // otherwise saveOrUpdate runs.
                if (owner.mapsMarkerEditHelper.editedMarker != null) {
                    owner.mapsMarkerActionHelper.updateMarker()
                } else {
                    owner.mapsMarkerActionHelper.saveOrUpdate()
                }
            }
            else -> {
                owner.mapsMarkerTypeHelper.pendingSelection = null
                owner.mapsMarkerTypeHelper.setMarkerTypeSpinner()
                owner.mapsMarkerCustomLabelHelper.activity.hideKeyboard()
            }
        }
    }
}
