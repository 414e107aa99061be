package gallery

/**
 * Outcome of deleting the selected photos.
 */
enum class DeleteStatus {
    SUCCESS,
    ERROR,
    ZERO_PHOTO_DELETED,
}
