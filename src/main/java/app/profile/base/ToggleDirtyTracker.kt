package app.profile.base

import android.view.View
import android.widget.CompoundButton
import dalritor.applink.profile.helper.ProfileFormIsDataDirtyHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

/**
 * Listens for both clicks and checked changes. Whichever callback comes first sets initial; later
 * ones leave it.
 */
class ToggleDirtyTracker(
    val delegate: ProfileFormIsDataDirtyHelper,
    val button: CompoundButton
) : View.OnClickListener, DirtyTracker, CompoundButton.OnCheckedChangeListener {

    // Checked state from before the first change; null until a change is seen.
    var initial: Boolean? = null

    /**
     * Dirty only after a change has been seen and the button differs from its pre-change state, so
     * toggling back clears it.
     */
    override fun isDirty(): Boolean {
        return initial != null && initial != button.isChecked
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The first change records the state the button had before it.
        if (initial == null) {
            initial = !button.isChecked
        }
        // Emits before returning, blocking the caller until the event flow accepts the event.
        runBlocking {
            val eventFlow: MutableSharedFlow<CurrentConditions> =
                delegate.eventFlow as MutableSharedFlow<CurrentConditions>
            eventFlow.emit(CurrentConditions.IRRELEVANT)
        }
    }

    override fun onClick(view: View?) {
        // The first change records the state the button had before it.
        if (initial == null) {
            initial = !button.isChecked
        }
        runBlocking {
            val eventFlow: MutableSharedFlow<CurrentConditions> =
                delegate.eventFlow as MutableSharedFlow<CurrentConditions>
            eventFlow.emit(CurrentConditions.IRRELEVANT)
        }
    }

    /**
     * The next change records a fresh baseline.
     */
    override fun reset() {
        initial = null
    }
}
