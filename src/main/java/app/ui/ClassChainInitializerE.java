/*
 * A singleton pair handler that builds a four-level map chain keyed by ChainedType when the class
 * loads, and always throws from accept.
 */
package app.ui;

import app.account.AccountHelpers;
import app.handler.Envelope;
import app.handler.PairHandler;

public final class ClassChainInitializerE
implements PairHandler {
    public static final ClassChainInitializerE INSTANCE = new ClassChainInitializerE();

    static {
        Class<ChainedType> class_first = ChainedType.class;
        Class<ChainedType> class_second = ChainedType.class;
        Class<ChainedType> class_third = ChainedType.class;
        // AccountUpdateContinuation(1) sits innermost, and makeUnmodifiableCopy receives 2, 3 and
        // 4 going outward; nothing keeps the final map.
        AccountHelpers.toUnmodifiableMap(AccountHelpers.singletonA2Map(ChainedType.class,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_third,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_second,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_first, new AccountUpdateContinuation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Always throws.
        if (object == null) {
            // A non-Envelope second argument fails here with ClassCastException; an Envelope or
            // null reaches throw null.
            Envelope envelope = (Envelope)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
