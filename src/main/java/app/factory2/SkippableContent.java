package app.factory2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas that only skip to the group end when nothing changed.
 */
public final class SkippableContent implements Function2 {
    
    /**
     * Three separate instances, one per ContentHolder, all with the same behaviour.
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
                s0.n_2 currentComposer = (s0.n_2) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2) {
                    s0.L_2 composerImpl = (s0.L_2) currentComposer;
                    if (composerImpl.G()) {
                        composerImpl.Y();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 currentComposer = (s0.n_2) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2) {
                    s0.L_2 composerImpl = (s0.L_2) currentComposer;
                    if (composerImpl.G()) {
                        composerImpl.Y();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                s0.n_2 currentComposer = (s0.n_2) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2) {
                    s0.L_2 composerImpl = (s0.L_2) currentComposer;
                    if (composerImpl.G()) {
                        composerImpl.Y();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
