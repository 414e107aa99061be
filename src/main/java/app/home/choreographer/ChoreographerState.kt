package app.home.choreographer

/**
 * Where the maps behavior stands: nothing to undo, or a photo viewer opened from the map, which
 * back returns from.
 */
enum class ChoreographerState {
    NONE,
    PHOTO_VIEWER_FROM_MAPS,
}
