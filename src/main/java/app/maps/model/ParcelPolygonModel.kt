package app.maps.model

/**
 * Polygon built from rings; equality compares the ring lists element by element.
 */
data class ParcelPolygonModel(
    val rings: List<ParcelRing>
) {
    /** The rings under the name that the map composable reads. */
    val coordinates: List<ParcelRing> get() = rings
}
