/*
 * Fills a composable slot with a Material3 SnackbarHost bound to one SnackbarHostState. When
 * invoked with a composer and a changed-bits int, it either skips its group or calls SnackbarHost
 * with a remembered composable lambda wrapping SlotTextLambda over textStyle. kind, fixed at
 * construction, picks which of four fixed key and number pairs is used.
 */
package app.sections.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SnackbarHostKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SlotContent implements Function2 {

    /**
     * 0, 1 and 2 each select their own branch. Every other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;
    public final SnackbarHostState content;
    public final State textStyle;

    public SlotContent(SnackbarHostState content, State textStyle, int kind) {
        this.kind = kind;
        this.content = content;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        ComposerImpl it;
        switch (this.kind) {
            case 0:
                {
                    // The ComposerImpl cast only runs when (changed & 3) == 2, because &&
                    // short-circuits. With any other value the host renders without that cast.
                    composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // When bits 0-1 of changed equal 2 and the composer is skipping, only skipToGroupEnd() runs and nothing
                    // is emitted. For example, changed 6 may skip, while changed 3 always draws.
                    if ((changed & 3) == 2 && ((it = ((ComposerImpl) composer)).getSkipping())) {
                        it.skipToGroupEnd();
                    } else {
                        // Branches differ only in the fixed key given to rememberComposableLambda and the number
                        // given to SlotTextLambda, so adding a kind needs both.
                        SnackbarHostKt.SnackbarHost(this.content, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2001363769, true, new SlotTextLambda(this.textStyle, 0), composer, 0), composer, 390, 2);
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            case 1:
                {
                    composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && ((it = ((ComposerImpl) composer)).getSkipping())) {
                        it.skipToGroupEnd();
                    } else {
                        SnackbarHostKt.SnackbarHost(this.content, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-218120656, true, new SlotTextLambda(this.textStyle, 1), composer, 0), composer, 390, 2);
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            case 2:
                {
                    composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && ((it = ((ComposerImpl) composer)).getSkipping())) {
                        it.skipToGroupEnd();
                    } else {
                        // Kind 2 passes 3, not 2, to SlotTextLambda, and the default branch passes
                        // 4. The number 2 is never passed from this class.
                        SnackbarHostKt.SnackbarHost(this.content, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1046697864, true, new SlotTextLambda(this.textStyle, 3), composer, 0), composer, 390, 2);
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                {
                    composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && ((it = ((ComposerImpl) composer)).getSkipping())) {
                        it.skipToGroupEnd();
                    } else {
                        SnackbarHostKt.SnackbarHost(this.content, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-517882220, true, new SlotTextLambda(this.textStyle, 4), composer, 0), composer, 390, 2);
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
        }
    }
}
