/*
 * Click action that steps a shared MutableIntState by one. Variant 0 decrements it and any other
 * variant increments it. Each call reads the current value first, so repeated calls accumulate.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements Function0 {
    public final int variant;
    public final MutableIntState state;

    public CounterAction(MutableIntState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override  /* Function0 */
    public final Object invoke() {
        switch (this.variant){
            case 0:
                {
                    MutableIntState state2 = this.state;
                    // No bounds apply, so the value can drop below zero or wrap past the int
                    // limits.
                    state2.setIntValue(state2.getIntValue() - 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableIntState state2 = this.state;
                    state2.setIntValue(state2.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
