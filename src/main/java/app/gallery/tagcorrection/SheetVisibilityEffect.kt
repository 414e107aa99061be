package app.gallery.tagcorrection

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

/** Runs when the editor's shown flag ([visibleState]) changes: shows or hides the sheet to match. */
class SheetVisibilityEffect(
    private val sheetState: SheetState,
    private val visibleState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (Any) -> Unit {
    override suspend fun invoke(key: Any) {
        if (visibleState.value == true) sheetState.show() else sheetState.hide()
    }
}
