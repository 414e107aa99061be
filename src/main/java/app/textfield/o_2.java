package app.textfield;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** material3's SnackbarHost under the name that the merged lambdas call it by, with an explicit composer. */
public final class o_2 {

    private o_2() {
    }

    /** SnackbarHost(hostState, modifier, snackbar); bit 1 of defaults gives modifier its default. */
    public static void q(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer,
                         int changed, int defaults) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, changed, defaults);
    }
}
