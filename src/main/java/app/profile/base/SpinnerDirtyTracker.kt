/*
 * Tracks whether a ComposeSpinner's choice differs from the one it started with. It reports later
 * callbacks by emitting IRRELEVANT on the delegate's event flow. The first selection or dismiss
 * callback only sets the baseline, and reset clears it so the next callback becomes the baseline
 * again.
 */
package app.profile.base

import dalritor.applink.profile.helper.ProfileFormIsDataDirtyHelper
import composeui.SpinnerListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import dalritor.applink.base.widget.spinner.ComposeSpinner

class SpinnerDirtyTracker(
    val delegate: ProfileFormIsDataDirtyHelper
) : SpinnerListener, DirtyTracker {

    var initialPosition: Int? = null

    var dirty: Boolean = false

    override fun onItemSelected(parent: ComposeSpinner, position: Int) {
        // The first callback only records the initial position
        if (initialPosition == null) {
            initialPosition = position
        } else {
            // For example, with a baseline of 2, selecting 5 makes dirty true, and selecting 2
            // again sets it back to false.
            dirty = initialPosition != position
            // runBlocking holds the spinner callback's thread until the emit on the shared flow
            // returns.
            runBlocking {
                val eventFlow: MutableSharedFlow<CurrentConditions> =
                    delegate.eventFlow as MutableSharedFlow<CurrentConditions>
                eventFlow.emit(CurrentConditions.IRRELEVANT)
            }
        }
    }

    override fun onSpinnerDismissed(parent: ComposeSpinner) {
        // The first callback only records the initial position (-1: nothing selected)
        if (initialPosition == null) {
            initialPosition = -1
        } else {
            // A dismiss counts as position -1, so it is dirty unless the baseline was also a
            // dismiss.
            dirty = initialPosition != -1
            runBlocking {
                val eventFlow: MutableSharedFlow<CurrentConditions> =
                    delegate.eventFlow as MutableSharedFlow<CurrentConditions>
                eventFlow.emit(CurrentConditions.IRRELEVANT)
            }
        }
    }

    override fun isDirty(): Boolean = dirty

    override fun reset() {
        initialPosition = null
        dirty = false
    }
}
