package app.compose2

import app.textfield.SheetStateHolder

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
