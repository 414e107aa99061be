/*
 * Plain holder for sharing limits and the allowed permission names.
 */
package app.lanravan

data class MetadataModel(
    val guestCameraAccessLimit: Int,
    val ownerGuestLimit: Int,
    val cameraShareLimit: Int,
    val sharedCamerasPerGuestLimit: Int,
    val permissions: List<String>
)
