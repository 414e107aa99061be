package dalritor.applink.profile.helper

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.profile.base.CurrentConditions
import app.profile.base.DirtyTracker
import app.profile.base.SpinnerDirtyTracker
import app.profile.base.TextDirtyTracker
import app.profile.base.ToggleStateTracker
import dalritor.applink.base.widget.spinner.ComposeSpinner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Tells whether a profile form holds changes that are not saved. Each text field, switch and
 * spinner of the fragment's view gets a tracker as soon as the view is created, before the form is
 * filled, so that the filled-in values are the ones that count as unchanged.
 */
class ProfileFormIsDataDirtyHelper(fragment: Fragment) {

    /** Each field change emits here; the trackers emit without waiting. */
    val eventFlow: MutableSharedFlow<CurrentConditions> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The trackers of the fields watched so far. */
    val fields = mutableListOf<DirtyTracker>()

    /** Whether the form holds changes, after each field change. */
    val isDataDirty: Flow<Boolean> = eventFlow.map { isDirty() }

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) {
                fields.clear()
                watchViews(fragment.requireView())
            }
        }
    }

    /** Adds a tracker to each field in view, itself included. */
    fun watchViews(view: View) {
        when (view) {
            is EditText -> TextDirtyTracker(this).also {
                view.addTextChangedListener(it)
                fields.add(it)
            }
            is CompoundButton -> ToggleStateTracker(this, view).also {
                view.setOnCheckedChangeListener(it)
                fields.add(it)
            }
            is ComposeSpinner -> SpinnerDirtyTracker(this).also {
                view.addItemSelectedListener(it)
                fields.add(it)
            }
            is ViewGroup -> for (index in 0 until view.childCount) watchViews(view.getChildAt(index))
        }
    }

    fun isDirty(): Boolean = fields.any { it.isDirty() }

    fun reset() {
        fields.forEach { it.reset() }
    }
}
