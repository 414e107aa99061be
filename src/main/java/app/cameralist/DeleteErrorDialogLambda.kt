/*
 * Shows an error dialog about a failed camera deletion, with title and message from the string
 * provider. Its single button has a null listener, so it only closes the dialog. invoke returns
 * the shown AlertDialog and, because it touches UI, belongs on the main thread.
 */
package app.cameralist

import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import android.content.Context

class DeleteErrorDialogLambda(
    private val context: Context,
    private val dialogHelper: OnDemandDialogHelper
) {
    suspend operator fun invoke() =
        this.context.let { context ->
            AlertDialog.Builder(context, 2132017169)
                .setTitle(
                    this.dialogHelper.stringProvider
                        .getString2(R.string.live_view_snackbar_error_delete_camera)
                )
                .setMessage(
                    this.dialogHelper.stringProvider
                        .getString2(2131953417),
                )
                .setPositiveButton(dialogHelper.stringProvider
                    .getString2(R.string.cancellation_dialog_proceed), null)
                .show()
        }
}
