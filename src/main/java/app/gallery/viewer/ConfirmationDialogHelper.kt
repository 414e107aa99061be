/*
 * Builds and shows AlertDialogs on the given activity, with every visible text taken from
 * stringProvider. showDialog chooses delete or report wording from one flag and attaches no
 * action, while showConfirmationDialog reads the remaining HD video count from accountRepository
 * each time it opens and runs the caller's callback only on the positive button.
 */
package app.gallery.viewer

import app.R
import app.account.AccountRepository
import app.base.BaseActivity
import app.locale.StringProvider
import androidx.appcompat.app.AlertDialog.Builder

class ConfirmationDialogHelper(
    private val activity : BaseActivity,
    private val stringProvider : StringProvider,
    private val accountRepository: AccountRepository
) {
    /**
     * Title, positive label and message all switch on the same flag, so true gives the delete
     * wording and false the report wording; the positive button has a null listener, so tapping it
     * only closes the dialog and nothing is deleted or sent from here.
     */
    internal fun showDialog(showDeleteDialog: Boolean) {
        Builder(activity, R.style.AppTheme_AlertDialog).apply{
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

    /**
     * The Full HD video request's confirmation (the request handler's dialog): the message counts the account's HD videos
     * left; only the positive button runs onConfirm, the negative one just dismisses.
     */
    fun showConfirmationDialog(onConfirm: () -> Unit) {
        Builder(activity, R.style.AlertDialog_Default).apply {
            setTitle(stringProvider.getString2(R.string.full_hd_video_dialog_title_request))
            // The count is fetched fresh on every call and inserted with String.format, which
            // throws if the message's placeholder does not fit the type getHdVideosLeft returns.
            setMessage(stringProvider.getString2(R.string.full_hd_video_dialog_message_request).format(accountRepository.getHdVideosLeft()))
            setPositiveButton(stringProvider.getString2(R.string.full_hd_video_dialog_positive_button_text_request)) { _, _ -> onConfirm() }
            setNegativeButton(stringProvider.getString2(R.string.full_hd_photo_dialog_negative_button_text), null)
            create()
            show()
        }
    }
}
