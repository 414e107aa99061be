package app.maps.model

import app.locale.StringKey

val EMPTY_MARKER_TYPE_ID = "EMPTY_MARKER_TYPE_ID"

/**
 * Compares by key, so it matches nameId "camera_dalritor" and also "camera-dalritor".
 */
fun MarkerType.isCameraDalritor() = (this.stringKey == StringKey("maps_marker_type_camera_dalritor"))
