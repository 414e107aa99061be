// Stand-in for the maps SDK's PromoteId (renderer, not served): the feature property used as id.
package com.mapbox.maps.extension.style.types

data class PromoteId(val propertyName: String, val sourceId: String? = null)
