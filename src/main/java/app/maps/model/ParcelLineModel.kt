package app.maps.model

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class ParcelLineModel(
    val lineId: String,
    val lineName: String,
    val createdAt: String,
    val coordinates: List<Coordinate>,
)
