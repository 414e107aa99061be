package app.group

import androidx.lifecycle.ViewModel
import app.group.state.GroupSettingState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the group settings screen: the group, the signed-in user and the group's members. The
 * member screen opened from it has a view model of its own.
 */
class GroupSettingViewModel(val groupMemberViewModel: GroupMemberViewModel) : ViewModel() {
    val state: MutableStateFlow<GroupSettingState> =
        MutableStateFlow(GroupSettingState(group = null, currentUser = null, groupMembers = emptyList()))
}
