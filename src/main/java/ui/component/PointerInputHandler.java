/*
 * Pointer-input handler that starts one of two coroutine tasks over the pointer scope and the
 * shared state, chosen by kind.
 */
package ui.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.textfield.r4_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int      kind;
    public final r4_2     state;

    public PointerInputHandler(r4_2 state, int kind) {
        this.kind  = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(c1.z_2 scope, Continuation continuation) {
        // kind 0 runs PointerGestureTask; any other value, not just 1, runs PressureTrend.
        switch (kind) {
            case 0: {
                Object result = c9.B_2.d(new PointerGestureTask(scope, state, null), continuation);
                // If the task suspends, the suspension marker is returned so the caller can resume
                // it later; otherwise completion is reported as Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                Object result = c9.B_2.d(new PressureTrend(scope, state, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}
