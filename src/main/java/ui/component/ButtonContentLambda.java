/*
 * Captures the settings of one button-like element and, when invoked with a composer, replays them
 * into StateBinding.bindButtonContent. The fields are final, so every call passes the same eleven
 * values and repeated invocations make the same binding request.
 */
package ui.component;

import E.r0_2;
import E.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.T3_2;

public final class ButtonContentLambda implements Function2 {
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
    /**
     * Extra int passed on every call; invoke sets its lowest bit before handing it through
     * s0.i_2.O, so flags 4 arrives as O(5).
     */
    public final int               flags;

    public ButtonContentLambda(r0_2 colors, T3_2 typography, boolean enabled, boolean checked, boolean pressed, boolean focused, v0_2 border, t1.N_2 startContent, t1.N_2 endContent, C0.w_2 state, int flags) {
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
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The second argument is ignored; the composer must be an s0.n_2 or the cast throws
        // ClassCastException.
        StateBinding.bindButtonContent(colors, typography, enabled, checked, pressed, focused, border, startContent, endContent, state, (s0.n_2) composer, s0.i_2.O(flags | 1));
        return Unit.INSTANCE;
    }
}
