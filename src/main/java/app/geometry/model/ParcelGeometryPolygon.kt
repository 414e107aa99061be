/*
 * Holds a parcel polygon's coordinates as an untyped, nullable list.
 */
package app.geometry.model

data class ParcelGeometryPolygon(val coordinates: List<Any>?)
