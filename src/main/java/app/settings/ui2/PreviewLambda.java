/*
 * Function2 behind the three cached preview lambdas. FIRST, SECOND and THIRD differ only in tag,
 * and every tag runs the same code. Each call casts p1 to n_2 and L_2, then either draws
 * PreviewScreen with 0 or calls Y().
 */
package app.settings.ui2;

import ui.PreviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.L_2;
import s0.n_2;

public final class PreviewLambda implements Function2 {
    public final int $tag;
    /**
     * Shared instances; FirstLambdaHolder, SecondLambdaHolder and ThirdLambdaHolder each wrap one
     * of them.
     */
    public static final PreviewLambda FIRST = new PreviewLambda(0);
    public static final PreviewLambda SECOND = new PreviewLambda(1);
    public static final PreviewLambda THIRD = new PreviewLambda(2);

    public PreviewLambda(int tag) {
        this.$tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$tag) {
            case 0:
                n_2 composer = (n_2) p1;
                // PreviewScreen runs unless p2's low two bits equal 2 and G() returns true.
                // Example: p2 = 3 gives 3 & 3 = 3, so it draws. p2 = 2 gives 2, so G() decides.
                if ((((Number) p2).intValue() & 3) != 2 || !((L_2) composer).G()) {
                    PreviewScreenKt.PreviewScreen(composer, 0);
                } else {
                    ((L_2) composer).Y();
                }
                return Unit.INSTANCE;
            case 1:
                n_2 composer2 = (n_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((L_2) composer2).G()) {
                    PreviewScreenKt.PreviewScreen(composer2, 0);
                } else {
                    ((L_2) composer2).Y();
                }
                return Unit.INSTANCE;
            default:
                n_2 composer3 = (n_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((L_2) composer3).G()) {
                    PreviewScreenKt.PreviewScreen(composer3, 0);
                } else {
                    ((L_2) composer3).Y();
                }
                return Unit.INSTANCE;
        }
    }
}
