/*
 * Shows a single-button alert in the default alert style telling the user the camera is
 * incompatible, with the title, message and button text all taken from the string provider.
 */
package app.gallery.viewer

import app.base.BaseActivity
import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import dalritor.applink.gallery.R

class FullHdIncompatibleCameraDialogHelper(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
) {
    fun showDialog() {
        Builder(activity, R.style.AlertDialog_Default).apply {
            setTitle(stringProvider.getString2(R.string.full_hd_photo_dialog_title_incompatible_camera))
            setMessage(stringProvider.getString2(R.string.full_hd_photo_dialog_message_incompatible_camera))
            // The click listener does nothing, so the button only dismisses the dialog.
            setPositiveButton(stringProvider.getString2(R.string.full_hd_photo_dialog_positive_button_text_incompatible_camera)) { _, _ -> }
            create()
            show()
        }
    }
}
