package app.compose2

import androidx.compose.material3.SheetState as SheetStateHolder

class ExpandSheetLambda(
    val sheetState: SheetStateHolder
) {
    /**
     * Suspends in sheetState.hide(), so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
