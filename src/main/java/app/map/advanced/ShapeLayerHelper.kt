/*
 * Shows distance labels at the midpoints of shape segments on a Mapbox map, as symbol layers fed
 * by three GeoJSON sources: draw segments, completed segments and completed area. Each instance
 * keeps a drawing flag. onMarkerCleared clears the flag and requests the style for
 * ShapeStyleLoadedListener. updatePoints sets the flag when drawing and drops non-drawing updates
 * unless the flag is already set; otherwise it requests the style for ShapeStyleLoader with the
 * points, the unit choice and a mode argument. The companion holds stateless source helpers and
 * builders that turn a point path into midpoint label features.
 */
package app.map.advanced

import dalritor.applink.R
import app.ui.formatDistance
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.turf.TurfMeasurement
import dalritor.applink.maps.mapbox.EvleRenFragment

class ShapeLayerHelper(
    val fragment: EvleRenFragment
) {

    /**
     * updatePoints sets this when called with isDrawing true, and only onMarkerCleared clears it.
     * While it is false, any update that is not a drawing update is ignored.
     */
    private var drawing = false

    /** Whether a shape is being drawn, as the style listener reads it. */
    val isDrawing: Boolean get() = drawing

    fun onMarkerCleared() {
        drawing = false
        // getStyle passes the style to the listener. If mapView or mapboxMap is null, nothing is
        // requested.
        fragment.mapView?.mapboxMap?.getStyle(ShapeStyleLoadedListener(this, 0))
    }

    fun updatePoints(
        points: List<Point>,
        isImperial: Boolean,
        isDrawing: Boolean
    ) {
        // Trace: a call with isDrawing true sets drawing and sends 1 as the last loader argument.
        // A later call with isDrawing false still reaches the loader with 0, unless
        // onMarkerCleared ran in between; in that case it returns at the next line.
        if (isDrawing) drawing = true
        if (!drawing) return
        fragment.mapView?.mapboxMap?.getStyle(ShapeStyleLoader(this, points, isImperial, if (isDrawing) 1 else 0))
    }

    /** A drawn shape's outline; [allDone] ends the drawing. */
    fun drawShape(points: List<Point>, allDone: Boolean, isMetric: Boolean) = updatePoints(points, !isMetric, !allDone)

    /** The points placed so far while a shape is drawn. */
    fun drawPoints(points: List<Point>, isMetric: Boolean) = updatePoints(points, !isMetric, true)

    /**
     * requireContext throws if the fragment is not attached. All three layers share the same text
     * color, white halo and font stack, and a layer that already exists is left as it is.
     */
    fun addLayers(style: Style) {
        val ctx = fragment.requireContext()
        val color = ctx.getColor(R.color.blue_border_map)
        val white = ctx.getColor(R.color.white)
        val fonts = listOf("IBM Plex Sans Bold", "Arial Unicode MS Bold")
        addSymbolLayer(style, "shape-draw-segments-layer", "shape-draw-segments-source", color, white, fonts)
        addSymbolLayer(
            style,
            "shape-completed-segments-layer",
            "shape-completed-segments-source",
            color,
            white,
            fonts
        )
        addSymbolLayer(style, "shape-completed-area-layer", "shape-completed-area-source", color, white, fonts)
    }

    // The companion's source helpers under the member form that the style listener calls.
    fun ensureShapeSources(style: Style) = Companion.ensureShapeSources(style)

    fun clearDrawSegments(style: Style) = Companion.clearDrawSegments(style)

    fun clearCompletedShapes(style: Style) = Companion.clearCompletedShapes(style)

    companion object {
        // One shared empty collection serves both to create the sources and to clear them.
        val EMPTY_COLLECTION = FeatureCollection.fromFeatures(emptyList())

        // Each source is added only if it is missing, so repeated calls on the same style keep any
        // data already loaded.
        fun ensureShapeSources(style: Style) {
            if (style.getSourceAs<GeoJsonSource>("shape-draw-segments-source") == null) {
                style.addSource(
                    geoJsonSource("shape-draw-segments-source") {
                        featureCollection(EMPTY_COLLECTION)
                    })
            }
            if (style.getSourceAs<GeoJsonSource>("shape-completed-segments-source") == null) {
                style.addSource(
                    geoJsonSource("shape-completed-segments-source") {
                        featureCollection(EMPTY_COLLECTION)
                    })
            }
            if (style.getSourceAs<GeoJsonSource>("shape-completed-area-source") == null) {
                style.addSource(
                    geoJsonSource("shape-completed-area-source") { featureCollection(EMPTY_COLLECTION) })
            }
        }

        // Empties only the in-progress labels and leaves the completed ones in place. If the
        // source was never added, this does nothing.
        fun clearDrawSegments(style: Style) {
            style.getSourceAs<GeoJsonSource>("shape-draw-segments-source")?.featureCollection(EMPTY_COLLECTION)
        }

        // Empties both completed sources and leaves the draw source untouched.
        fun clearCompletedShapes(style: Style) {
            style.getSourceAs<GeoJsonSource>("shape-completed-segments-source")?.featureCollection(
                EMPTY_COLLECTION
            )
            style.getSourceAs<GeoJsonSource>("shape-completed-area-source")?.featureCollection(
                EMPTY_COLLECTION
            )
        }

        // Trace for the closed square A,B,C,D,A: the trailing A is dropped, which leaves A,B,C,D.
        // That gives labels for AB, BC and CD, plus DA when closePolygon is true, so 4 labels, or
        // 3 without it.
        fun buildSegmentCollection(
            path: List<Point>,
            isImperial: Boolean,
            closePolygon: Boolean
        ): FeatureCollection {
            // Guards first() in removeClosingPoint against an empty list, and returns nothing when
            // there is not even one segment; for example, two identical points shrink to one.
            if (path.size < 2) return EMPTY_COLLECTION
            val distinctPath = removeClosingPoint(path)
            if (distinctPath.size < 2) return EMPTY_COLLECTION
            val features = mutableListOf<Feature>()
            for (i in 0 until distinctPath.size - 1) {
                features += createMidpointLabel(distinctPath[i], distinctPath[i + 1], isImperial)
            }
            // A closing segment needs at least three distinct points, because with two it would
            // repeat the only segment in reverse.
            if (closePolygon && distinctPath.size >= 3) {
                features += createMidpointLabel(distinctPath.last(), distinctPath.first(), isImperial)
            }
            return FeatureCollection.fromFeatures(features)
        }

        // Uses exact double equality on both coordinates and drops only one trailing copy. first()
        // throws on an empty list, so callers must pass at least one point.
        fun removeClosingPoint(path: List<Point>): List<Point> =
            if (path.first().longitude() == path.last().longitude() &&
                path.first().latitude() == path.last().latitude()
            ) path.dropLast(1) else path

        // The label position is the plain average of longitude and latitude, while the distance
        // comes from TurfMeasurement in meters. Example: (10,0) and (10,0.002) give a label at
        // (10,0.001) and about 222 m.
        fun createMidpointLabel(p1: Point, p2: Point, isImperial: Boolean): Feature {
            val point = Point.fromLngLat(
                (p1.longitude() + p2.longitude()) / 2.0,
                (p1.latitude() + p2.latitude()) / 2.0
            )
            val distance = TurfMeasurement.distance(p1, p2, "meters")
            return Feature.fromGeometry(point).apply {
                // formatDistance takes a metric flag, hence the inversion of isImperial.
                addStringProperty("label", formatDistance(distance, !isImperial))
            }
        }

        private fun addSymbolLayer(
            style: Style,
            layerId: String,
            sourceId: String,
            textColor: Int,
            haloColor: Int,
            fonts: List<String>
        ) {
            // An existing layer id returns early, so repeated calls never add the same layer
            // twice.
            if (style.getLayer(layerId) != null) return
            val layer = symbolLayer(layerId, sourceId) {
                textFont(fonts)
                textField(Expression.get("label"))
                textSize(12.0)
                textAnchor(TextAnchor.CENTER)
                // With overlap allowed and placement ignored, labels are drawn even when they
                // collide, and they do not hide other symbols.
                textAllowOverlap(true)
                textIgnorePlacement(true)
                textColor(textColor)
                textHaloColor(haloColor)
                textHaloWidth(1.0)
            }
            when {
                // Placement goes above the in-progress circle layer if it exists, otherwise above
                // parcel-borders, otherwise below the point annotation layer.
                style.styleLayerExists("vosker-inprogress-circle-layer") ->
                    style.addLayerAbove(layer, "vosker-inprogress-circle-layer")

                style.getLayer("parcel-borders") != null ->
                    style.addLayerAbove(layer, "parcel-borders")

                else ->
                    style.addLayerBelow(layer, "vosker-point-annotation-layer")
            }
        }
    }
}
