/*
 * A ViewModel that holds a GroupListState flow, starting with isUserInsiderMember set to false.
 */
package app.group

import androidx.lifecycle.ViewModel
import app.group.state.GroupListState
import app.locale.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow

class GroupEditViewModel(val stringProvider: StringProvider) : ViewModel()
{
    private val _state: MutableStateFlow<GroupListState> =
        MutableStateFlow(GroupListState(
            isUserInsiderMember = false
        )
    )
    /**
     * Exposed as the mutable type, so outside code can write new states as well as collect them.
     */
    val state: MutableStateFlow<GroupListState> = _state

}
