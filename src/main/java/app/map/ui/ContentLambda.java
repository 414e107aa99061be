/*
 * Acts as a two-argument callback whose mode picks the body. Mode 0 runs emptyContent and any
 * other mode runs iconContent, and the two shared instances hold modes 0 and 1. Both bodies first
 * test the low two bits of the Number argument.
 */
package app.map.ui;

import H5.G5_2;
import H5.r6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.M0_2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda contentWithGuard;
    public static final ContentLambda contentWithFallback;
    public final int mode;

    public ContentLambda(int n2) {
        this.mode = n2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (this.mode) {
            default:
                return this.iconContent((s0.n_2) object, (Number) object2);
            case 0:
        }
        return this.emptyContent((s0.n_2) object, (Number) object2);
    }

    private final Unit emptyContent(s0.n_2 composer, Number n2) {
        // Goes on only when the low two bits equal 2. For example, 6 & 3 = 2 continues to the G()
        // check, while 5 & 3 = 1 returns Unit at once.
        if ((n2.intValue() & 3) != 2) return Unit.INSTANCE;
        s0.L_2 composerImpl = (s0.L_2) composer;
        boolean bl = composerImpl.G();
        if (!bl) return Unit.INSTANCE;
        composerImpl.Y();
        return Unit.INSTANCE;
    }

    private final Unit iconContent(s0.n_2 composer, Number n2) {
        boolean bl = (n2.intValue() & 3) != 2;
        if (bl) {
            // Taken whenever the low two bits are not 2. The same call repeats below when they are
            // 2 but G() is false, so Y() runs only when both tests pass.
            M0_2.b(G5_2.a(), null, null, r6_2.a(composer, 2131099706), composer, 48, 4);
            return Unit.INSTANCE;
        }
        s0.L_2 composerImpl = (s0.L_2) composer;
        boolean bl2 = composerImpl.G();
        if (!bl2) {
            M0_2.b(G5_2.a(), null, null, r6_2.a(composer, 2131099706), composer, 48, 4);
            return Unit.INSTANCE;
        }
        composerImpl.Y();
        return Unit.INSTANCE;
    }

    static {
        contentWithGuard = new ContentLambda(0);
        contentWithFallback = new ContentLambda(1);
    }
}
