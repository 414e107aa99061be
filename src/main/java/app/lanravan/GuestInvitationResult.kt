package app.lanravan

import app.api.provider.ErrorType
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO

/** Whether an invitation sent to a guest, or its update, was taken by the server. */
enum class GuestInvitationStatus { SUCCESS, ERROR }

/** Whether a guest's access was revoked. */
enum class GuestRevokeStatus { SUCCESS, ERROR }

/** The reasons the server gives for refusing an invitation, by the text of its "error" field. */
enum class GuestInvitationError {
    GUEST_LIMIT_REACHED,
    OWNER_NOT_INSIDER_CLUB_MEMBER,
    ROLE_ATTRIBUTE_NOT_DEFINED,
    CREATOR_NOT_FOUND;

    companion object {
        /** The error named by [message], or null when the message names none. */
        fun of(message: String?): GuestInvitationError? = entries.firstOrNull { it.name == message }
    }
}

/** The outcome of an invitation: its status, the kind of failure and the server's reason. */
data class GuestInvitationResult(
    val request: GuestInvitationRequestDO?,
    val status: GuestInvitationStatus,
    val errorType: ErrorType?,
    val guestError: GuestInvitationError?,
)
