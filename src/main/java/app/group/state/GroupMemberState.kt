/*
 * Bundles a nullable group, selected member and current user with an invitation email and a member
 * list.
 */
package app.group.state

import app.account.model.AccountModel
import app.maps.model.Group2
import app.maps.model.GroupMember

public data class GroupMemberState(
    val group: Group2?,
    val member: GroupMember?,
    val invitationEmailAddress: String,
    val currentUser: AccountModel?,
    val groupMembers: List<GroupMember>,
)
