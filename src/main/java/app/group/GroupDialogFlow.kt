/*
 * Builds an alert dialog on the helper's activity with a title, a message and one button, shows
 * it, and returns the dialog already showing.
 */
package app.group

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

fun GroupMemberResultHelper.groupDialogFlow(): AlertDialog {
    val stringProvider = this.stringProvider

    return AlertDialog.Builder(
        activity,
        2132017169
    )
        .setTitle(stringProvider.getString2(2131953422))
        .setMessage(stringProvider.getString2(2131953417))
        .setPositiveButton(stringProvider.getString2(2131953421), null as DialogInterface.OnClickListener?)
        .show()
}
