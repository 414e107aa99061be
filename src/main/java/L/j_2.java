/*
 * Wraps one shared flow of Interaction events and offers a suspending and a non-suspending way to
 * emit into it.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class j_2 {
    // Buffers up to 16 events, dropping the oldest when full.
    public final MutableSharedFlow a = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /**
     * Returns the suspension marker unchanged so the caller's coroutine suspends, and Unit
     * otherwise.
     */
    public final Object a(Interaction event, Continuation continuation) {
        Object emit = this.a.emit(event, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    /**
     * With DROP_OLDEST, tryEmit never fails on a full buffer, so its result is ignored.
     */
    public final void b(Interaction event) {
        this.a.tryEmit(event);
    }
}
