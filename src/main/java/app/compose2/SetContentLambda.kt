package app.compose2

import androidx.compose.ui.platform.ComposeView
import androidx.compose.material3.SheetState as SheetStateHolder
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable

class SetContentLambda(
    val sheetState: SheetStateHolder,
    val onDismiss: (() -> Unit)?,
    val composeView: ComposeView,
) {
    suspend operator fun invoke() {
        // Does nothing unless the sheet is Hidden. onDismiss runs before the content is replaced.
        if (sheetState.currentValue == SheetValue.Hidden) {
            val function0 = onDismiss
            function0?.invoke()
            composeView.setContent(
                @Suppress("UNCHECKED_CAST")
                (SheetComposables.EMPTY_CONTENT as @Composable () -> Unit)
            )
        }
    }
}
