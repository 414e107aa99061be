// Stand-in for the maps SDK's style layers (com.mapbox.maps.extension.style.layers), part of a
// renderer that no registry serves: a layer keeps the id, source and properties that the app
// sets, and the style keeps the layers. Only the members the app calls.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

/** A style layer: its id, its source and the properties set on it. */
abstract class Layer(val layerId: String, val sourceId: String?) {
    internal var style: Style? = null
    val properties: MutableMap<String, Any?> = LinkedHashMap()
    abstract fun getType(): String

    fun setProperty(property: PropertyValue<*>) { properties[property.propertyName] = property.value }
    fun getProperty(name: String): Any? = properties[name]
    fun visibility(visibility: com.mapbox.maps.extension.style.layers.properties.generated.Visibility) =
        apply { properties["visibility"] = visibility.value }
    val visibility: com.mapbox.maps.extension.style.layers.properties.generated.Visibility?
        get() = com.mapbox.maps.extension.style.layers.properties.generated.Visibility.entries.firstOrNull { it.value == properties["visibility"] }
}

fun Style.getLayer(layerId: String): Layer? = this.getLayer(layerId)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T

fun Style.addLayer(layer: Layer) = this.addLayerAt(layer, null)
fun Style.addLayerAbove(layer: Layer, above: String?) = this.addLayerAt(layer, LayerPosition(above, null, null))
fun Style.addLayerBelow(layer: Layer, below: String?) = this.addLayerAt(layer, LayerPosition(null, below, null))
