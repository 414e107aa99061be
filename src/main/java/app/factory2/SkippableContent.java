/*
 * Two-argument composable body with three shared instances, each wrapped by one of the
 * ContentHolder classes. It emits nothing: it only reads the changed flags and, when their low two
 * bits equal 2 and the composer reports skipping, skips to the end of the current group. All kinds
 * run the same code, so kind does not change behavior.
 */
package app.factory2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas that only skip to the group end when nothing changed.
 */
public final class SkippableContent implements Function2 {
    
    /**
     * Content0, Content1 and Content2 are used by ContentHolder0, ContentHolder1 and
     * ContentHolder2.
     */
    public static final SkippableContent Content0 = new SkippableContent(0);
    public static final SkippableContent Content1 = new SkippableContent(1);
    public static final SkippableContent Content2 = new SkippableContent(2);

    public final int kind;

    public SkippableContent(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                // Example: changed = 6 gives 6 & 3 = 2, so the skip is considered, while changed =
                // 1 or 3 gives 1 or 3 and the check is passed over.
                if ((changedFlags & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
                    // Skipping also needs the composer to report skipping, so the flags alone
                    // never cause a skip.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 comes here, and this branch does the same as the two
            // above.
            default: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
