package app.camera

/**
 * An instant command that a camera can be sent from the camera list. The order is relied on:
 * handlers and labels are chosen by ordinal (0 live stream, 1 photo, 2 video).
 */
enum class CameraCommandType {
    LIVE_STREAM,
    TAKE_PHOTO,
    TAKE_VIDEO,
}
