package app.maps.model

/**
 * Only group, createdBy and user may be null; the assembler turns the other missing strings into
 * empty text.
 */
data class UserShapeModel(
    val shapeId: String,
    val shapeName: String,
    val createdAt: String,
    val coordinates: List<Coordinate>,
    val group: String?,
    val createdBy: String?,
    val user: String?
) {
    /** The shape's id and name under the names that the map composable reads. */
    val id: String get() = shapeId
    val name: String get() = shapeName
}
