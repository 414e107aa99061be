package app.factory2

import androidx.compose.material.ModalBottomSheetState

internal class ReloadDataLambda(private val source: ModalBottomSheetState) {
  suspend fun execute() {
    // Same call as RefreshDataLambda and SyncDataLambda. Suspends until the sheet is hidden.
    source.hide()
  }
}
