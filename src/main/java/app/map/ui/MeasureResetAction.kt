/*
 * Runs one reset step on an EvleRenFragment, chosen by mode and count: mode 0 acts on shape
 * drawings, and every other mode acts on measurement points. A list is passed through k and
 * written back in a copied state only when it is non-empty. In some branches, drawingState is set
 * through ComposeLambda.setFlag, and only while selectedState is false.
 */
package app.map.ui

import app.callbacks.ComposeLambda
import s0.g0_2
import dalritor.applink.maps.mapbox.EvleRenFragment

class MeasureResetAction(
    val count: Int,
    val fragment: EvleRenFragment,
    val selectedState: g0_2<Boolean>,
    val drawingState: g0_2<Boolean>,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (count == 1) {
                    if (!selectedState.value) {
                        ComposeLambda.setFlag(drawingState, true)
                    }
                }
                val state = fragment.evleRenViewModel.state
                val currentState = state.value
                if (currentState.shapeDrawings.isNotEmpty()) {
                    state.value = currentState.copy(shapeDrawings = k(currentState.shapeDrawings))
                }
            }

            else -> {
                // When count is above one, the points go through k and are redrawn only while
                // measuring; otherwise the measurement is reloaded instead.
                if (count > 1) {
                    val measureHelper = fragment.evleRenMeasureHelper
                    val state = measureHelper.viewModel.state
                    val currentState = state.value
                    if (currentState.measurementPoints.isNotEmpty()) {
                        state.value = currentState.copy(measurementPoints = k(currentState.measurementPoints))
                    }
                    if (measureHelper.isMeasuring) {
                        measureHelper.drawMeasurement()
                    }
                } else {
                    fragment.evleRenMeasureHelper.reloadMeasurement()
                    if (!selectedState.value) {
                        ComposeLambda.setFlag(drawingState, true)
                    }
                }
            }
        }
    }
}
