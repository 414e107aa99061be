// Stand-in for the maps SDK's attribution plug-in (renderer, not served): its settings only.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import java.util.WeakHashMap

class AttributionPlugin internal constructor() {
    var enabled: Boolean = true
    var clickable: Boolean = true
    var marginLeft: Float = 0f
    var marginBottom: Float = 0f
    var position: Int = 0
    var iconColor: Int = 0

    companion object { internal val plugins = WeakHashMap<MapView, AttributionPlugin>() }
}

val MapView.attribution: AttributionPlugin get() = AttributionPlugin.plugins.getOrPut(this) { AttributionPlugin() }
