/*
 * Runs a stored action together with an update to a stored boolean state, and classId chooses the
 * variant. Most variants clear the flag first. Variant 5 runs the action only while the flag is
 * true, 6 leaves the clearing to AlertSettings.setAlerts, 7 sets the flag after the action, and
 * any other id sets it before.
 */
package app.ui.compose;

import app.ui.AlertSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DismissCallback implements Function0 {
    public final int classId;
    public final Function0 action;
    public final MutableState visibleState;

    public DismissCallback(Function0 action, MutableState visibleState, int classId) {
        this.classId = classId;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Because the state is set before the action runs, the action already sees false
                // if it reads this state.
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                // getValue is cast to Boolean and unboxed, so the state must hold a non-null
                // Boolean here; otherwise ClassCastException or NullPointerException is thrown.
                if ((Boolean) this.visibleState.getValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                AlertSettings.setAlerts(this.visibleState, false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same fields as the first constructor, but with the two references swapped in the
     * parameter list so that calls may pass the state first.
     */
    public DismissCallback(MutableState visibleState, Function0 action, int classId) {
        this.classId = classId;
        this.visibleState = visibleState;
        this.action = action;
    }
}
