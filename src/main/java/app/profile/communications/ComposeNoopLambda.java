/*
 * Shared Compose function that draws nothing and always returns Unit.
 */
package app.profile.communications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

public final class ComposeNoopLambda implements Function2 {

    public static final ComposeNoopLambda INSTANCE = new ComposeNoopLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Example: p2 = 6 gives 6 & 3 = 2, so getSkipping() is checked. p2 = 1 gives 1, so nothing
        // is called.
        if ((((Number) p2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;

    }
}
