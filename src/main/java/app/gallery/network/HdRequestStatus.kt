package app.gallery.network

/**
 * Outcome of an HD photo or video request.
 */
enum class HdRequestStatus {
    REQUEST_HD_SUCCESS,
    PHOTO_NOT_AVAILABLE_IN_HD,
    REQUEST_HD_GENERAL_ERROR,
}
