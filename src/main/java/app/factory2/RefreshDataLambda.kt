package app.factory2

import androidx.compose.material.ModalBottomSheetState

internal class RefreshDataLambda(private val source: ModalBottomSheetState) {
  /**
   * Suspends until the sheet is hidden. SyncDataLambda and ReloadDataLambda make the same call.
   */
  suspend fun execute() {
    source.hide()
  }
}
