/*
 * Launchable suspend block that clears a hidden sheet. Once the state reads Hidden, it runs the
 * optional dismiss callback and replaces the view's content with an empty composable. Both invoke
 * forms share one body, and the coroutine scope is ignored.
 */
package app.compose2

import androidx.compose.ui.platform.ComposeView
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetContentLambda(
    val sheetState: SheetState,
    val onDismiss: (() -> Unit)?,
    val composeView: ComposeView,
) : suspend (CoroutineScope) -> Unit {
    /** The form the sheet host constructs, as a launchable block (its continuation slot is null). */
    constructor(
        sheetState: SheetState,
        onDismiss: (() -> Unit)?,
        composeView: ComposeView,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(sheetState, onDismiss, composeView)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Any other state, such as still expanded, leaves the content and callback untouched.
        if (sheetState.currentValue == SheetValue.Hidden) {
            val function0 = onDismiss
            function0?.invoke()
            // This runs after the callback, so the callback still sees the old content.
            composeView.setContent(
                @Suppress("UNCHECKED_CAST")
                (SheetComposables.EMPTY_CONTENT as @Composable () -> Unit)
            )
        }
    }
}
