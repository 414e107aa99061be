package s0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose runtime's top-level functions under the name that the merged lambdas call them by. */
public final class i_2 {

    private i_2() {
    }

    /** mutableStateOf(value) with the default (structural equality) policy. */
    public static MutableState B(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** updateChangedFlags(flags). */
    public static int O(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
