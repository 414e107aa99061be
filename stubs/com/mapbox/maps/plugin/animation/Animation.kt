// Stand-in for the maps SDK's camera-animation plug-in (renderer, not served): an ease moves the
// camera straight to its end, and bearing listeners are told the new bearing.
package com.mapbox.maps.plugin.animation

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.WeakHashMap

/** Told each value of an animated camera property. */
fun interface CameraAnimatorChangeListener<T> { fun onChanged(updatedValue: T) }

/** How long an ease takes. */
class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(value: Long) = apply { duration = value }
        fun build() = MapAnimationOptions(duration)
    }

    companion object {
        @JvmStatic fun mapAnimationOptions(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

/** Moves the camera of one map; the listeners are told the bearing after each move. */
class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    private val bearingListeners = ArrayList<CameraAnimatorChangeListener<Double>>()

    fun easeTo(options: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable {
        map.setCamera(options)
        bearingListeners.toList().forEach { it.onChanged(map.cameraState.bearing) }
        return Cancelable { }
    }

    fun flyTo(options: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable = easeTo(options, animationOptions)

    fun addCameraBearingChangeListener(listener: CameraAnimatorChangeListener<Double>) { bearingListeners.add(listener) }
    fun removeCameraBearingChangeListener(listener: CameraAnimatorChangeListener<Double>) { bearingListeners.remove(listener) }

    companion object {
        internal val plugins = WeakHashMap<MapboxMap, CameraAnimationsPlugin>()
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = CameraAnimationsPlugin.plugins.getOrPut(mapboxMap) { CameraAnimationsPlugin(mapboxMap) }

fun MapboxMap.easeTo(options: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
    CameraAnimationsPlugin.plugins.getOrPut(this) { CameraAnimationsPlugin(this) }.easeTo(options, animationOptions)
