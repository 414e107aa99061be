/*
 * Callback over one shared state object, where kind selects a single read or write: cases 0 to 28
 * are explicit and any other value takes the default. Writes set the state to false or true or
 * flip a stored boolean and return Unit; reads return the value, an object built from it such as a
 * SyncHandler or CallbackAdapter, the result of a stored function, or what i_2.B returns for the
 * state. Each read casts the stored value, so it must have the type that kind expects.
 */
package app.camera.tasks;

import app.ui.GroupSelectorKt;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import M.a_2;
import R.G_2;
import app.sync.SyncHandler;
import app.callbacks3.CallbackAdapter;
import g1.A_2;
import s0.g0_2;
import s0.g1_2;
import s0.i_2;

public final class StateAction implements Function0 {
    public final int kind;
    /**
     * Typed as g0_2 but also read as g1_2 in case 8; each case casts its value to Boolean,
     * Function1, Function0, A_2 or List as that kind needs.
     */
    public final g0_2 state;

    public StateAction(g0_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3, 6, 11 to 13, 15 to 17, 25 and default all just set the state to
                // false; they differ only in kind number.
                Boolean bool_false = Boolean.FALSE;
                this.state.setValue(bool_false);
                return Unit.INSTANCE;
            case 1:
                Boolean bool_false2 = Boolean.FALSE;
                this.state.setValue(bool_false2);
                return Unit.INSTANCE;
            case 2:
                // The current Function1 is read now and handed to a new SyncHandler, so each
                // invoke() returns a fresh wrapper; case 4 does the same with CallbackAdapter.
                return new SyncHandler((Function1) this.state.getValue());
            case 3:
                Boolean bool_false3 = Boolean.FALSE;
                this.state.setValue(bool_false3);
                return Unit.INSTANCE;
            case 4:
                return new CallbackAdapter((Function1) this.state.getValue());
            case 5:
                g0_2 mutableState = this.state;
                // Flips the stored boolean by XOR with true, for example false becomes true; a
                // null value would throw on unboxing.
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                Boolean bool_false4 = Boolean.FALSE;
                this.state.setValue(bool_false4);
                return Unit.INSTANCE;
            case 7:
                // Invokes the stored Function0 and casts its result to G_2.
                return (G_2) ((Function0) this.state.getValue()).invoke();
            case 8:
                g1_2 mutableState2 = this.state;
                // The only case that checks the state itself for null, returning null instead of
                // throwing when no state was given.
                return mutableState2 != null ? (List) mutableState2.getValue() : null;
            case 9:
                // The value is unboxed and the result discarded, so a null stored value throws
                // here instead of being returned.
                Boolean bool2 = (Boolean) this.state.getValue();
                bool2.booleanValue();
                return bool2;
            case 10:
                Boolean bool_true = Boolean.TRUE;
                this.state.setValue(bool_true);
                return Unit.INSTANCE;
            case 11:
                Boolean bool_false5 = Boolean.FALSE;
                this.state.setValue(bool_false5);
                return Unit.INSTANCE;
            case 12:
                Boolean bool_false6 = Boolean.FALSE;
                this.state.setValue(bool_false6);
                return Unit.INSTANCE;
            case 13:
                Boolean bool_false7 = Boolean.FALSE;
                this.state.setValue(bool_false7);
                return Unit.INSTANCE;
            case 14:
                Boolean bool_true2 = Boolean.TRUE;
                this.state.setValue(bool_true2);
                return Unit.INSTANCE;
            case 15:
                Boolean bool_false8 = Boolean.FALSE;
                this.state.setValue(bool_false8);
                return Unit.INSTANCE;
            case 16:
                Boolean bool_false9 = Boolean.FALSE;
                this.state.setValue(bool_false9);
                return Unit.INSTANCE;
            case 17:
                Boolean bool_false10 = Boolean.FALSE;
                this.state.setValue(bool_false10);
                return Unit.INSTANCE;
            case 18:
                g0_2 mutableState3 = this.state;
                // Toggles through GroupSelectorKt's accessors rather than calling setValue
                // directly.
                GroupSelectorKt.setExpanded(mutableState3, !GroupSelectorKt.getExpanded(mutableState3));
                return Unit.INSTANCE;
            case 19:
                GroupSelectorKt.setExpanded(this.state, false);
                return Unit.INSTANCE;
            case 20:
                g0_2 mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 21:
                A_2 value = (A_2) this.state.getValue();
                // If a_2.d returns, KotlinNothingValueException is thrown, so this kind never
                // returns null; cases 22 and 28 follow the same rule.
                if (value == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            case 22:
                A_2 value2 = (A_2) this.state.getValue();
                if (value2 == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value2;
            case 23:
                // Kinds 23 and 24 pass the state itself, not its value, to i_2.B and return its
                // result.
                return i_2.B(this.state);
            case 24:
                return i_2.B(this.state);
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                g0_2 mutableState5 = this.state;
                // Same flip as kinds 5 and 20, written with ! instead of XOR.
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                g0_2 mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 28:
                A_2 value3 = (A_2) this.state.getValue();
                if (value3 == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value3;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
