package app.photoviewer.fullscreen

/** How the photo viewer shows its page: with its toolbar and menu, or fullscreen without them. */
enum class PhotoViewerUiState {
    PHOTO_VIEWER,
    FULLSCREEN,
}
