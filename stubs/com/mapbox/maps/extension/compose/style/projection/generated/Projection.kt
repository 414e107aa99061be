// Stand-in for the maps SDK Compose extension's Projection (renderer, not served): the name of
// the projection.
package com.mapbox.maps.extension.compose.style.projection.generated

class Projection(val name: String)
