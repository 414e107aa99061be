// Stand-in for the maps SDK (com.mapbox.maps), a renderer that no registry serves. It keeps the
// map state that the app sets - camera, style, sources, layers, images, listeners - and hands it
// back; MapView draws a plain placeholder instead of map tiles. Only the members the app calls.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.plugin.MapPluginRegistry

/** Padding of the camera, in pixels. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** Where the camera looks; null fields keep the current value when applied. */
class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

/** The camera as it is now. */
data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

/** Limits of the camera. */
class CameraBoundsOptions private constructor(val minZoom: Double?, val maxZoom: Double?) {
    class Builder {
        private var minZoom: Double? = null
        private var maxZoom: Double? = null
        fun minZoom(zoom: Double?) = apply { minZoom = zoom }
        fun maxZoom(zoom: Double?) = apply { maxZoom = zoom }
        fun build() = CameraBoundsOptions(minZoom, maxZoom)
    }
}

/** Where a layer goes in the style: above one layer, below another, or at an index. */
data class LayerPosition(val above: String?, val below: String?, val at: Int?)

class MapLoaded(val timestamp: Long)
class MapIdle(val timestamp: Long)
class CameraChanged(val cameraState: CameraState, val timestamp: Long)
class CameraChangedCoalesced(val cameraState: CameraState, val timestamp: Long)
class MapLoadingError(val message: String)
class RenderFrameFinished(val timestamp: Long)
class SourceRemoved(val sourceId: String)
class StyleImageMissing(val imageId: String)
class StyleImageRemoveUnused(val imageId: String)

fun interface MapLoadedCallback { fun run(mapLoaded: MapLoaded) }
fun interface MapIdleCallback { fun run(mapIdle: MapIdle) }
fun interface CameraChangedCallback { fun run(cameraChanged: CameraChanged) }
fun interface CameraChangedCoalescedCallback { fun run(cameraChanged: CameraChangedCoalesced) }
fun interface RenderFrameFinishedCallback { fun run(event: RenderFrameFinished) }
fun interface SourceRemovedCallback { fun run(event: SourceRemoved) }
fun interface StyleImageMissingCallback { fun run(event: StyleImageMissing) }
fun interface StyleImageRemoveUnusedCallback { fun run(event: StyleImageRemoveUnused) }
fun interface MapLoadingErrorDelegate { fun run(error: MapLoadingError) }


/** A clicked feature of a feature set. */
class FeaturesetFeature<T>(val id: String?, val properties: Map<String, Any?>)

/** The state of a click handed to an interaction. */
class InteractionContext(val coordinateInfo: Point)

/** A click on the features of a layer. */
class ClickInteraction private constructor(val layerId: String, val handler: (FeaturesetFeature<*>, InteractionContext) -> Boolean) {
    companion object {
        @JvmStatic
        fun layer(id: String, handler: (FeaturesetFeature<*>, InteractionContext) -> Boolean) = ClickInteraction(id, handler)
    }
}

/** Observers of the native map (kept only so the app can register and remove them). */
open class NativeObserver

/**
 * A loaded style: its URI, sources, layers, images and projection, as the app sets them.
 */
class Style internal constructor(val styleURI: String) {
    /** Called with the style once it is loaded. */
    fun interface OnStyleLoaded { fun onStyleLoaded(style: Style) }

    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()
    var projection: Any? = null

    val isValid: Boolean get() = true
    val styleLayers: List<String> get() = layers.map { it.layerId }
    val styleSources: List<String> get() = sources.keys.toList()

    fun addSource(source: Source) { sources[source.sourceId] = source; source.style = this }
    fun getSource(id: String): Source? = sources[id]
    fun styleSourceExists(id: String): Boolean = sources.containsKey(id)
    fun removeStyleSource(id: String): Expected<String, None> =
        if (sources.remove(id) != null) Expected.value(None.getInstance()) else Expected.error("source $id not found")

    fun addLayer(layer: Layer) = addLayerAt(layer, null)
    fun addLayerAt(layer: Layer, position: LayerPosition?) {
        layers.removeAll { it.layerId == layer.layerId }
        layers.add(indexFor(position), layer)
        layer.style = this
    }
    fun addLayerAbove(layer: Layer, above: String?) = addLayerAt(layer, LayerPosition(above, null, null))
    fun addLayerBelow(layer: Layer, below: String?) = addLayerAt(layer, LayerPosition(null, below, null))
    fun getLayer(id: String): Layer? = layers.firstOrNull { it.layerId == id }
    fun styleLayerExists(id: String): Boolean = layers.any { it.layerId == id }
    fun removeStyleLayer(id: String): Expected<String, None> =
        if (layers.removeAll { it.layerId == id }) Expected.value(None.getInstance()) else Expected.error("layer $id not found")
    fun moveStyleLayer(id: String, position: LayerPosition?): Expected<String, None> {
        val layer = getLayer(id) ?: return Expected.error("layer $id not found")
        layers.remove(layer)
        layers.add(indexFor(position), layer)
        return Expected.value(None.getInstance())
    }

    fun addImage(id: String, bitmap: Bitmap, sdf: Boolean = false): Expected<String, None> {
        images[id] = bitmap
        return Expected.value(None.getInstance())
    }
    fun addImage(id: String, bitmap: Bitmap): Expected<String, None> = addImage(id, bitmap, false)
    fun getStyleImage(id: String): Bitmap? = images[id]
    fun hasStyleImage(id: String): Boolean = images.containsKey(id)
    fun removeStyleImage(id: String): Expected<String, None> {
        images.remove(id)
        return Expected.value(None.getInstance())
    }

    private fun indexFor(position: LayerPosition?): Int {
        if (position == null) return layers.size
        position.above?.let { above -> val i = layers.indexOfFirst { it.layerId == above }; if (i >= 0) return i + 1 }
        position.below?.let { below -> val i = layers.indexOfFirst { it.layerId == below }; if (i >= 0) return i }
        position.at?.let { return it.coerceIn(0, layers.size) }
        return layers.size
    }

    companion object {
        const val STANDARD = "mapbox://styles/mapbox/standard"
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val OUTDOORS = "mapbox://styles/mapbox/outdoors-v12"
        const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v12"
        const val LIGHT = "mapbox://styles/mapbox/light-v11"
        const val DARK = "mapbox://styles/mapbox/dark-v11"
    }
}

/**
 * The map: its camera, its style and the listeners the app subscribes. A style given to
 * loadStyle is ready at once, so its callbacks and the map-loaded listeners run right away.
 */
class MapboxMap internal constructor() {
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var loadedStyle: Style? = null
    private val mapLoaded = ArrayList<MapLoadedCallback>()
    private val cameraChanged = ArrayList<CameraChangedCallback>()
    var bounds: CameraBoundsOptions? = null
        private set

    val cameraState: CameraState get() = camera
    val isValid: Boolean get() = true

    fun setCamera(options: CameraOptions) {
        camera = CameraState(
            options.center ?: camera.center,
            options.padding ?: camera.padding,
            options.zoom ?: camera.zoom,
            options.bearing ?: camera.bearing,
            options.pitch ?: camera.pitch,
        )
        val event = CameraChanged(camera, System.currentTimeMillis())
        cameraChanged.toList().forEach { it.run(event) }
    }

    /** The camera that shows all the points, centred on their box (zoom as given, or kept). */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: Any?,
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera
        val lon = (coordinates.minOf { it.longitude() } + coordinates.maxOf { it.longitude() }) / 2
        val lat = (coordinates.minOf { it.latitude() } + coordinates.maxOf { it.latitude() }) / 2
        return CameraOptions.Builder()
            .center(Point.fromLngLat(lon, lat))
            .padding(coordinatesPadding ?: camera.padding)
            .zoom(maxZoom ?: camera.zoom ?: this.camera.zoom)
            .bearing(camera.bearing)
            .pitch(camera.pitch)
            .build()
    }

    fun setBounds(options: CameraBoundsOptions): Expected<String, None> {
        bounds = options
        return Expected.value(None.getInstance())
    }

    fun loadStyle(styleUri: String) = loadStyle(styleUri, null)
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded?) {
        val loaded = Style(styleUri)
        loadedStyle = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        val event = MapLoaded(System.currentTimeMillis())
        mapLoaded.toList().forEach { it.run(event) }
    }

    val style: Style? get() = loadedStyle
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) { loadedStyle?.let { onStyleLoaded.onStyleLoaded(it) } }
    val styleDeprecated: Style? get() = loadedStyle

    fun subscribeMapLoaded(callback: MapLoadedCallback): Cancelable {
        mapLoaded.add(callback)
        return Cancelable { mapLoaded.remove(callback) }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable {
        cameraChanged.add(callback)
        return Cancelable { cameraChanged.remove(callback) }
    }

    private val interactions = ArrayList<ClickInteraction>()

    /** Registers a click on a layer's features; the returned handle removes it. */
    fun addInteraction(interaction: ClickInteraction): Cancelable {
        interactions.add(interaction)
        return Cancelable { interactions.remove(interaction) }
    }

    fun pixelForCoordinate(point: Point): ScreenCoordinate = ScreenCoordinate(point.longitude(), point.latitude())
    fun coordinateForPixel(pixel: ScreenCoordinate): Point = Point.fromLngLat(pixel.x, pixel.y)
}

data class ScreenCoordinate(val x: Double, val y: Double)

/**
 * The map's view: a plain grey placeholder in place of the rendered map, holding the map and
 * its plug-ins.
 */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val map = MapboxMap()
    internal val registry = MapPluginRegistry(this)

    init {
        setWillNotDraw(false)
    }

    @get:JvmName("mapboxMapProperty")
    val mapboxMap: MapboxMap get() = map
    fun getMapboxMap(): MapboxMap = map

    /** The same map, under the SDK's deprecated accessor name. */
    val mapboxMapDeprecated: MapboxMap get() = map

    fun <T> getPlugin(id: String): T? = registry.plugin(id)

    fun onStart() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onDestroy() {}

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0xC8, 0xD3, 0xC0))
    }
}
