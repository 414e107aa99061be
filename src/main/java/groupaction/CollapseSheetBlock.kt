package groupaction

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the bottom sheet of [sheetState], as a coroutine body that a sheet's event collector
 * launches. [completion] is the continuation that a suspend block is made with; null for a new one.
 */
class CollapseSheetBlock(
    val sheetState: ModalBottomSheetState,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
