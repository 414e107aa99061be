package app.camera

/**
 * An instant command that a camera can be sent from the camera list. The order is relied on:
 * handlers and labels are chosen by ordinal (0 live stream, 1 photo, 2 video).
 */
enum class CameraCommandType {
    LIVE_STREAM,
    TAKE_PHOTO,
    TAKE_VIDEO,
    ;

    /** The command's name in the camera API. */
    val apiName: String get() = if (this == TAKE_PHOTO) "takePhoto" else "takeVideo"

    /** The same name, as the tile's instant-request action reads it. */
    val value: String get() = apiName
}

/** The on-demand request screen's name for a command type. */
typealias GalleryVideoHdApi = CameraCommandType
