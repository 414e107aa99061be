package camera.events

/**
 * Equality and hash depend only on cameraId, so two revocations of the same camera compare equal.
 */
class RevokeSingleCameraEvent(@JvmField val cameraId: String) : DeviceEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevokeSingleCameraEvent) return false

        if (cameraId != other.cameraId) return false

        return true
    }

    override fun hashCode(): Int {
        return cameraId.hashCode()
    }

    override fun toString(): String {
        return "RevokeSingleCameraEvent(cameraId=$cameraId)"
    }
}
