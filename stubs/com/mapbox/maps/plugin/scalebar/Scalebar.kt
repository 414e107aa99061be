// Stand-in for the maps SDK's scale-bar plug-in (renderer, not served): its settings only.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import java.util.WeakHashMap

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
    var isMetricUnits: Boolean = true
    var marginTop: Float = 0f
    var marginLeft: Float = 0f
    var position: Int = 0

    companion object { internal val plugins = WeakHashMap<MapView, ScaleBarPlugin>() }
}

val MapView.scalebar: ScaleBarPlugin get() = ScaleBarPlugin.plugins.getOrPut(this) { ScaleBarPlugin() }
