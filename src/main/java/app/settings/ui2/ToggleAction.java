package app.settings.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

/**
 * The constructors differ by parameter types. (Function2, MutableIntState, int) gives tag 0, and (MutableIntState, int,
 * MutableState) gives tag 1.
 */
public final class ToggleAction implements Function0 {
    public final int $tag;
    public final MutableIntState state;
    public final int value;
    public final Object target;

    public ToggleAction(Function2 callback, MutableIntState state, int value) {
        this.$tag = 0;
        this.target = callback;
        this.state = state;
        this.value = value;
    }

    public ToggleAction(MutableIntState state, int value, MutableState mutableState) {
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
                MutableIntState intState = this.state;
                // The value is boxed so it can be passed to Function2.invoke.
                Integer integer = this.value;
                function2.invoke(intState, integer);

                break;
            default:
                // reset to 0 while the flag state is set, otherwise toggle between value and -1
                if (((Boolean) ((MutableState) this.target).getValue()).booleanValue()) {
                    this.state.setIntValue(0);
                } else {
                    MutableIntState intState2 = this.state;
                    int curVal = intState2.getIntValue();
                    // Example with value 3: a current value of 5 leads to 3, and a current value of 3
                    // leads to -1.
                    if (curVal == this.value) {
                        intState2.setIntValue(-1);
                    } else {
                        int i = this.value;
                        intState2.setIntValue(i);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
