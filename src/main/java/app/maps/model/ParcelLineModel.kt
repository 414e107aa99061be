package app.maps.model

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class ParcelLineModel(
    val lineId: String,
    val lineName: String,
    val createdAt: String,
    val coordinates: List<Coordinate>,
) {
    /** The line's id and name under the names that the map's line click reads. */
    val id: String get() = lineId
    val name: String get() = lineName
}
