/*
 * Suspend callable whose invocation hides the held sheet state.
 */
package app.compose2

import androidx.compose.material3.SheetState

class HideSheetLambda(
    val sheetState: SheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
