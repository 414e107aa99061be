/*
 * Draws an icon whose image follows the current PlaybackState held in iconState. When invoked with
 * a composer and a changed value, it either skips drawing or picks a drawable resource id by the
 * state's ordinal. In the drawing case it loads that id through PainterResourceKt and passes the
 * painter to A_2.c with a modifier from N0_2.q(p.d, 20). Both kind branches are identical.
 */
package app.ui6;

import G.A_2;
import I0.p;
import I0.s_2;
import N.N0_2;
import app.camera.ui.PainterResourceKt;
import g1.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.L_2;
import s0.n_2;
import s0.p0_2;

public final class IconContentBlock implements Function2 {
    public final int kind;
    public final p0_2 iconState;

    public IconContentBlock(p0_2 iconState, int kind) {
        this.kind = kind;
        this.iconState = iconState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int iconRes = 0;
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerObj;
                // Drawing happens unless the low two bits of changed equal 2 and composer G() is
                // true, and G() is only called when those bits equal 2. For example, changed 6
                // gives 6 & 3 = 2, so G() decides, while changed 3 gives 3 and always draws.
                if ((((Number) changedObj).intValue() & 3) != 2 || !((L_2) composer).G()) {
                    s_2 iconModifier = N0_2.q(p.d, 20);
                    // Ordinals 0 and 1 each map to their own resource id. Every other ordinal
                    // falls into the default id, so any further PlaybackState constant shows that
                    // same icon.
                    switch (((PlaybackState) this.iconState.getValue()).ordinal()) {
                        case 0:
                            iconRes = 2131231237;
                            break;
                        case 1:
                            iconRes = 2131231232;
                            break;
                        default:
                            iconRes = 2131231249;
                            break;
                    }
                    A_2.c(PainterResourceKt.loadPainterResource(iconRes, composer, 0), null, iconModifier, null, l_2.a, 0.0f, null, composer, 25016, 104);
                    break;
                } else {
                    ((L_2) composer).Y();
                    break;
                }
            }
            default: {
                n_2 composer = (n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((L_2) composer).G()) {
                    s_2 iconModifier = N0_2.q(p.d, 20);
                    switch (((PlaybackState) this.iconState.getValue()).ordinal()) {
                        case 0:
                            iconRes = 2131231237;
                            break;
                        case 1:
                            iconRes = 2131231232;
                            break;
                        default:
                            iconRes = 2131231249;
                            break;
                    }
                    A_2.c(PainterResourceKt.loadPainterResource(iconRes, composer, 0), null, iconModifier, null, l_2.a, 0.0f, null, composer, 25016, 104);
                    break;
                } else {
                    ((L_2) composer).Y();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
