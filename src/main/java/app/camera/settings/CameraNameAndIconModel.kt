/*
 * Holds a camera's display name and its icon URL, which may be null.
 */
package app.camera.settings

data class CameraNameAndIconModel(val name: String, val iconUrl: String?)
