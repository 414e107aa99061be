package G;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Compose foundation's scroll functions (ScrollKt) under the name that the merged lambdas call
 * them by.
 */
public final class A_2 {

    private A_2() {
    }

    /** rememberScrollState(initial = 0). */
    public static ScrollState n(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * verticalScroll(state, enabled); bit 1 of the mask gives enabled its default (true);
     * flingBehavior and reverseScrolling keep the library's defaults.
     */
    public static Modifier r(Modifier modifier, ScrollState state, boolean enabled, int mask) {
        return ScrollKt.verticalScroll(modifier, state, (mask & 2) != 0 || enabled, null, false);
    }
}
