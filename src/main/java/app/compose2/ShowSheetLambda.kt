package app.compose2

import androidx.compose.material3.SheetState as SheetStateHolder

class ShowSheetLambda(val sheetState: SheetStateHolder) {
    /**
     * Suspends in sheetState.show(), so it must run inside a coroutine.
     */
    suspend operator fun invoke() {
        sheetState.show()
    }
}
