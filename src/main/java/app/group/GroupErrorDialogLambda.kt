/*
 * Coroutine block that builds and shows the generic error dialog for GroupSettingSaveHelper's
 * activity and returns the shown dialog as its value.
 */
package app.group

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import dalritor.applink.R

class GroupErrorDialogLambda(private val outer: GroupSettingSaveHelper) : suspend (CoroutineScope) -> Any? {
    /**
     * Because this builds UI, it must run in a main-thread context such as
     * withContext(Dispatchers.Main).
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return AlertDialog.Builder(outer.activity, R.style.CustomAlertDialogNoTitleStyle)
            .setTitle(outer.stringProvider.getString2(R.string.error))
            .setMessage(outer.stringProvider.getString2(R.string.alertMsgError))
            .setPositiveButton(outer.stringProvider.getString2(R.string.ok), null)
            .show()
    }
}
