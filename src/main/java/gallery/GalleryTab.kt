package gallery

/**
 * The tabs of the gallery: the user's own cameras' photos, then the photos of cameras shared with
 * the user.
 */
enum class GalleryTab {
    OWNED,
    SHARED,
}
