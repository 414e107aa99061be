/*
 * Draws q0_2.a.a with a single boolean formed from two stored flags, and skips when the change
 * bits and the composer allow it.
 */
package composeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.q0_2;

import s0.L_2;
import s0.n_2;

public final class FlagLambda implements Function2 {

    public final boolean enabled;
    public final boolean visible;

    public FlagLambda(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((((Number) changedArg).intValue() & 3) == 2 && ((L_2) composer).G()) {
            ((L_2) composer).Y();
        } else {
            // Both flags must be true: enabled true with visible false gives false; the other
            // arguments stay fixed at 0, 2 and null.
            q0_2.a.a(0, 2, null, composer, this.enabled && this.visible);
        }
        return Unit.INSTANCE;
    }
}
