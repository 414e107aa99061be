package app.compose2

import androidx.compose.ui.platform.ComposeView
import app.theme.ColorPalette
import app.compose.wrappers.ContentLambda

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
        content: ContentLambda,
        skipPartiallyExpanded: Boolean = true
    ) {
        val skipModal = skipPartiallyExpanded
        composeView.f()
        // Both methods wrap content with the same group key and palette color, differing only in
        // onDismiss and the skip flag.
        composeView.setContent(ContentLambda(-1631300071, BottomSheetContent(onDismiss, composeView, skipModal, ColorPalette.argbColor04, null, content), true))
    }

    fun bindComposeContent(
        bindingComposeView: ComposeView,
        onDismiss: () -> Unit,
        content: ContentLambda
    ) {
        bindingComposeView.f()
        bindingComposeView.setContent(ContentLambda(-1631300071, BottomSheetContent(onDismiss, bindingComposeView, true, ColorPalette.argbColor04, null, content), true))

    }
}
