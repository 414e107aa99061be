/*
 * Acts on an index. In mode 0 it toggles a shared int state between that index and -1; in any
 * other mode it reports the index to a Function1.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final Object target;
    public final int index;

    public ToggleAction(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int intValue = ((MutableIntState) this.target).getValue();
                int index = this.index;
                // With state 3 and index 3, the state becomes -1. With state -1 or any other
                // value, it becomes 3, so a second call with the same index clears it again.
                if (intValue == index) {
                    ((MutableIntState) this.target).setValue(-1);
                    return Unit.INSTANCE;
                }
                ((MutableIntState) this.target).setValue(index);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
