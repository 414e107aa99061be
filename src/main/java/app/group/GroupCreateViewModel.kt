package app.group

import androidx.lifecycle.ViewModel
import app.group.state.CreateGroupState
import app.locale.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow

class GroupCreateViewModel(private val stringProvider: StringProvider) : ViewModel() {

    /**
     * Starts with an empty name and hint, and treats the user as an insider member.
     */
    private val _state = MutableStateFlow(
        CreateGroupState(
            newGroupName = "",
            newGroupPasswordHint = "",
            isUserInsiderMember = true
        )
    )
    val state: MutableStateFlow<CreateGroupState> = _state

}
