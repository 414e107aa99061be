/*
 * Dialog button listener for an EvleRenLineFormDisplayHelper whose action depends on kind, not on
 * the button index passed to onClick. Kind 0 only clears the shown flag through setDialogShown;
 * any other kind dismisses the dialog, calls resetForm, then clears the flag.
 */
package app.map.advanced;

import android.content.DialogInterface;

public final class FlagDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EvleRenLineFormDisplayHelper helper;

    public FlagDismissListener(EvleRenLineFormDisplayHelper evleRenLineFormDisplayHelper, int i) {
        this.kind = i;
        this.helper = evleRenLineFormDisplayHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        EvleRenLineFormDisplayHelper evleRenLineFormDisplayHelper = this.helper;
        switch (kind) {
            case 0:
                evleRenLineFormDisplayHelper.setDialogShown(false);
                return;
            default:
                dialogInterface.dismiss();
                evleRenLineFormDisplayHelper.resetForm();
                evleRenLineFormDisplayHelper.setDialogShown(false);
                return;
        }
    }
}
