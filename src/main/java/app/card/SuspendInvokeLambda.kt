package app.card

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is unused; show() suspends in whatever coroutine launched this.
 */
class ShowSheetLambda(
    val state: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}

/**
 * Counterpart that hides the same sheet state.
 */
class HideSheetLambda(
    val state: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}

/**
 * Hides a material modal bottom sheet (the location sheet's hide action, CoroutineLauncher's mode
 * 0); the continuation argument is the one the Java caller passes, always null.
 */
class SuspendInvokeLambda(
    val state: androidx.compose.material.ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
