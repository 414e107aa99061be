package app.compose2

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExpandSheetLambda(
    val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    /** The form the merged code constructs, as a launchable block (its continuation slot is null). */
    constructor(sheetState: SheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(sheetState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Suspends in sheetState.hide(), so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
