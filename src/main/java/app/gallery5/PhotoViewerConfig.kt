package app.gallery5

/**
 * What the photo viewer offers for the photos of one gallery tab. The owned tab turns every option
 * on, the shared tab none.
 */
data class PhotoViewerConfig(
    val deleteEnabled: Boolean,
    val favoriteEnabled: Boolean,
    val hdEnabled: Boolean,
    val mediaTagIconEnabled: Boolean,
    val showSpecies: Boolean,
    val showBottomMenu: Boolean,
    val useAlternateLocationTitle: Boolean,
) {
    /** Whether the page's tag correction button may act (the media tag option). */
    val isEnabled: Boolean get() = mediaTagIconEnabled
}
