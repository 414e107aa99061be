package camera.events

/**
 * An action on the cameras shared with a guest, sent from the guest screens to their view model.
 */
abstract class DeviceEvent

/**
 * Revokes the guest's access to every shared camera.
 */
object RevokeAllCamerasEvent : DeviceEvent()
