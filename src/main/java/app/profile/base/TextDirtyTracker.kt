/*
 * Marks a text field dirty when its text differs from the text seen at the first onTextChanged
 * call. It emits IRRELEVANT on the delegate's flow after every change, including the first. reset
 * clears the baseline, so the next change becomes the new one.
 */
package app.profile.base

import android.text.Editable
import android.text.TextWatcher
import dalritor.applink.profile.helper.ProfileFormIsDataDirtyHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

class TextDirtyTracker(
    val delegate: ProfileFormIsDataDirtyHelper
) : TextWatcher, DirtyTracker {

    var initialText: String? = null
    var dirty: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (initialText == null) {
            initialText = s.toString()
        } else {
            dirty = s.toString() != initialText
        }
        // This recomputes dirty on every call, so the first call, which has just stored the
        // baseline, always gives false. For example, with a baseline of "ab", typing "abc" makes
        // it true.
        dirty = s.toString() != initialText
        runBlocking {
            val eventFlow: MutableSharedFlow<CurrentConditions> =
                delegate.eventFlow as MutableSharedFlow<CurrentConditions>
            eventFlow.emit(CurrentConditions.IRRELEVANT)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun isDirty(): Boolean = dirty

    override fun reset() {
        initialText = null
        dirty = false
    }
}
