// Stand-in for the maps SDK's compass plug-in (renderer, not served): its settings only.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import java.util.WeakHashMap

class CompassPlugin internal constructor() {
    var enabled: Boolean = true
    var marginTop: Float = 0f
    var marginRight: Float = 0f
    var marginLeft: Float = 0f
    var marginBottom: Float = 0f
    var position: Int = 0
    var opacity: Float = 1f

    companion object { internal val plugins = WeakHashMap<MapView, CompassPlugin>() }
}

val MapView.compass: CompassPlugin get() = CompassPlugin.plugins.getOrPut(this) { CompassPlugin() }
