/*
 * Node whose T writes an entry under SemanticsKeys.key and then hands the store to callback; W0
 * overwrites that same key.
 */
package ui.component;

import i1.J0_2;

import kotlin.jvm.functions.Function1;

public final class CallbackModifierNode extends I0.r_2 implements J0_2 {
    public Function1 callback;

    @Override
    public final void T(q1.B_2 store) {
        i1.o_2.s(this, SemanticsKeys.key, new U.g_2(store, 2));
        this.callback.invoke(store);
    }

    @Override
    public final void W0() {
        i1.o_2.s(this, SemanticsKeys.key, new kotlin.time.a_2(23));
    }
}
