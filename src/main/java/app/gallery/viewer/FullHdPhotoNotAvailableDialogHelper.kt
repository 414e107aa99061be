/*
 * Shows a single-button alert in the default alert style saying the full-HD photo is not
 * available, with the title, message and button text taken from the string provider.
 */
package app.gallery.viewer

import app.base.BaseActivity
import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import dalritor.applink.gallery.R

class FullHdPhotoNotAvailableDialogHelper(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
) {
    fun showNotAvailableDialog() {
        Builder(activity, R.style.AlertDialog_Default).apply {
            setTitle(stringProvider.getString2(R.string.full_hd_photo_dialog_title_not_available))
            setMessage(stringProvider.getString2(R.string.full_hd_photo_dialog_message_not_available))
            // The empty listener means the button just dismisses the dialog.
            setPositiveButton(
                stringProvider.getString2(R.string.full_hd_photo_dialog_positive_button_text_not_available)
            ) { _, _ -> }
            create()
            show()
        }
    }
}
