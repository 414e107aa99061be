package app.factory2

import androidx.compose.material.ModalBottomSheetState

internal class SyncDataLambda(private val source: ModalBottomSheetState) {
  suspend fun execute() {
    // Same call as RefreshDataLambda and ReloadDataLambda. Suspends until the sheet is hidden.
    source.hide()
  }
}
