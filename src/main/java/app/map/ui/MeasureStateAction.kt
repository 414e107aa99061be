/*
 * Ends measuring or drawing on an EvleRenFragment: every mode clears measuringState, sets
 * drawingState through ComposeLambda.setFlag and changes the map mode.
 */
package app.map.ui

import evleren.MapMode
import app.callbacks.ComposeLambda
import s0.g0_2
import dalritor.applink.maps.mapbox.EvleRenFragment

class MeasureStateAction(
    val fragment: EvleRenFragment,
    val measuringState: g0_2<Boolean>,
    val drawingState: g0_2<Boolean>,
    val mode: Int
) : Function0<Unit> {
    /**
     * Builds the mode-2 action, which falls into the else branch and switches the map to
     * DrawingMarker instead of Default.
     */
    constructor(
        measuringState: g0_2<Boolean>,
        fragment: EvleRenFragment,
        drawingState: g0_2<Boolean>
    ) : this(fragment, measuringState, drawingState, mode = 2)

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.evleRenViewModel.setMapMode(MapMode.Default)
                measuringState.value = false
                ComposeLambda.setFlag(drawingState, true)
            }

            1 -> {
                // Reloads the measurement before either state changes, and sets the Default mode
                // last.
                fragment.evleRenMeasureHelper.reloadMeasurement()
                measuringState.value = false
                ComposeLambda.setFlag(drawingState, true)
                fragment.evleRenViewModel.setMapMode(MapMode.Default)
            }

            else -> {
                ComposeLambda.setFlag(drawingState, true)
                measuringState.value = false
                fragment.evleRenViewModel.setMapMode(MapMode.DrawingMarker)
            }
        }
    }
}
