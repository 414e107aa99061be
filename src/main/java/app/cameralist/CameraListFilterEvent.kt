package app.cameralist

/** What the camera list's filter modal tells the list once filters are applied. */
sealed interface CameraListFilterEvent

/** The list is being filtered again, or is done. */
data class CameraListFilterLoading(val loading: Boolean) : CameraListFilterEvent

/** The cameras are to be fetched and shown again under the applied filters. */
object RefreshCameras : CameraListFilterEvent
