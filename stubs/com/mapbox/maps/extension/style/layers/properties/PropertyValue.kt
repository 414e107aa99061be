// Stand-in for the maps SDK's PropertyValue (renderer, not served): a named property value.
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue<T>(val propertyName: String, val value: T)
