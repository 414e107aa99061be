/*
 * Draws one stored string at a stored long size through one of two text composables, picked by
 * kind. Both branches use the heading styles and the font from z_2.j. The default branch also
 * passes FontSizeUnits.sp(14) and different flag constants.
 */
package app.ui.compose;

import app.settings.ui.FontSizeUnits;

import app.theme.TextStyles;

import j0.E2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.Y3_2;

import s0.L_2;

import app.font.z_2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final long size;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        switch (this.kind) {
            case 0: {
                s0.n_2 composer = (s0.n_2) composerValue;
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) != 2 || !((L_2) composer).G()) {
                    E2_2.b(this.text, null, this.size, 0L, null, z_2.j, TextStyles.headingStyles, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120730);
                    break;
                } else {
                    ((L_2) composer).Y();
                    break;
                }
            }
            default: {
                s0.n_2 composer = (s0.n_2) composerValue;
                // Uses the same skip test as kind 0: when changed & 3 equals 2 and G() returns
                // true, Y() runs instead of drawing. For example, changed 6 gives 6 & 3 = 2.
                if ((((Number) changed).intValue() & 3) != 2 || !((L_2) composer).G()) {
                    Y3_2.c(this.text, null, this.size, FontSizeUnits.sp(14), null, z_2.j, TextStyles.headingStyles, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 14180352, 24960, 241450);
                    break;
                } else {
                    ((L_2) composer).Y();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Any kind other than 0 selects the default branch in invoke.
     */
    public TextLambda(int kind, String text, long size) {
        this.kind = kind;
        this.text = text;
        this.size = size;
    }
}
