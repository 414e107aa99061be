package app.maps.repository

import app.maps.model.DataStatus
import app.maps.model.GroupMember

/**
 * A group's member list as the repository publishes it; its readers take the members from
 * [shapes], the name of the shape list state that it has the same form as.
 */
class GroupMemberListState(
    val status: DataStatus,
    val shapes: List<GroupMember>
) {
    override fun toString(): String {
        return "status:$status, list size=${shapes.size}"
    }
}
