package imagestate

/** Where a gallery thumbnail's load stands: still showing its placeholder, loaded, or failed. */
enum class ImageLoadState {
    PLACEHOLDER,
    SUCCESS,
    ERROR,
}
