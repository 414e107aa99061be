package app.group

import androidx.lifecycle.ViewModel
import app.group.state.GroupMemberState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the group member screen: the group, the member shown (null when inviting a new one),
 * the address being invited, the signed-in user and the group's members.
 */
class GroupMemberViewModel : ViewModel() {
    val state: MutableStateFlow<GroupMemberState> = MutableStateFlow(
        GroupMemberState(
            group = null,
            member = null,
            invitationEmailAddress = "",
            currentUser = null,
            groupMembers = emptyList()
        )
    )
}
