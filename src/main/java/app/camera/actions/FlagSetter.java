/*
 * Writes a Boolean `MutableState` when invoked, with the constructor's mode fixing which write
 * happens. Modes 0, 2, 4, 7, 26 and 28 toggle the value. Modes 8, 13, 14, 15, 16 and 22 set it to
 * true. Every other mode, including any value below 0 or above 28, sets it to false.
 */
package app.camera.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FlagSetter implements Function0 {

    /**
     * Fixed at construction, so a given instance performs the same kind of write on every call.
     */
    public final int mode;

    /**
     * This must hold a non-null `Boolean`, because the toggle branches cast and unbox
     * `getValue()`; anything else throws there. The set-only branches never read it.
     */
    public final MutableState state;

    public FlagSetter(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    // Depending on the mode, the flag is toggled, set or cleared.
    @Override
    public final Object invoke() {
        // This shared false constant is used by most clearing branches and as the "else" of each
        // toggle.
        Boolean bool = Boolean.FALSE;
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;
                // XOR with true negates: a current true yields false, and a current false yields
                // true, which is boxed back as `Boolean.TRUE` or the `bool` constant.
                mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(((Boolean) mutableState2.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(((Boolean) mutableState3.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(((Boolean) mutableState4.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            case 8:
                // This sets true whatever the current value, so repeated calls leave the state at
                // true.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(((Boolean) mutableState5.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            case 27:
                // Writing `Boolean.FALSE` directly has the same effect as the `bool` constant used
                // elsewhere.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                MutableState mutableState6 = this.state;
                // Mode 28 is the last explicit toggle; two calls in a row restore the original
                // value.
                mutableState6.setValue(((Boolean) mutableState6.getValue()).booleanValue() ^ true ? Boolean.TRUE : bool);
                return Unit.INSTANCE;
            // Every mode not listed above clears the flag, so an out-of-range mode behaves like a
            // clearing mode rather than failing.
            default:
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
