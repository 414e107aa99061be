/*
 * Holds one-shot UI events for a consent dialog flow as hot shared flows that screens collect;
 * triggerFlowDismiss logs, then emits into the whole-flow dismissal stream.
 */
package com.dorrotro.mobile_sdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ConsentFlowViewModel : ViewModel() {

    /**
     * Replay is zero, so only collectors subscribed at emit time receive an event; the one extra
     * slot lets a single event wait for a slow collector.
     */
    private val _dismissDialogEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissDialogEvent: SharedFlow<Unit> = _dismissDialogEvent.asSharedFlow()

    private val _navigateToCategoriesEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToCategoriesEvent: SharedFlow<Unit> = _navigateToCategoriesEvent.asSharedFlow()

    private val _dismissWholeFlowEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissWholeFlowEvent: SharedFlow<Unit> = _dismissWholeFlowEvent.asSharedFlow()

    /**
     * Unlike the other streams, this one carries which dialog to close.
     */
    private val _dismissSpecificDialogEvent = MutableSharedFlow<DialogType>(extraBufferCapacity = 1)
    val dismissSpecificDialogEvent: SharedFlow<DialogType> = _dismissSpecificDialogEvent.asSharedFlow()

    enum class DialogType {
        INITIAL, CATEGORIES, ALL
    }

    fun triggerFlowDismiss() {
        DorrotroLogger.d("ConsentFlowViewModel: Triggering dismissWholeFlowEvent")
        // If the buffer slot still holds an undelivered event, tryEmit returns false and this
        // dismissal is dropped.
        viewModelScope.launch {
            // Non-suspending emit; the extra buffer slot holds the event
            _dismissWholeFlowEvent.tryEmit(Unit)
        }
    }
}
