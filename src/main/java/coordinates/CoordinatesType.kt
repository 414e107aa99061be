package coordinates

/**
 * Where the weather is asked for: the user's own position, one of the user's map markers (or
 * cameras), or a position the user typed. Stored in the cached weather result by its id, which is
 * its ordinal.
 */
enum class CoordinatesType {
    IS_USER_LOCATION,
    IS_USER_MARKER,
    IS_CUSTOM_POSITION;

    val id: Int get() = ordinal

    companion object {
        @JvmField
        val types: List<CoordinatesType> = entries.toList()
    }
}
