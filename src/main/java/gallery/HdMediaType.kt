package gallery

/**
 * Which HD original a photo refresh is for.
 */
enum class HdMediaType {
    PHOTO,
    VIDEO,
}
