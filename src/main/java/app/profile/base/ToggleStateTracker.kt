/*
 * Tracks a CompoundButton's checked state against a baseline. While isActive is false, checked
 * changes only update initialChecked. Once isActive is true, changes emit IRRELEVANT on the
 * delegate's flow, and isDirty compares the button's current state with the baseline.
 */
package app.profile.base

import android.widget.CompoundButton
import dalritor.applink.profile.helper.ProfileFormIsDataDirtyHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

class ToggleStateTracker(
    val delegate: ProfileFormIsDataDirtyHelper,
    val button: CompoundButton
) : CompoundButton.OnCheckedChangeListener, DirtyTracker {

    var isActive: Boolean = false

    var initialChecked: Boolean = false

    /**
     * Until isActive is set, checked changes only move the baseline and emit nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isActive) {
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
     * For example, with a baseline of false and the button now checked, this returns true.
     */
    override fun isDirty(): Boolean = initialChecked != button.isChecked

    override fun reset() {
        // Makes the current state the baseline, so isDirty returns false until the next change. It
        // then emits IRRELEVANT even when isActive is false.
        initialChecked = button.isChecked
        runBlocking {
            val eventFlow: MutableSharedFlow<CurrentConditions> =
                delegate.eventFlow as MutableSharedFlow<CurrentConditions>
            eventFlow.emit(CurrentConditions.IRRELEVANT)
        }
    }
}
