package app.gallery.model

/**
 * Outcome of an update of a photo's media tags.
 */
enum class MediaTagsUpdateStatus {
    SUCCESS,
    ERROR,
}
