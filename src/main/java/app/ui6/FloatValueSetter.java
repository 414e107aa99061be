/*
 * Turns a one-argument callback into a write on floatState: the incoming value is cast to Float,
 * unboxed and passed to k. All three kind branches do the same thing.
 */
package app.ui6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s0.l0;

public final class FloatValueSetter implements Function1 {
    public final int kind;
    public final l0 floatState;

    public FloatValueSetter(l0 floatState, int kind) {
        this.kind = kind;
        this.floatState = floatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A null value throws NullPointerException on unboxing, and a value that is not a
                // Float throws ClassCastException, so k is never reached in either case.
                this.floatState.k(((Float) value).floatValue());
                return Unit.INSTANCE;
            case 1:
                this.floatState.k(((Float) value).floatValue());
                return Unit.INSTANCE;
            default:
                this.floatState.k(((Float) value).floatValue());
                return Unit.INSTANCE;
        }
    }
}
