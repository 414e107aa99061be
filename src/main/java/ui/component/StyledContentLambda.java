/*
 * Same captured button settings as ButtonContentLambda, but invoke first asks the composer whether
 * to run and otherwise skips, always passing 0 as the final argument.
 */
package ui.component;

import E.r0_2;
import E.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.T3_2;

public final class StyledContentLambda implements Function2 {
    public final r0_2              colors;
    public final T3_2              typography;
    public final boolean           enabled;
    public final boolean           checked;
    public final boolean           pressed;
    public final boolean           focused;
    public final v0_2              border;
    public final t1.N_2            startContent;
    public final t1.N_2            endContent;
    public final C0.w_2            state;

    public StyledContentLambda(r0_2 colors, T3_2 typography, boolean enabled, boolean checked, boolean pressed, boolean focused, v0_2 border, t1.N_2 startContent, t1.N_2 endContent, C0.w_2 state) {
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.checked = checked;
        this.pressed = pressed;
        this.focused = focused;
        this.border = border;
        this.startContent = startContent;
        this.endContent = endContent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The second argument must be an Integer; null or another type throws on the cast or
        // unboxing.
        int val = (Integer) i;
        // Bit 0 and the check (val & 3) != 2 go to V; for example, val 2 gives V(0, false) and val
        // 3 gives V(1, true). When V returns false, Y() is called instead of binding.
        if (((s0.L_2) composer).V(val & 1, (val & 3) != 2)) {
            StateBinding.bindButtonContent(colors, typography, enabled, checked, pressed, focused, border, startContent, endContent, state, (s0.n_2) composer, 0);
            return Unit.INSTANCE;
        }
        ((s0.L_2) composer).Y();
        return Unit.INSTANCE;
    }
}
