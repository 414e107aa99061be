// Stand-in for the maps SDK's generated annotation types (renderer, not served): point, polyline,
// polygon and circle annotations, their options, managers and listeners. Only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

// ---- points ----
class PointAnnotation(id: String, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) { geometry = value }
    var iconImageBitmap: Bitmap? = null
    var iconImage: String? = null
    var iconSize: Double? = null
    var iconAnchor: IconAnchor? = null
    var textField: String? = null
    var textColorInt: Int? = null
    var textSize: Double? = null
    var textHaloColorInt: Int? = null
    var textHaloWidth: Double? = null
    var textAnchor: TextAnchor? = null
}

class PointAnnotationOptions : AnnotationOptions<Point, PointAnnotation> {
    var point: Point? = null; private set
    var iconImageBitmap: Bitmap? = null; private set
    var iconImage: String? = null; private set
    var iconSize: Double? = null; private set
    var iconAnchor: IconAnchor? = null; private set
    var textField: String? = null; private set
    var textColor: Int? = null; private set
    var textSize: Double? = null; private set
    var textHaloColor: Int? = null; private set
    var textHaloWidth: Double? = null; private set
    var textAnchor: TextAnchor? = null; private set
    var data: JsonElement? = null; private set

    fun withPoint(value: Point) = apply { point = value }
    fun withIconImage(value: Bitmap) = apply { iconImageBitmap = value }
    fun withIconImage(value: String) = apply { iconImage = value }
    fun withIconSize(value: Double) = apply { iconSize = value }
    fun withIconAnchor(value: IconAnchor) = apply { iconAnchor = value }
    fun withTextField(value: String) = apply { textField = value }
    fun withTextColor(value: Int) = apply { textColor = value }
    fun withTextSize(value: Double) = apply { textSize = value }
    fun withTextHaloColor(value: Int) = apply { textHaloColor = value }
    fun withTextHaloWidth(value: Double) = apply { textHaloWidth = value }
    fun withTextAnchor(value: TextAnchor) = apply { textAnchor = value }
    fun withData(value: JsonElement) = apply { data = value }

    override fun build(id: String) = PointAnnotation(id, point ?: error("point annotation needs a point")).also {
        it.iconImageBitmap = iconImageBitmap; it.iconImage = iconImage; it.iconSize = iconSize
        it.iconAnchor = iconAnchor; it.textField = textField; it.textColorInt = textColor
        it.textSize = textSize; it.textHaloColorInt = textHaloColor; it.textHaloWidth = textHaloWidth
        it.textAnchor = textAnchor; it.setData(data)
    }
}

fun interface OnPointAnnotationClickListener { fun onAnnotationClick(annotation: PointAnnotation): Boolean }
fun interface OnPointAnnotationLongClickListener { fun onAnnotationLongClick(annotation: PointAnnotation): Boolean }

class PointAnnotationManager(config: AnnotationConfig?) :
    AnnotationManager<Point, PointAnnotation, PointAnnotationOptions, OnPointAnnotationClickListener, OnPointAnnotationLongClickListener>(config) {
    var textFont: List<String>? = null
}

fun AnnotationPlugin.createPointAnnotationManager(config: AnnotationConfig? = null) = PointAnnotationManager(config)

// ---- polylines ----
class PolylineAnnotation(id: String, line: LineString) : Annotation<LineString>(id, line) {
    var points: List<Point>
        get() = geometry.coordinates()
        set(value) { geometry = LineString.fromLngLats(value) }
    var lineColorInt: Int? = null
    var lineWidth: Double? = null
    var lineJoin: LineJoin? = null
    var lineBorderColorInt: Int? = null
    var lineBorderWidth: Double? = null
}

class PolylineAnnotationOptions : AnnotationOptions<LineString, PolylineAnnotation> {
    var points: List<Point> = emptyList(); private set
    var lineColor: Int? = null; private set
    var lineColorString: String? = null; private set
    var lineWidth: Double? = null; private set
    var lineJoin: LineJoin? = null; private set
    var lineBorderColor: Int? = null; private set
    var lineBorderWidth: Double? = null; private set
    var data: JsonElement? = null; private set

    fun withPoints(value: List<Point>) = apply { points = value }
    fun withLineColor(value: Int) = apply { lineColor = value }
    fun withLineColor(value: String) = apply { lineColorString = value }
    fun withLineWidth(value: Double) = apply { lineWidth = value }
    fun withLineJoin(value: LineJoin) = apply { lineJoin = value }
    fun withLineBorderColor(value: Int) = apply { lineBorderColor = value }
    fun withLineBorderWidth(value: Double) = apply { lineBorderWidth = value }
    fun withData(value: JsonElement) = apply { data = value }

    /**
     * A colour given through withLineColor(String) is kept in lineColorString but never copied
     * here, so the built annotation's lineColorInt stays null unless an Int colour was also given;
     * the maps SDK applies a string line colour to the annotation it builds.
     */
    override fun build(id: String) = PolylineAnnotation(id, LineString.fromLngLats(points)).also {
        it.lineColorInt = lineColor; it.lineWidth = lineWidth; it.lineJoin = lineJoin
        it.lineBorderColorInt = lineBorderColor; it.lineBorderWidth = lineBorderWidth; it.setData(data)
    }
}

fun interface OnPolylineAnnotationClickListener { fun onAnnotationClick(annotation: PolylineAnnotation): Boolean }
fun interface OnPolylineAnnotationLongClickListener { fun onAnnotationLongClick(annotation: PolylineAnnotation): Boolean }

class PolylineAnnotationManager(config: AnnotationConfig?) :
    AnnotationManager<LineString, PolylineAnnotation, PolylineAnnotationOptions, OnPolylineAnnotationClickListener, OnPolylineAnnotationLongClickListener>(config)

fun AnnotationPlugin.createPolylineAnnotationManager(config: AnnotationConfig? = null) = PolylineAnnotationManager(config)

// ---- polygons ----
class PolygonAnnotation(id: String, polygon: Polygon) : Annotation<Polygon>(id, polygon) {
    var points: List<List<Point>>
        get() = geometry.coordinates()
        set(value) { geometry = Polygon.fromLngLats(value) }
    var fillColorInt: Int? = null
    var fillOpacity: Double? = null
}

class PolygonAnnotationOptions : AnnotationOptions<Polygon, PolygonAnnotation> {
    var points: List<List<Point>> = emptyList(); private set
    var fillColor: Int? = null; private set
    var fillColorString: String? = null; private set
    var fillOpacity: Double? = null; private set
    var data: JsonElement? = null; private set

    fun withPoints(value: List<List<Point>>) = apply { points = value }
    fun withFillColor(value: Int) = apply { fillColor = value }
    fun withFillColor(value: String) = apply { fillColorString = value }
    fun withFillOpacity(value: Double) = apply { fillOpacity = value }
    fun withData(value: JsonElement) = apply { data = value }

    /**
     * A colour given through withFillColor(String) is kept in fillColorString but never copied
     * here, so fillColorInt stays null unless an Int colour was also given; the maps SDK applies a
     * string fill colour to the annotation it builds.
     */
    override fun build(id: String) = PolygonAnnotation(id, Polygon.fromLngLats(points)).also {
        it.fillColorInt = fillColor; it.fillOpacity = fillOpacity; it.setData(data)
    }
}

fun interface OnPolygonAnnotationClickListener { fun onAnnotationClick(annotation: PolygonAnnotation): Boolean }
fun interface OnPolygonAnnotationLongClickListener { fun onAnnotationLongClick(annotation: PolygonAnnotation): Boolean }

class PolygonAnnotationManager(config: AnnotationConfig?) :
    AnnotationManager<Polygon, PolygonAnnotation, PolygonAnnotationOptions, OnPolygonAnnotationClickListener, OnPolygonAnnotationLongClickListener>(config)

fun AnnotationPlugin.createPolygonAnnotationManager(config: AnnotationConfig? = null) = PolygonAnnotationManager(config)

// ---- circles ----
class CircleAnnotation(id: String, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) { geometry = value }
    var circleColorInt: Int? = null
    var circleRadius: Double? = null
}

class CircleAnnotationOptions : AnnotationOptions<Point, CircleAnnotation> {
    var point: Point? = null; private set
    var circleColor: Int? = null; private set
    var circleColorString: String? = null; private set
    var circleRadius: Double? = null; private set
    var data: JsonElement? = null; private set

    fun withPoint(value: Point) = apply { point = value }
    fun withCircleColor(value: Int) = apply { circleColor = value }
    fun withCircleColor(value: String) = apply { circleColorString = value }
    fun withCircleRadius(value: Double) = apply { circleRadius = value }
    fun withData(value: JsonElement) = apply { data = value }

    /**
     * A colour given through withCircleColor(String) is kept in circleColorString but never copied
     * here, so circleColorInt stays null unless an Int colour was also given; the maps SDK applies
     * a string circle colour to the annotation it builds.
     */
    override fun build(id: String) = CircleAnnotation(id, point ?: error("circle annotation needs a point")).also {
        it.circleColorInt = circleColor; it.circleRadius = circleRadius; it.setData(data)
    }
}

fun interface OnCircleAnnotationClickListener { fun onAnnotationClick(annotation: CircleAnnotation): Boolean }
fun interface OnCircleAnnotationLongClickListener { fun onAnnotationLongClick(annotation: CircleAnnotation): Boolean }

class CircleAnnotationManager(config: AnnotationConfig?) :
    AnnotationManager<Point, CircleAnnotation, CircleAnnotationOptions, OnCircleAnnotationClickListener, OnCircleAnnotationLongClickListener>(config)

fun AnnotationPlugin.createCircleAnnotationManager(config: AnnotationConfig? = null) = CircleAnnotationManager(config)
