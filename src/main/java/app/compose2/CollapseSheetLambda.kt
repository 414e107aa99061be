package app.compose2

import androidx.compose.material3.SheetState as SheetStateHolder

class CollapseSheetLambda(
    val sheetState: SheetStateHolder
) {
    /**
     * Suspends in sheetState.hide(); callers need a coroutine to invoke it.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
