package gallery

/**
 * The state that comes with a gallery's photos. The screens branch on the ordinal: 0 shows the
 * photos (or the empty view), 1 the error, 2 the share error, and 3 leaves the view as it is.
 */
enum class GalleryLoadState {
    VALID,
    ERROR,
    ERROR_SHARE,
    INITIAL_STATE,
}
