/*
 * Runs once the map view and its point, polygon and circle annotation managers are ready, and
 * wires them into the fragment and its view helper. It stores the view and managers first, because
 * the later steps read them back from the fragment and helper. It then starts measuring and
 * restores a saved camera position when one exists. Next it registers click listeners on every
 * annotation manager and long-click listeners on all but the line manager. Finally it launches
 * state collectors in the view lifecycle scope and subscribes to map loading. Weather setup comes
 * last and sits inside a try, so a failure there is only logged.
 */
package app.map.ui

import androidx.compose.runtime.MutableState
import flags.FeatureFlag
import app.map.advanced.EvleRenCallbacks
import app.map.advanced.EvleRenViewHelper
import app.map.advanced.CircleClickListener
import app.map.advanced.CircleLongClickHandler
import app.map.advanced.CombinedStateCollector
import app.map.advanced.MapBoxConnectivityCollector
import app.map.advanced.MapBoxViewHelperCollectorA
import app.map.advanced.MarkerStateCollector
import app.map.advanced.NoOpPointAnnotationLongClickListener
import app.map.advanced.NoOpPolygonLongClickListener
import app.map.advanced.PointAnnotationClickListener
import app.map.advanced.PolygonAnnotationClickListener
import app.map.advanced.PolylineClickListener
import app.map.advanced.WeatherMapLayoutListener
import app.ui6.inProgressDrawingCircleAnnotationManager
import app.ui6.lineAnnotationManager
import app.maps.restore.DefaultCameraPosition
import app.maps.restore.SavedCameraPosition
import app.settings.ui.viewLifecycleScope
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.jalrinex.mapsgl.config.weather.account.JalrinexAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.R
import dalritor.applink.maps.data.CameraPositionDO
import dalritor.applink.maps.mapbox.EvleRenFragment

class MapReadyCallback(
    private val scaffoldState: MutableState<Boolean>,
    private val fragment: EvleRenFragment,
) : Function4<MapView, PointAnnotationManager, PolygonAnnotationManager,
    CircleAnnotationManager, Unit> {
    override fun invoke(p1: MapView, p2: PointAnnotationManager, p3: PolygonAnnotationManager, p4: CircleAnnotationManager) {
        // The flag is cleared before any other step, so it stays false even if a later step
        // outside the weather try throws.
        scaffoldState.value = false
        fragment.apply {
            // The view is stored before anything else runs, because the camera restore and the
            // map-loaded subscription read fragment.mapView rather than p1.
            mapView = p1
            evleRenViewHelper.apply {
                // The managers must be set here, before the listener registrations below; those
                // use ?. on these properties and would skip silently if they were still null.
                pointAnnotationManager = p2
                polygonAnnotationManager = p3
                circleAnnotationManager = p4

                measureHelper.apply {
                    // The flag is set before onInitMeasure runs, so that call already sees it as
                    // true.
                    markerupdate = true
                    onInitMeasure()
                }

                // This is .let rather than ?.let, so the block runs even when mapView is null; the
                // block never uses its argument.
                fragment.mapView?.mapboxMap.let {
                    mapsRestoreHelper.apply {
                        // The choice is Default when no position string is stored and Saved when
                        // one is. The branch below relies on the helper reporting which one
                        // applies.
                        cameraPosition =
                            if (getCameraPosition() == null) DefaultCameraPosition else SavedCameraPosition

                        if (onMapInitializedGetCameraPosition() is SavedCameraPosition) {
                            // The stored JSON is parsed into CameraPositionDO. A null string or a
                            // null parse result ends the ?.let chain and leaves the camera as it
                            // was. Point.fromLngLat takes longitude before latitude. Zoom, bearing
                            // and tilt are widened to Double, and tilt feeds pitch.
                            getCameraPosition()
                                ?.let { cameraPositionString ->
                                    moshiConverter.fromJson(
                                        cameraPositionString,
                                        CameraPositionDO::class.java
                                    )
                                }
                                ?.let { prevCameraPosition ->
                                    fragment.mapView?.mapboxMap?.setCamera(
                                        CameraOptions.Builder()
                                            .center(
                                                Point.fromLngLat(
                                                    prevCameraPosition.targetLongitude,
                                                    prevCameraPosition.targetLatitude
                                                )
                                            )
                                            .zoom(prevCameraPosition.zoom.toDouble())
                                            .bearing(prevCameraPosition.bearing.toDouble())
                                            .pitch(prevCameraPosition.tilt.toDouble())
                                            .build()
                                    )
                                }
                        }
                    }
                }

                // These click listeners hold this helper, so they work against the managers and
                // state set above.
                pointAnnotationManager?.clickListeners?.add(PointAnnotationClickListener(this))
                polygonAnnotationManager?.clickListeners?.add(PolygonAnnotationClickListener(this))

                // No-op long-click listeners are attached to the point and polygon managers.
                pointAnnotationManager?.longClickListeners?.add(NoOpPointAnnotationLongClickListener())
                polygonAnnotationManager?.longClickListeners?.add(NoOpPolygonLongClickListener())

                // The main circle manager gets click kind 0 and long-click kind 1. The in-progress
                // drawing manager below gets click kind 1 and long-click kind 0.
                circleAnnotationManager?.addClickListener(CircleClickListener(this, 0))
                circleAnnotationManager?.longClickListeners?.add(CircleLongClickHandler(1))

                // The in-progress circle manager and the line manager are imported extension
                // properties used without ?., unlike the nullable managers above.
                inProgressDrawingCircleAnnotationManager.addClickListener(
                    CircleClickListener(this, 1)
                )
                inProgressDrawingCircleAnnotationManager.longClickListeners.add(
                    CircleLongClickHandler(0)
                )

                lineAnnotationManager.clickListeners.add(PolylineClickListener(this))

                // Each collector launches on the main dispatcher in the view lifecycle scope, and
                // only when the fragment currently has a view. The view is checked again before
                // every launch.
                if (fragment.view != null) {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.Main,
                        block = MapBoxViewHelperCollectorA(this)
                    )
                }
                if (fragment.view != null) {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.Main,
                        block = MapBoxConnectivityCollector(this)
                    )
                }

                if (fragment.view != null) {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.Main,
                        block = CombinedStateCollector(this)
                    )
                }

                // The measure-marker collector is also gated by the IS_MAP_MEASURE_ENABLED flag.
                // The flag is read only here, so changing it later does not start or stop this
                // collector.
                if (launchDarklyService.isEnabled(FeatureFlag.IS_MAP_MEASURE_ENABLED) && fragment.view != null) {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.Main,
                        block = MarkerStateCollector(this)
                    )
                }

                // If mapView is null this call is skipped through ?., and the map-loaded callbacks
                // are never registered.
                fragment.mapView?.mapboxMap?.subscribeMapLoaded(
                    EvleRenCallbacks(
                        evleRenViewHelper = this
                    )
                )
            }
            // Any Exception raised while reading the client credentials, creating the account or
            // adding the layout listener is caught here. Its message is logged, or "null" when it
            // has none, and the map setup above stays in place.
            evleRenWeatherHelper.apply {
                try {
                    weatherAccount = JalrinexAccount(
                        stringProvider.getString(R.string.jalrinex_client_id),
                        stringProvider.getString(R.string.jalrinex_client_secret)
                    )
                    // The listener is registered on p1's view tree and receives both the map view
                    // and this weather helper.
                    p1.viewTreeObserver.addOnGlobalLayoutListener(WeatherMapLayoutListener(p1, this))
                } catch (exception: Exception) {
                    logger.log(exception.message.toString())
                }
            }
        }
    }
}

/** [EvleRenCallbacks] for the view helper, in the named form the map-ready step calls. */
private fun EvleRenCallbacks(evleRenViewHelper: EvleRenViewHelper) = EvleRenCallbacks(owner = evleRenViewHelper)
