/*
 * A singleton pair handler that builds a two-level map chain keyed by ChainedType when the class
 * loads, and always throws from accept.
 */
package app.ui;

import app.account.AccountHelpers;
import app.handler.Envelope;
import app.handler.PairHandler;

public final class ClassChainInitializerG
implements PairHandler {
    public static final ClassChainInitializerG INSTANCE = new ClassChainInitializerG();

    static {
        Class<ChainedType> class_first = ChainedType.class;
        // The inner map holds AccountUpdateContinuation(1) and goes through makeUnmodifiableCopy
        // with 2; the outer result is discarded.
        AccountHelpers.toUnmodifiableMap(AccountHelpers.singletonA2Map(ChainedType.class,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_first, new AccountUpdateContinuation(1)), 2)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Always throws.
        if (object == null) {
            Envelope envelope = (Envelope)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
