package app.gallery.viewer

import app.base.BaseActivity
import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import gallery.GalleryNavigationDelegate
import dalritor.applink.gallery.R

class FullHdVideoNoneLeftDialogHelper(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
    val galleryNavigationDelegate: GalleryNavigationDelegate
) {
    /**
     * Offers a way to the Buy-HD screen when no HD videos remain (the dialogs' click dispatcher, kind 17); no message
     * is set.
     */
    fun showNoneLeftDialog() {
        Builder(activity, R.style.AlertDialog_Default).apply {
            setTitle(stringProvider.getString2(R.string.full_hd_video_dialog_title_none_left))
            setPositiveButton(stringProvider.getString2(R.string.full_hd_video_dialog_positive_button_text_none_left), app.dialog.actions.DialogClickDispatcher(this@FullHdVideoNoneLeftDialogHelper, 17))
            // Reuses the photo dialog's negative label; the null listener only dismisses.
            setNegativeButton(stringProvider.getString2(R.string.full_hd_photo_dialog_negative_button_text), null)
            create()
            show()
        }
    }
}
