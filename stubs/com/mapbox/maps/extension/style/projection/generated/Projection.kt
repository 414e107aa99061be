// Stand-in for the maps SDK's style projection (renderer, not served): the style keeps it.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

class Projection(val name: ProjectionName)

fun Style.setProjection(projection: Projection) { this.projection = projection }
fun Style.getProjection(): Projection? = this.projection as? Projection
