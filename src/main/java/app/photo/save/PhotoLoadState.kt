package app.photo.save

/** Where a photo page's load stands: loading, or its page recycled. */
enum class PhotoLoadState {
    LOADING,
    DESTROYED,
}
