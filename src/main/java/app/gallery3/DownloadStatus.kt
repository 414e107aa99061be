package app.gallery3

/**
 * Where the HD download of a photo or video stands.
 */
enum class DownloadStatus {
    AVAILABLE,
    PENDING,
    ALREADY_DOWNLOADED,
    NOT_AVAILABLE,
    ERROR,
}
