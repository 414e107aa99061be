package app.gallery.tagcorrection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.camera.ui.ModalSheetHost
import app.camera.ui.PageDialog
import runtime.ComposerUtils

/**
 * Reruns the tag editor's sheet when state it read changes: kind 0 the editor page
 * ([second] is its dismiss action), any other kind the sheet host ([second] is its content).
 */
class DialogRestartBlock(
    private val viewModel: TagCorrectionViewModel,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        val flags = ComposerUtils.updateChangedFlags(changed or 1)
        if (kind == 0) {
            PageDialog(viewModel, second as () -> Unit, composer, flags)
        } else {
            ModalSheetHost(viewModel, second as ComposableLambda, composer, flags)
        }
    }
}
