/*
 * Two shared Function2 instances that, unless the skip check holds, draw either q0_2.a.a with
 * fixed arguments (type 0) or Y3_2.c with an empty string (any other type).
 */
package composeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.Y3_2;
import app.textfield.q0_2;

import s0.L_2;
import s0.n_2;

public final class ContentLambda implements Function2 {

    public static final ContentLambda Default = new ContentLambda(0);

    public static final ContentLambda Alternate = new ContentLambda(1);

    /**
     * 0 picks the q0_2 branch; every other value, including the 1 in Alternate, picks the Y3_2
     * branch.
     */
    public final int type;

    public ContentLambda(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // All arguments are constants, so each call draws the same thing; FlagLambda
                    // calls the same method with 0 and a computed boolean.
                    q0_2.a.a(6, 2, null, composer, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Apart from the empty string and the composer, every argument is a zero, null
                    // or false, followed by the ints 6, 0 and 262142, passed unchanged.
                    Y3_2.c("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
