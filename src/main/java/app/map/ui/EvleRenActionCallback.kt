/*
 * Maps an integer mode, fixed at construction, to one no-argument action on an EvleRenFragment, so
 * a single class can back many callbacks. invoke reaches the fragment's view helper, view model or
 * fragment controller and does one of three things: it clears a flag in view-model state, changes
 * the map mode, or resets a map overlay such as the parcel sheet, measurement, drawing or weather
 * layer. Several modes run the same action: 12 and 15, 14 and 16, and 13 and any unlisted mode.
 */
package app.map.ui

import evleren.MapMode
import app.settings.ui.SnackbarHelper
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenActionCallback(
    val fragment: EvleRenFragment,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // Any mode outside 0 to 16 falls through to the else branch, which behaves exactly like
        // mode 13.
        when (mode) {
            0 -> {
                val viewHelper = fragment.evleRenViewHelper
                viewHelper.viewModel.setParcelBottomSheetVisible(false)
                viewHelper.parcelHighlighter.setHighlighted(false, false)
            }

            1 -> {
                val state = fragment.evleRenViewModel.state
                // State is replaced with a copy rather than mutated, so observers of state receive
                // a new value in which only isMapErrorDismissed has changed.
                state.value = state.value.copy(isMapErrorDismissed = true)
            }

            2 -> fragment.evleRenViewModel.setMapMode(MapMode.Default)
            3 -> {
                val mapView = fragment.evleRenViewHelper
                val measurementPoints = mapView.viewModel.state.value.measurementPoints
                // Needs at least two points; with zero or one, nothing is redrawn and the camera
                // does not move. allowCameraFit is switched off before the layers are redrawn, and
                // the camera is then fitted to the points here; with no map view, only the fit
                // runs.
                if (measurementPoints.size >= 2) {
                    mapView.allowCameraFit = false
                    mapView.fragment.mapView?.let { view ->
                        mapView.measurementDrawer.layerHelper.updateLayers(
                            map = view,
                            measurementPoints = measurementPoints
                        )
                    }
                    mapView.fitCameraToPoints(measurementPoints)
                }
            }

            4 -> fragment.mapBoxFragmentController.setEnabled(value = false)
            5 -> {
                val viewModel = fragment.evleRenViewModel
                // Inside the club the controller is re-enabled; otherwise the drawing is reset and
                // the controller is left as it was.
                if (viewModel.state.value.isUserInsideClub) {
                    fragment.mapBoxFragmentController.setEnabled(value = true)
                } else {
                    fragment.evleRenViewHelper.resetDrawing()
                }
            }

            6 -> fragment.evleRenViewModel.setMeasureEnabled(value = false)
            7 -> {
                fragment.evleRenViewModel.setMeasureEnabled(value = false)
                val viewHelper = fragment.evleRenViewHelper
                val viewModel = viewHelper.viewModel
                // Map mode drops back to Default only if it is Measure, so other modes are kept;
                // the snackbar is shown either way.
                if (viewModel.state.value.mapMode == MapMode.Measure) {
                    viewModel.setMapMode(MapMode.Default)
                }
                SnackbarHelper.show(viewHelper.profileNavigationDelegate, 2131363236)
            }

            8 -> fragment.evleRenViewModel.setShowGroupLockedAlert(visible = false)
            9 -> {
                fragment.mapBoxFragmentController.reset()
                fragment.evleRenViewModel.setShowGroupLockedAlert(visible = false)
            }

            10 -> fragment.evleRenViewModel.setShowJoinTheClubAlert(visible = false)
            11 -> {
                fragment.mapBoxFragmentController.reset()
                fragment.evleRenViewModel.setShowJoinTheClubAlert(visible = false)
            }

            12 -> fragment.evleRenViewHelper.setWeatherType(type = null)
            13 -> {
                val mapView = fragment.evleRenViewHelper
                // The weather overlay is cleared only while a weather type is set; with none, this
                // mode does nothing.
                if (mapView.viewModel.state.value.mapWeatherType != null) {
                    mapView.weatherHelper.clear()
                }
            }

            14 -> fragment.evleRenViewHelper.resetWeatherTimeline()
            15 -> fragment.evleRenViewHelper.setWeatherType(type = null)
            16 -> fragment.evleRenViewHelper.resetWeatherTimeline()
            else -> {
                val mapView = fragment.evleRenViewHelper
                if (mapView.viewModel.state.value.mapWeatherType != null) {
                    mapView.weatherHelper.clear()
                }
            }
        }
    }
}
