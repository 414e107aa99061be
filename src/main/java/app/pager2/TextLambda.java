/*
 * Eighteen fixed Function2 singletons, each using its type to pick one piece of content to draw
 * from a composer: a dash line, a separator, a text line from a string id, or a titled pair of
 * strings. Every case first reads changedArg as a Number and checks its low two bits together with
 * the composer's G(). It calls into UiComponents only when that check fails. The instances carry
 * no state beyond type, so one object can be shared by every caller, and TextLambdaCache wraps
 * each one once.
 */
package app.pager2;

import app.camera.ui.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.L_2;
import s0.n_2;

public final class TextLambda implements Function2 {

    /**
     * Constants are built at class initialization and differ only in type; cases 0, 3, 4, 7, 11
     * and 17 all draw the same dash line.
     */
    public static final TextLambda Case0 = new TextLambda(0);

    /**
     * Cases 1, 2, 6 and 14 all draw UiComponents.Separator with 0.
     */
    public static final TextLambda Case1 = new TextLambda(1);

    public static final TextLambda Case2 = new TextLambda(2);

    public static final TextLambda Case3 = new TextLambda(3);

    public static final TextLambda Case4 = new TextLambda(4);

    /**
     * Cases 5, 12, 13, 15 and 16 draw TitledText with two looked-up strings.
     */
    public static final TextLambda Case5 = new TextLambda(5);

    public static final TextLambda Case6 = new TextLambda(6);

    public static final TextLambda Case7 = new TextLambda(7);

    /**
     * Cases 8, 9 and 10 draw a single TextLine from a string id.
     */
    public static final TextLambda Case8 = new TextLambda(8);

    public static final TextLambda Case9 = new TextLambda(9);

    public static final TextLambda Case10 = new TextLambda(10);

    public static final TextLambda Case11 = new TextLambda(11);

    public static final TextLambda Case12 = new TextLambda(12);

    public static final TextLambda Case13 = new TextLambda(13);

    public static final TextLambda Case14 = new TextLambda(14);

    public static final TextLambda Case15 = new TextLambda(15);

    public static final TextLambda Case16 = new TextLambda(16);

    public static final TextLambda Case17 = new TextLambda(17);

    /**
     * Selects the branch in invoke; values above 17 or below 0 are not rejected and fall to the
     * default dash branch, the same as Case17.
     */
    public final int type;

    /**
     * Public, so callers can create more instances; new TextLambda(17) behaves exactly like
     * Case17.
     */
    public TextLambda(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                // Unlike the Integer casts in sibling classes, any Number is accepted here; a null
                // changedArg throws NullPointerException.
                int changed = ((Number) changedArg).intValue();
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Worked check: changed 2 or 6 gives (changed & 3) == 2 and skips only if G()
                    // is true; changed 0, 1 or 3 always draws. The trailing 54 and 0 go to
                    // TextLine unchanged.
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                // Every branch returns Unit.INSTANCE, whether it skipped or drew.
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Separator gets only the composer and 0; cases 2, 6 and 14 repeat this call
                    // exactly.
                    UiComponents.Separator(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    UiComponents.Separator(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Same dash call as case 0, with identical arguments.
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Cases 3, 4, 7 and 11 are separate copies of case 0, so editing one dash
                    // branch leaves the others as they were.
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // strings(composer) is called once per string, so the two ids are looked up
                    // separately; this case pairs 2131952976 with 2131952974 and passes 0 and 4.
                    UiComponents.TitledText(UiComponents.strings(composer).getString(2131952976), UiComponents.strings(composer).getString(2131952974), false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Identical to cases 1 and 2.
                    UiComponents.Separator(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Passes 0 and 2 as the trailing ints, whereas case 9 below passes 48 and 0
                    // with a different string id.
                    UiComponents.TextLine(UiComponents.strings(composer).getString(2131952980), false, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    UiComponents.TextLine(UiComponents.strings(composer).getString(2131952981), false, composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Same trailing ints as case 8, with another string id.
                    UiComponents.TextLine(UiComponents.strings(composer).getString(2131952947), false, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Shares its second string id with case 5 but passes 384 and 0 instead of 0
                    // and 4.
                    UiComponents.TitledText(UiComponents.strings(composer).getString(2131952977), UiComponents.strings(composer).getString(2131952974), false, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // The trailing 0 and 4 match cases 5 and 15.
                    UiComponents.TitledText(UiComponents.strings(composer).getString(2131952953), UiComponents.strings(composer).getString(2131952958), false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    UiComponents.Separator(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // The second id here differs from the one in cases 5 and 12.
                    UiComponents.TitledText(UiComponents.strings(composer).getString(2131952951), UiComponents.strings(composer).getString(2131952975), false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // The trailing 384 and 0 match case 12.
                    UiComponents.TitledText(UiComponents.strings(composer).getString(2131952954), UiComponents.strings(composer).getString(2131952957), false, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && ((L_2) composer).G()) {
                    ((L_2) composer).Y();
                } else {
                    // Reached by Case17 and by any type outside 0 to 16; draws the same dash line
                    // as case 0.
                    UiComponents.TextLine("—", false, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
