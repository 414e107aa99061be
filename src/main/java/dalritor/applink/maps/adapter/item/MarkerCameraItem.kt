package dalritor.applink.maps.adapter.item

import app.model.CameraId

/**
 * A camera offered in the marker form's camera dropdown: its [title], the image shown beside it
 * ([subtitle]) and whether it is [highlighted] (shown with a prefix label).
 */
class MarkerCameraItem(val cameraId: CameraId, val title: String, val subtitle: String?, val highlighted: Boolean) {
    /** The camera id, under the name the marker form handlers read it. */
    val key: CameraId get() = cameraId

    override fun toString(): String = title
}
