package factory

import androidx.compose.runtime.Composer
import app.camera.ui.ActionItem
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.tagcorrection.TagEditorViewModel
import filter.modal.DeleteCustomTag
import ui.model.NamedItem

/**
 * One row of the custom tag editor's list (kind 1, the only one built): the tag at the row's
 * position as an editable field, whose action deletes the tag through the correction sheet
 * (asking first when the tag is stored).
 */
class MarkerDisplayHelper(
    private val list: List<*>,
    private val viewModel: TagCorrectionViewModel,
    private val tagEditor: TagEditorViewModel,
    @Suppress("unused") private val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val tag = list[index] as NamedItem
        ActionItem(tag, tagEditor, { viewModel.setHandler(DeleteCustomTag(tag)) }, composer, 0)
    }
}
