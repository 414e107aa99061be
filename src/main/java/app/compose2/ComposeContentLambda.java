/*
 * Function2 with two behaviours chosen by kind. Kind 0 is an empty composable body that only
 * applies the skip check. Kind 1 reads the current InsetsHolder inside a replace group and returns
 * its insets. CONTENT and THEME are the shared instances of each kind.
 */
package app.compose2;

import app.compose.layout.InsetsHolder;
import app.compose.layout.AlignmentModifiers;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {

    public static final ComposeContentLambda CONTENT = new ComposeContentLambda(0);

    public static final ComposeContentLambda THEME = new ComposeContentLambda(1);

    public final int kind;

    public ComposeContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Nothing is emitted in either case; skipping only ends the group early.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer composerImpl = composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    Composer composerImpl = composer;
                    // The replace group wraps the lookup so its slots stay apart from the
                    // caller's.
                    composerImpl.startReplaceGroup(-1991040957);
                    WeakHashMap viewMap = InsetsHolder.viewMap;
                    InsetsHolder holder = AlignmentModifiers.current(composerImpl);
                    composerImpl.endReplaceGroup();
                    return holder.insets;
                }
        }
    }
}
