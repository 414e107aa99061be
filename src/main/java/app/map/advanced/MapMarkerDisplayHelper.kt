/*
 * Draws pins for a list of positions on whichever annotation manager it is given, and records each
 * pin with that manager.
 */
package app.map.advanced

import androidx.core.graphics.drawable.toBitmap
import app.applink.prefs.ImageLoaderHelper
import app.ui6.LatLngSource
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Draws the advanced map's pins as point annotations: the cameras' pins and the user's own
 * markers. The selected camera pin is drawn larger. [clear] removes every pin drawn here.
 */
class MapMarkerDisplayHelper(
    private val fragment: EvleRenFragment,
    val imageLoaderHelper: ImageLoaderHelper,
) {
    /**
     * Each annotation is paired with the manager that created it, because pins can come from more
     * than one manager and each must be deleted through its own.
     */
    private val drawn = mutableListOf<Pair<PointAnnotationManager, PointAnnotation>>()

    fun clear() {
        drawn.forEach { (manager, annotation) -> manager.delete(annotation) }
        drawn.clear()
    }

    fun renderDefaultMarkers(markers: List<LatLngSource>, manager: PointAnnotationManager, selected: LatLngSource?) {
        markers.forEach {
            // The selected pin is matched by equal position. Every marker at that position is
            // drawn at 1.5 times the icon size and the rest at 1.0; with no selection, every
            // marker is drawn at 1.0.
            draw(manager, it, R.drawable.location_marker_green, if (it.position == selected?.position) 1.5 else 1.0)
        }
    }

    fun renderCustomMarkers(markers: List<LatLngSource>, manager: PointAnnotationManager) {
        markers.forEach { draw(manager, it, R.drawable.maps_ic_custom_marker_v2, 1.0) }
    }

    private fun draw(manager: PointAnnotationManager, item: LatLngSource, icon: Int, size: Double) {
        // When the drawable cannot be loaded, this pin is skipped and nothing is recorded for it.
        val bitmap = fragment.requireContext().getDrawable(icon)?.toBitmap() ?: return
        // Point.fromLngLat takes longitude first, so the order is the reverse of latitude,
        // longitude.
        val options = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(item.position.longitude, item.position.latitude))
            .withIconImage(bitmap)
            .withIconSize(size)
        drawn += manager to manager.create(options)
    }
}
