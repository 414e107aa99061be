/*
 * Supplies a value read through the holder's field a on each invoke: mode 0 returns a.d() and any
 * other mode returns a.g.f(). Nothing is cached, so every call reads again.
 */
package app.map.ui;

import kotlin.jvm.functions.Function0;

public final class DelegateAction implements Function0 {
    public final app.textfield.J_2 holder;
    public final int mode;

    public DelegateAction(app.textfield.J_2 state, int n2) {
        this.mode = n2;
        this.holder = state;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            default:
                return this.nestedStateValue();
            case 0:
        }
        return this.stateValue();
    }

    private final Object stateValue() {
        return this.holder.a.d();
    }

    private final Object nestedStateValue() {
        return this.holder.a.g.f();
    }
}
