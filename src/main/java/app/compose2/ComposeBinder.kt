package app.compose2

import androidx.compose.ui.platform.ComposeView
import app.theme.ColorPalette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Puts bottom-sheet content into a ComposeView.
 */
object ComposeBinder {
    /**
     * skipPartiallyExpanded defaults to true. bindComposeContent always passes true and requires
     * onDismiss.
     */
    fun setComposeContent(
        composeView: ComposeView,
        onDismiss: (() -> Unit)? = null,
        content: ComposableLambda,
        skipPartiallyExpanded: Boolean = true
    ) {
        val skipModal = skipPartiallyExpanded
        composeView.disposeComposition()
        // Both methods wrap content with the same group key and palette color, differing only in
        // onDismiss and the skip flag.
        composeView.setContent(sheetContent(BottomSheetContent(onDismiss, composeView, skipModal, ColorPalette.argbColor04.value.toLong(), null, content)))
    }

    fun bindComposeContent(
        bindingComposeView: ComposeView,
        onDismiss: () -> Unit,
        content: ComposableLambda
    ) {
        bindingComposeView.disposeComposition()
        bindingComposeView.setContent(sheetContent(BottomSheetContent(onDismiss, bindingComposeView, true, ColorPalette.argbColor04.value.toLong(), null, content)))

    }

    /** [setComposeContent] in the form the consent screens call, with the trailing defaults mask. */
    fun setContent(
        composeView: ComposeView,
        onDismiss: (() -> Unit)?,
        content: ComposableLambda,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) = setComposeContent(composeView, onDismiss, content)

    /**
     * [bindComposeContent] for a composable block, as the home screen's sheets call it: the block
     * leaves the sheet's hide action, which the sheet hands to its content, unused.
     */
    fun showBottomSheet(composeView: ComposeView, onDismiss: () -> Unit, content: @Composable () -> Unit) {
        // The compiler makes the block a ComposableLambda; wrapped in another, its arity check fails.
        val body: @Composable (hideSheet: () -> Unit) -> Unit = { content() }
        bindComposeContent(composeView, onDismiss, body as ComposableLambda)
    }

    /** The sheet wrapped as a composable lambda under the group key that both methods share. */
    @Suppress("UNCHECKED_CAST")
    private fun sheetContent(sheet: BottomSheetContent): @Composable () -> Unit =
        composableLambdaInstance(-1631300071, true, sheet) as @Composable () -> Unit
}
