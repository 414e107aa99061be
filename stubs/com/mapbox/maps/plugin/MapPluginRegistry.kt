// Stand-in for the maps SDK's plug-in registry (renderer, not served): plug-ins by id.
package com.mapbox.maps.plugin

import com.mapbox.maps.MapView

class MapPluginRegistry(val mapView: MapView) {
    private val plugins = HashMap<String, Any>()
    fun register(id: String, plugin: Any) { plugins[id] = plugin }
    @Suppress("UNCHECKED_CAST")
    fun <T> plugin(id: String): T? = plugins[id] as T?
}
