// Stand-in for the maps SDK's gestures plug-in (renderer, not served): the map keeps the click
// and long-click listeners, and the stand-in's performClick/performLongClick hand them a point.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.WeakHashMap

fun interface OnMapClickListener { fun onMapClick(point: Point): Boolean }
fun interface OnMapLongClickListener { fun onMapLongClick(point: Point): Boolean }

/** The gesture listeners of each map. */
class GesturesPlugin internal constructor() {
    val clickListeners: MutableList<OnMapClickListener> = ArrayList()
    val longClickListeners: MutableList<OnMapLongClickListener> = ArrayList()
    var rotateEnabled: Boolean = true
    var pitchEnabled: Boolean = true

    /** Hands a click at the point to the listeners, as a tap on the map would. */
    fun performClick(point: Point): Boolean = clickListeners.toList().any { it.onMapClick(point) }
    fun performLongClick(point: Point): Boolean = longClickListeners.toList().any { it.onMapLongClick(point) }

    companion object {
        internal val plugins = WeakHashMap<MapboxMap, GesturesPlugin>()
    }
}

val MapboxMap.gesturesPlugin: GesturesPlugin
    get() = GesturesPlugin.plugins.getOrPut(this) { GesturesPlugin() }
val MapView.gestures: GesturesPlugin get() = mapboxMap.gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) { gesturesPlugin.clickListeners.add(listener) }
fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) { gesturesPlugin.clickListeners.remove(listener) }
fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) { gesturesPlugin.longClickListeners.add(listener) }
fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) { gesturesPlugin.longClickListeners.remove(listener) }
