package app.gallery.viewer

import app.R
import app.account.AccountRepository
import app.base.BaseActivity
import app.locale.StringProvider
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

internal class ConfirmationDialogHelper(
    private val activity : BaseActivity,
    private val stringProvider : StringProvider,
    private val accountRepository: AccountRepository
) {
    /**
     * Title, button and message all switch on the same flag. Changing one without the others would
     * mix delete and report wording in one dialog.
     */
    internal fun showDialog(showDeleteDialog: Boolean) {
        AlertDialogBuilder(activity, R.style.AppTheme_AlertDialog).apply{
            setTitle(
                if (showDeleteDialog)
                    stringProvider.getString2(R.string.general_delete_photo_title)
                else
                    stringProvider.getString2(R.string.general_report_photo_title)
            )
            setPositiveButton(
                if (showDeleteDialog)
                    stringProvider.getString2(R.string.general_delete_photo_button)
                else
                    stringProvider.getString2(R.string.general_send_photo_report_button),
                null
            )
            setMessage(
                if (showDeleteDialog)
                    stringProvider.getString2(R.string.general_delete_photo_text)
                else
                    stringProvider.getString2(R.string.general_send_photo_report_text)
            )
            create()
            show()
        }
    }
}
