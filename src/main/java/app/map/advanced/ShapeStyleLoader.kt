/*
 * Writes shape geometry into GeoJSON sources once a map style has loaded. Both modes first call
 * ensureShapeSources and then owner.addLayers. Mode 0 shows a finished shape: it clears the draw
 * segments, fills the completed-segments source and, when the polygon area is positive, puts an
 * area label at the shape's centroid. Any other mode shows a shape still being drawn: it clears
 * the completed shapes and fills the draw-segments source.
 */
package app.map.advanced

import app.ui.formatArea
import app.ui.polygonArea
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

class ShapeStyleLoader(
    val owner: ShapeLayerHelper,
    val points: List<Point>,
    val closed: Boolean,
    val mode: Int
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        if (mode == 0) {
            ShapeLayerHelper.ensureShapeSources(style)
            owner.addLayers(style)
            ShapeLayerHelper.clearDrawSegments(style)
            style.getSourceAs<GeoJsonSource>("shape-completed-segments-source")?.featureCollection(ShapeLayerHelper.buildSegmentCollection(points, closed, true))
            val area = polygonArea(points)
            // At zero or negative area, the area source is not written here.
            if (area > 0.0) {
                style.getSourceAs<GeoJsonSource>("shape-completed-area-source")?.featureCollection(
                    shapeCentroid(ShapeLayerHelper.removeClosingPoint(points))?.let { center ->
                        FeatureCollection.fromFeatures(listOf(Feature.fromGeometry(center).apply {
                            // The second argument to formatArea is the inverse of closed.
                            addStringProperty("label", formatArea(area, !closed))
                        }))
                    } ?: ShapeLayerHelper.EMPTY_COLLECTION
                )
            }
        } else {
            ShapeLayerHelper.ensureShapeSources(style)
            owner.addLayers(style)
            ShapeLayerHelper.clearCompletedShapes(style)
            style.getSourceAs<GeoJsonSource>("shape-draw-segments-source")?.featureCollection(ShapeLayerHelper.buildSegmentCollection(this@ShapeStyleLoader.points, this@ShapeStyleLoader.closed, false))
        }
    }

    // Polygon centroid by the shoelace formula; null for fewer than three points or a zero area
    private fun shapeCentroid(ring: List<Point>): Point? {
        if (ring.size < 3) return null
        var twiceArea = 0.0
        var sumLng = 0.0
        var sumLat = 0.0
        for (i in ring.indices) {
            val current = ring[i]
            // The modulo pairs the last vertex with the first, which closes the ring.
            val next = ring[(i + 1) % ring.size]
            // Summing these cross terms gives twice the signed area. For the square (0,0), (1,0),
            // (1,1), (0,1), the terms are 0, 1, 1, 0, so the area is 1, both sums are 3, and the
            // centroid is (0.5, 0.5).
            val cross = next.latitude() * current.longitude() - current.latitude() * next.longitude()
            twiceArea += cross
            sumLng += (next.longitude() + current.longitude()) * cross
            sumLat += (next.latitude() + current.latitude()) * cross
        }
        val signedArea = twiceArea * 0.5
        if (signedArea == 0.0) return null
        // Both sums and the factor flip sign together, so clockwise and counterclockwise rings
        // give the same centroid.
        val factor = signedArea * 6.0
        return Point.fromLngLat(sumLng / factor, sumLat / factor)
    }
}
