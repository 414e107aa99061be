/*
 * Suspend callable that hides the held sheet state when invoked.
 */
package app.compose2

import androidx.compose.material3.SheetState

class CollapseSheetLambda(
    val sheetState: SheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
