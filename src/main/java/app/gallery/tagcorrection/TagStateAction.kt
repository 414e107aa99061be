package app.gallery.tagcorrection

import androidx.compose.runtime.MutableState

/**
 * The new tag field's actions, by kind: 0 checks the typed name (the field's derived state),
 * 1 adds the typed name as a tag and empties the field, 2 is a click on the field while the tag
 * list in [state] is full.
 */
class TagStateAction(
    private val tagEditor: TagEditorViewModel,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> tagEditor.validate(state.value as String)
        1 -> {
            if (tagEditor.addTag(state.value as String)) (state as MutableState<String>).value = ""
            Unit
        }
        else -> tagEditor.notifyTagLimit(state.value as List<*>)
    }
}
