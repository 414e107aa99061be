package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member of a group, or an invitation to it, with the dates of the invitation.
 */
@Parcelize
data class GroupMember(
    val id: GroupMemberId,
    val group: String,
    val email: String?,
    val user: String?,
    val firstName: String?,
    val lastName: String?,
    val isClubMember: Boolean,
    val isOwner: Boolean,
    val status: InvitationStatus,
    val createdAt: String?,
    val invitationSentAt: String?,
    val invitationAcceptedAt: String?,
    val invitationExpiredAt: String?,
) : Parcelable
