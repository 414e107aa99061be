package app.factory2

import androidx.compose.material.ModalBottomSheetState

internal class FetchDataLambda(private val source: ModalBottomSheetState) {
  suspend fun execute() {
    // Shows the sheet, while the other data lambdas hide it.
    source.show()
  }
}
