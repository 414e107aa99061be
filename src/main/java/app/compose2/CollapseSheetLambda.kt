package app.compose2

import app.textfield.SheetStateHolder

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
