package app.profile2

import androidx.appcompat.app.AlertDialog.Builder
import app.locale.StringProvider
import dalritor.applink.R
import dalritor.applink.fullhd.BuyFullHdFragment

/**
 * Warns before buying full HD that some of the user's cameras cannot use it; OK goes on with the
 * purchase, Cancel only closes the dialog.
 */
class BuyFullHdDialogHelper(
    private val buyFullHdFragment: BuyFullHdFragment,
    private val stringProvider: StringProvider
) {
    fun show(onConfirm: () -> Unit) {
        Builder(buyFullHdFragment.requireContext()).apply {
            setTitle(stringProvider.getString2(R.string.full_hd_photo_dialog_title_incompatible_camera))
            setMessage(stringProvider.getString2(R.string.full_hd_photo_dialog_message_incompatible_camera))
            setPositiveButton(stringProvider.getString2(R.string.app_common_builtin_ok)) { _, _ -> onConfirm() }
            setNegativeButton(stringProvider.getString2(R.string.app_common_builtin_cancel), null)
            show()
        }
    }
}
