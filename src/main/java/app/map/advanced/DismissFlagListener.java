/*
 * Dialog button listener for an EvleRenShapeFormDisplayHelper whose action is chosen by kind, not
 * by the clicked button index. Kind 0 only clears the helper's dialogShown flag; any other kind
 * dismisses the dialog and resets the form before clearing the flag.
 */
package app.map.advanced;

import android.content.DialogInterface;

public final class DismissFlagListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EvleRenShapeFormDisplayHelper helper;

    public DismissFlagListener(EvleRenShapeFormDisplayHelper evleRenShapeFormDisplayHelper, int i) {
        this.kind = i;
        this.helper = evleRenShapeFormDisplayHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        EvleRenShapeFormDisplayHelper evleRenShapeFormDisplayHelper = this.helper;
        switch (kind) {
            case 0:
                evleRenShapeFormDisplayHelper.dialogShown = false;
                return;
            default:
                dialogInterface.dismiss();
                evleRenShapeFormDisplayHelper.resetForm();
                evleRenShapeFormDisplayHelper.dialogShown = false;
                return;
        }
    }
}
