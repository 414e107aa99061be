package app.gallery.tagcorrection

import androidx.compose.material3.SnackbarHostState

/**
 * Runs when the tag editor's message changes: shows the message that [editor] holds, if any, as a
 * snackbar on [hostState], then clears it (unless a newer one came meanwhile), so the same message
 * can show again later.
 */
class SnackBarShowEffect(
    @Suppress("UNUSED_PARAMETER") key: Any?,
    private val editor: TagEditorViewModel,
    private val hostState: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (Any) -> Unit {
    override suspend fun invoke(scope: Any) {
        val message = editor.tagsFlow.value ?: return
        hostState.showSnackbar(message)
        if (editor.tagsFlow.value == message) editor.tagsFlow.value = null
    }
}
