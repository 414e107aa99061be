package app.map.ui

import androidx.compose.runtime.MutableState
import evleren.EvleRenState
import app.textfield.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Settles the sheet when a parcel is selected, otherwise collapses it.
internal fun labelCheckCoroutine(state: MutableState<EvleRenState>, scope: CoroutineScope, session: PageState) {
    // selectedParcel is read once here; a later change does not redirect the launched wait, and
    // nothing is joined.
    if (state.value.selectedParcel != null) {
        scope.launch { suspendAwaitCoroutine(session) }
    } else {
        scope.launch { suspendLoadCoroutine(session) }
    }
}
