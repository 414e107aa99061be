package L;

import f9.g0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class j_2 {
    // Buffers up to 16 events, dropping the oldest when full.
    public final g0_2 a = f9.n_2.b(0, 16, e9.a_2.DROP_OLDEST, 1);

    /**
     * Returns the suspended marker unchanged so the caller suspends. Any other result becomes
     * Unit.
     */
    public final Object a(i_2 event, Continuation continuation) {
        Object emit = this.a.emit(event, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final void b(i_2 event) {
        this.a.a(event);
    }
}
