package app.gallery.photodelete

/** Whether the photo grid has been bound close enough to its end to ask for the next page. */
enum class LoadState {
    DATA_OK,
    LOAD_MORE_THRESHOLD_REACHED,
}
