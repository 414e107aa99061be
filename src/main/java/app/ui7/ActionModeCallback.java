/*
 * One-argument callback bound to a MoonPhase, with kind picking the action. Kind 0 runs a block on
 * the view's looper, kinds 1 and 2 refresh the ActionMode's menu or content rectangle, and any
 * other kind dismisses the MoonPhase channel and returns a new AnimationEndCallback.
 */
package app.ui7;

import app.compose.runtime.AssembleSortedContinuation;
import app.uicore.animation.AnimationEndAction;
import app.uicore.animation.AnimationEndCallback;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeCallback implements Function1 {
    public final int kind;
    public final MoonPhase owner;

    public ActionModeCallback(MoonPhase moonPhase, int i) {
        this.kind = i;
        this.owner = moonPhase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MoonPhase moonPhase = this.owner;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // Runs the block directly when already on the view's looper, otherwise posts it.
                Handler handler = moonPhase.view.getHandler();
                // With no handler the left side is null, so the block runs at once only on a
                // thread without a looper; on any other thread the post below is skipped as well,
                // and the block does not run.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                Handler viewHandler = moonPhase.view.getHandler();
                if (viewHandler != null) {
                    viewHandler.post(new AnimationEndAction(5, function0));
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode actionMode = moonPhase.actionMode;
                if (actionMode != null) {
                    // ActionMode.invalidate makes the framework call onPrepareActionMode again, so
                    // the menu is rebuilt; a null mode is skipped.
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode actionMode2 = moonPhase.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            default:
                AssembleSortedContinuation managedChannel = (AssembleSortedContinuation) obj;
                moonPhase.channel.dismiss();
                return new AnimationEndCallback(moonPhase, 6);
        }
    }
}
