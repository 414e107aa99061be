package app.profile.base

import android.widget.CompoundButton
import app.messaging.client.ViewBindingDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

class ToggleStateTracker(
    val delegate: ViewBindingDelegate,
    val button: CompoundButton
) : CompoundButton.OnCheckedChangeListener, DirtyTracker {

    var listening: Boolean = false

    var initialChecked: Boolean = false

    /**
     * Until listening is set, checked changes only move the baseline and emit nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (listening) {
            runBlocking {
                val eventFlow: MutableSharedFlow<CurrentConditions> =
                    delegate.eventFlow as MutableSharedFlow<CurrentConditions>
                eventFlow.emit(CurrentConditions.IRRELEVANT)
            }
        } else {
            initialChecked = isChecked
        }
    }

    /**
     * Toggling back to the baseline clears dirty.
     */
    override fun isDirty(): Boolean = initialChecked != button.isChecked

    /**
     * Takes the current state as the baseline and emits an event even though nothing changed.
     */
    override fun reset() {
        initialChecked = button.isChecked
        runBlocking {
            val eventFlow: MutableSharedFlow<CurrentConditions> =
                delegate.eventFlow as MutableSharedFlow<CurrentConditions>
            eventFlow.emit(CurrentConditions.IRRELEVANT)
        }
    }
}
