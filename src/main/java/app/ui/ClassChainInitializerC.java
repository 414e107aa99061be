/*
 * A singleton pair handler whose static initializer builds a seven-level nested map chain keyed by
 * ChainedType, and whose accept method never completes normally.
 */
package app.ui;

import app.account.AccountHelpers;
import app.handler.Envelope;
import app.handler.PairHandler;

public final class ClassChainInitializerC
implements PairHandler {
    public static final ClassChainInitializerC INSTANCE = new ClassChainInitializerC();

    static {
        Class<ChainedType> class_first = ChainedType.class;
        Class<ChainedType> class_second = ChainedType.class;
        Class<ChainedType> class_third = ChainedType.class;
        Class<ChainedType> class_fourth = ChainedType.class;
        Class<ChainedType> class_fifth = ChainedType.class;
        Class<ChainedType> class_sixth = ChainedType.class;
        // Every class_* local is ChainedType.class. Each level maps it to the level inside, passed
        // through makeUnmodifiableCopy with 2 up to 7 from innermost outward; the innermost value
        // is AccountUpdateContinuation(1), and the finished map is not kept.
        AccountHelpers.toUnmodifiableMap(AccountHelpers.singletonA2Map(ChainedType.class,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_sixth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_fifth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_fourth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_third,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_second,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_first, new AccountUpdateContinuation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Always throws.
        if (object == null) {
            // A second argument that is not an Envelope fails this cast with ClassCastException;
            // otherwise throw null raises NullPointerException.
            Envelope envelope = (Envelope)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
