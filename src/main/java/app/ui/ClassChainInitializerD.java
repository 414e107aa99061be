/*
 * A singleton pair handler whose static initializer builds an eleven-level map chain keyed by
 * ChainedType, copies it, and then builds a separate one-level map. Its accept method never
 * returns normally.
 */
package app.ui;

import app.account.AccountHelpers;
import app.handler.Envelope;
import app.handler.PairHandler;

import java.util.Collections;
import java.util.HashMap;

public final class ClassChainInitializerD
implements PairHandler {
    public static final ClassChainInitializerD INSTANCE = new ClassChainInitializerD();

    static {
        Class<ChainedType> class_first = ChainedType.class;
        Class<ChainedType> class_second = ChainedType.class;
        Class<ChainedType> class_third = ChainedType.class;
        Class<ChainedType> class_fourth = ChainedType.class;
        Class<ChainedType> class_fifth = ChainedType.class;
        Class<ChainedType> class_sixth = ChainedType.class;
        Class<ChainedType> class_seventh = ChainedType.class;
        Class<ChainedType> class_eighth = ChainedType.class;
        Class<ChainedType> class_ninth = ChainedType.class;
        Class<ChainedType> class_tenth = ChainedType.class;
        // The innermost value is AccountUpdateContinuation(1), and each outer level is passed
        // through makeUnmodifiableCopy with 2 up to 11; every class_* local is ChainedType.class.
        HashMap map = AccountHelpers.singletonA2Map(ChainedType.class,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_tenth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_ninth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_eighth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_seventh,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_sixth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_fifth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_fourth,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_third,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_second,
                AccountHelpers.makeUnmodifiableCopy(AccountHelpers.singletonA2Map(class_first, new AccountUpdateContinuation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // The chain is copied into a new HashMap and wrapped as an unmodifiable view, which is
        // then dropped.
        Collections.unmodifiableMap(new HashMap<>(map));
        // A separate single-entry map holding AccountUpdateContinuation(12) is built and is not
        // kept either.
        AccountHelpers.toUnmodifiableMap(AccountHelpers.singletonA2Map(ChainedType.class, new AccountUpdateContinuation(12)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Always throws.
        if (object == null) {
            // With a null first argument, a second argument that is not an Envelope fails the cast
            // with ClassCastException; otherwise throw null raises NullPointerException.
            Envelope envelope = (Envelope)object2;
            throw null;
        }
        // Any non-null first argument gets a ClassCastException.
        throw new ClassCastException();
    }
}
