package app.profile.communications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.L_2;
import s0.n_2;

/**
 * A stateless shared lambda that composes nothing and always returns Unit.
 */
public final class ComposeNoopLambda implements Function2 {

    public static final ComposeNoopLambda INSTANCE = new ComposeNoopLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        // Only the low two bits of p2 are tested. For example, 6 & 3 is 2.
        if ((((Number) p2).intValue() & 3) == 2) {
            L_2 composerImpl = (L_2) composer;
            if (composerImpl.G()) {
                composerImpl.Y();
            }
        }
        return Unit.INSTANCE;

    }
}
