package app.gallery3

/**
 * Which video a gallery item can play: preview clips only, the HD video, or none.
 */
enum class MediaType {
    PREVIEW,
    HD_VIDEO,
    NO_TYPE_AVAILABLE,
}
