/*
 * Bundles a nullable group and current user with a list of group members.
 */
package app.group.state

import app.account.model.AccountModel
import app.maps.model.Group2
import app.maps.model.GroupMember

public data class GroupSettingState(
    val group: Group2?,
    val currentUser: AccountModel?,
    val groupMembers: List<GroupMember>
)
