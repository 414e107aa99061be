/*
 * Wraps an action so that running it depends on the enabled flag, with the mode choosing which way
 * the test goes.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final int mode;
    public final boolean enabled;

    public ConditionalAction(int mode, Function0 action, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 is inverted: the action runs only while enabled is false, and a null
                // action is skipped. With enabled true, nothing happens.
                if (!this.enabled) {
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Every other mode runs the action only when enabled is true, and calls it without
                // a null check.
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
