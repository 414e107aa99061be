/*
 * Sets up the weather map controller on the first layout of the map view and subscribes to map
 * load and camera changes. It then sets the default weather timeline and marks the weather layer
 * as ready in the view model. WeatherHelper needs weatherAccount set before this runs. Its
 * mapboxController is only usable after this listener runs.
 */
package app.map.advanced

import android.view.ViewTreeObserver
import com.mapbox.maps.MapView
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WeatherMapLayoutListener(
    val mapView: MapView,
    val helper: WeatherHelper
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first, so it runs only once.
        mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        helper.mapboxController = MapboxMapController(mapView, helper.weatherAccount)

        val fragment = helper.evleRenFragment

        try {
            helper.mapboxController.onLoadStart.observe(fragment.viewLifecycleOwner) { }
            helper.mapboxController.onLoadComplete.observe(fragment.viewLifecycleOwner) { }
        } catch (e: Exception) {
            helper.logger.debug("EvleRenWeatherHelper setLoaderListener ${e.message}")
        }

        val mapboxMap = helper.mapboxController.mapboxMap
        if (mapboxMap != null) {
            helper.mapLoadedSubscription = mapboxMap.subscribeMapLoaded(helper.mapLoadedListener)
            helper.cameraChangedSubscription = mapboxMap.subscribeCameraChanged(helper.cameraChangedListener)
        }



        helper.mapboxController.timeline.duration = 8.0

        helper.mapboxController.timeline.repeat = false


        val calendar = Calendar.getInstance()
        // Only the minutes are cleared. For example, 14:37 becomes a start of 14:00 and, with the
        // 9-hour offset, an end of 23:00.
        calendar.set(Calendar.MINUTE, 0) // Clear minutes
        val twentyFourHoursAgoClearedEnd = calendar.time

        val defaultStartOffset = TimeUnit.HOURS.toMillis(9)

        helper.mapboxController.timeline.start = twentyFourHoursAgoClearedEnd
        helper.mapboxController.timeline.setEndDateUsingOffset(defaultStartOffset, helper.mapboxController.timeline.start)

        // The flag is set last, after the controller and timeline are ready for the helper's
        // calls.
        helper.evleRenViewModel.state.value = helper.evleRenViewModel.state.value.copy(isWeatherLayerReady = true)

    }
}
