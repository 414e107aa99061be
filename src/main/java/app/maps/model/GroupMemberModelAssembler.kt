/*
 * Turns group member data objects into GroupMember models and returns them paired with the input
 * list. Each entry is converted field by field, and its status string selects the InvitationStatus
 * entry. If any entry fails, the model list is empty but the raw list is still returned.
 */
package app.maps.model

import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.GroupMemberDO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupMemberModelAssembler @Inject constructor(moshiConverter: MoshiConverter) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun assembleGroupMembers(userGroupList: List<GroupMemberDO>): Pair<List<GroupMember>, List<GroupMemberDO>> {

        // An exception from any one entry, such as an unmatched status, discards every member, not
        // just that one.
        val members = try {
            userGroupList.map { gmdo ->
                gmdo.toGroupMember()
            }
        } catch (e: Exception) {
            logger.error("GroupMemberModelAssembler assembleWith() error", e)
            emptyList()
        }

        return Pair(members, userGroupList)
    }

    private fun GroupMemberDO.toGroupMember(): GroupMember {
        // Null id and group become empty strings. The other fields pass through unchanged.
        val id = id ?: ""
        val group = group ?: ""
        val email = email
        val user = user
        val firstName = firstName
        val lastName = lastName
        val isClubMember = isClubMember
        val isOwner = isOwner
        val status = status
        val createdAt = createdAt
        val invitationSentAt = invitedAt
        val invitationAcceptedAt = acceptedAt
        val invitationExpiredAt = expiresAt

        // first throws when no entry's lowercased name equals status, and that includes a null
        // status. For example, status "Accepted" matches nothing, because only the names are
        // lowercased.
        val invitationStatus = InvitationStatus.entries.first { invitationStatus ->  invitationStatus.toString().lowercase() == status  }

        return GroupMember(
            id = GroupMemberId(id),
            group = group,
            email = email,
            user = user,
            firstName = firstName,
            lastName = lastName,
            isClubMember = isClubMember,
            isOwner = isOwner,
            status = invitationStatus,
            createdAt = createdAt,
            invitationSentAt = invitationSentAt,
            invitationAcceptedAt = invitationAcceptedAt,
            invitationExpiredAt = invitationExpiredAt
        )
    }
}
