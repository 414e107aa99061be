package app.group

import androidx.lifecycle.ViewModel
import app.group.state.CreateGroupState
import app.locale.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow

class GroupCreateViewModel(val stringProvider: StringProvider) : ViewModel() {

    /**
     * Starts with an empty name, no banner, and the name counted as valid.
     */
    private val _state = MutableStateFlow(
        CreateGroupState(
            groupName = "",
            offlineStatusBannerMessage = "",
            isValidGroupName = true
        )
    )
    val state: MutableStateFlow<CreateGroupState> = _state

    /** The same state, under the name that the connectivity banner's collector writes it by. */
    val stateFlow: MutableStateFlow<CreateGroupState> get() = _state

}
