package app.gallery.tagcorrection

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State

/**
 * Runs when the tag editor sheet settles: once it is hidden (swiped away) while the editor still
 * counts as shown ([visibleState]), the editor is marked closed.
 */
class HiddenSheetEffect(
    private val sheetState: SheetState,
    private val tagEditor: TagEditorViewModel,
    private val visibleState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (Any) -> Unit {
    override suspend fun invoke(key: Any) {
        if (sheetState.currentValue == SheetValue.Hidden && visibleState.value == true) {
            tagEditor.dialogVisibleState.value = false
        }
    }
}
