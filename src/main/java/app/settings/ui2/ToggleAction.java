package app.settings.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s0.g0_2;
import s0.m0_2;

/**
 * The constructors differ by parameter types. (Function2, m0_2, int) gives tag 0, and (m0_2, int,
 * g0_2) gives tag 1.
 */
public final class ToggleAction implements Function0 {
    public final int $tag;
    public final m0_2 state;
    public final int value;
    public final Object target;

    public ToggleAction(Function2 callback, m0_2 state, int value) {
        this.$tag = 0;
        this.target = callback;
        this.state = state;
        this.value = value;
    }

    public ToggleAction(m0_2 state, int value, g0_2 mutableState) {
        this.$tag = 1;
        this.state = state;
        this.value = value;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                Function2 function2 = (Function2) this.target;
                m0_2 intState = this.state;
                // The value is boxed so it can be passed to Function2.invoke.
                Integer integer = this.value;
                function2.invoke(intState, integer);

                break;
            default:
                // reset to 0 while the flag state is set, otherwise toggle between value and -1
                if (((Boolean) ((g0_2) this.target).getValue()).booleanValue()) {
                    this.state.k(0);
                } else {
                    m0_2 intState2 = this.state;
                    int curVal = intState2.j();
                    // Example with value 3: j() returning 5 leads to k(3), and j() returning 3
                    // leads to k(-1).
                    if (curVal == this.value) {
                        intState2.k(-1);
                    } else {
                        int i = this.value;
                        intState2.k(i);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
