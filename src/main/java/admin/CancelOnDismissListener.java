package admin;

import android.content.DialogInterface;

import concurrency.BackgroundJob;

public final class CancelOnDismissListener implements DialogInterface.OnDismissListener {
    public final BackgroundJob dialogTask;

    public CancelOnDismissListener(BackgroundJob task) {
        this.dialogTask = task;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialogTask.cancel(null);
    }
}
