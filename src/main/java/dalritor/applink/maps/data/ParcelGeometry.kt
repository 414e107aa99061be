/*
 * Pairs an optional geometry type with a list of parcel polygons.
 */
package dalritor.applink.maps.data

import app.geometry.model.ParcelGeometryPolygon

data class ParcelGeometry(
  private val type: String?,
  val coordinates: List<ParcelGeometryPolygon>,
)
