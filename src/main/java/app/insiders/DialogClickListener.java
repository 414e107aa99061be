/*
 * Handles a dialog button click by running a supplied callback, with the integer kind deciding
 * whether the dialog is dismissed first: kinds 0 and 1 dismiss before invoking, and every other
 * kind invokes without dismissing.
 */
package app.insiders;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> action;
    public final int kind;

    public DialogClickListener(int kind, Function0<Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 accepts a null action, because every other branch calls invoke without
        // checking, so callers using those kinds must pass a non-null callback.
        switch (kind) {
            case 0: {
                dialog.dismiss();
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 1: {
                dialog.dismiss();
                action.invoke();
                break;
            }
            case 2: {
                action.invoke();
                break;
            }
            case 3: {
                action.invoke();
                break;
            }
            case 4: {
                action.invoke();
                break;
            }
            default: {
                action.invoke();
            }
        }
    }
}
