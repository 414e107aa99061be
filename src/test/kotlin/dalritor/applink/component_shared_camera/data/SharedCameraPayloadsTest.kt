/*
 * Checks the bodies sent to share cameras with a guest and to revoke access, and the read of
 * cameras shared by an owner. A plain Moshi instance is used, with and without serializeNulls.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bodies that sharing cameras with a guest and revoking a guest's access send and read. */
class SharedCameraPayloadsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun aShareSendsTheGuestAndEachCameraWithItsPermissions() {
        val request = GuestInvitationRequestDO(
            guestEmail = "sam@example.com",
            photoHistoryLimit = "30",
            cameras = listOf(GuestInvitationRequestCameraDO("cam-1", listOf("view")))
        )

        // serializeNulls makes the unset guestUsername appear as an explicit null; keys follow the
        // constructor's property order.
        assertEquals(
            """{"guestEmail":"sam@example.com","guestUsername":null,"photoHistoryLimit":"30",""" +
                """"cameras":[{"cameraId":"cam-1","permissions":["view"]}]}""",
            moshi.adapter(GuestInvitationRequestDO::class.java).serializeNulls().toJson(request)
        )
        // Without serializeNulls only the set fields are written.
        assertEquals(
            """{"guestEmail":"sam@example.com","cameraIds":["cam-1"]}""",
            moshi.adapter(RevokeAccessRequestDO::class.java).toJson(RevokeAccessRequestDO("sam@example.com", listOf("cam-1")))
        )
    }

    @Test
    fun camerasSharedByAnOwnerReadWithMissingFieldsLeftEmpty() {
        val adapter = moshi.adapter(SharedCamerasByOwnerDO::class.java)

        // The unmapped "other" key is skipped, and ownerUserId, absent here, reads as null.
        val partial = adapter.fromJson("""{"ownerName":"Alex","sharedCameras":[],"other":1}""")!!
        assertEquals("Alex", partial.ownerName)
        assertEquals(emptyList<GuestSharedCamerasDO>(), partial.sharedCameras)
        assertNull(partial.ownerUserId)

        // Every field is set positionally, so the round trip checks each one survives writing and
        // reading.
        val full = SharedCamerasByOwnerDO("u1", "Alex", "sam@example.com", "accepted", "2024-01-01", emptyList())
        assertEquals(full, adapter.fromJson(adapter.toJson(full)))
    }
}
