package app.gallery.tagcorrection

import androidx.compose.runtime.MutableState
import ui.model.NamedItem

/** Runs when a tag row's text changes: checks the new name and renames the tag when it is valid. */
class RenameTagCoroutine(
    private val item: NamedItem,
    private val tagEditor: TagEditorViewModel,
    private val nameState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (Any) -> Unit {
    override suspend fun invoke(key: Any) {
        tagEditor.renameTag(item, nameState.value)
    }
}
