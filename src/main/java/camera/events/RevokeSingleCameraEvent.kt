package camera.events

import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO

/**
 * Equality and hash depend only on cameraId, so two revocations of the same camera compare equal.
 */
class RevokeSingleCameraEvent(@JvmField val cameraId: String) : DeviceEvent() {
    /** The request that revokes every guest's access to this camera (no guest email: all of them). */
    val revokeRequest: RevokeAccessRequestDO get() = RevokeAccessRequestDO(null, listOf(cameraId))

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
