/*
 * A singleton pair handler that builds a three-level map chain keyed by ChainedType when the class
 * loads, and always throws from accept.
 */
package app.ui;

import app.account.AccountHelpers;
import app.handler.Envelope;
import app.handler.PairHandler;

public final class ClassChainInitializerB
implements PairHandler {
    public static final ClassChainInitializerB INSTANCE = new ClassChainInitializerB();

    static {
        Class<ChainedType> class_first = ChainedType.class;
        Class<ChainedType> class_second = ChainedType.class;
        // AccountUpdateContinuation(1) sits innermost, and makeUnmodifiableCopy is given 2 then 3
        // going outward; the result is discarded.
        AccountHelpers.toUnmodifiableMap(AccountHelpers.singletonA2Map(ChainedType.class,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_second,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_first, new AccountUpdateContinuation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Always throws.
        if (object == null) {
            // Casting a non-Envelope throws ClassCastException before throw null is reached.
            Envelope envelope = (Envelope)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
