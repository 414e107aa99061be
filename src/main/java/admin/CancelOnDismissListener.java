/*
 * Cancels the given coroutine job, passing no cause, when the dialog this listener is attached to
 * is dismissed.
 */
package admin;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

public final class CancelOnDismissListener implements DialogInterface.OnDismissListener {
    public final Job dialogTask;

    public CancelOnDismissListener(Job task) {
        this.dialogTask = task;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialogTask.cancel(null);
    }
}
