/*
 * Stores the arguments of one of three composable calls so that each call can be made later, when
 * invoke receives a composer. Each constructor fixes kind and packs its arguments into shared,
 * loosely typed fields. invoke switches on kind, casts the fields back to the types that
 * constructor stored, and forwards them with a changed value derived from one of the int fields.
 * The casts only succeed when the branch taken matches the constructor that set kind.
 */
package app.ui6;

import I0.s_2;
import L.j_2;
import P0.Q_2;
import androidx.media3.exoplayer.C_2;
import app.camera.alerts.PlayerUi;
import app.locale.StringProvider;
import app.logging.Logger2;
import app.ui.ConfirmDialog;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.J0_2;
import app.textfield.o_2;

import s0.i_2;
import s0.n_2;

public final class ParamForwarder implements Function2 {
    public final int kind;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean enabled;
    public final int firstInt;
    public final Object thirdValue;
    public final Function0 firstCallback;
    public final Function secondCallback;
    public final Object fourthValue;
    public final int lastInt;

    /**
     * Sets kind 1. The player, logger and Integer go to firstValue, secondValue and thirdValue,
     * and the Function1 goes to fourthValue.
     */
    public ParamForwarder(C_2 player, Logger2 logger, boolean enabled, int firstInt, Integer thirdValue, Function0 firstCallback, Function0 secondCallback, Function1 fourthValue, int lastInt) {
        this.kind = 1;
        this.firstValue = player;
        this.secondValue = logger;
        this.enabled = enabled;
        this.firstInt = firstInt;
        this.thirdValue = thirdValue;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fourthValue = fourthValue;
        this.lastInt = lastInt;
    }

    /**
     * Sets kind 0. The three strings fill firstValue through thirdValue, and the StringProvider
     * goes to fourthValue.
     */
    public ParamForwarder(String firstText, String secondText, String thirdText, StringProvider stringProvider, boolean enabled, Function0 firstCallback, Function0 secondCallback, int firstInt, int lastInt) {
        this.kind = 0;
        this.firstValue = firstText;
        this.secondValue = secondText;
        this.thirdValue = thirdText;
        this.fourthValue = stringProvider;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstInt = firstInt;
        this.lastInt = lastInt;
    }

    /**
     * Sets kind 2. The content Function2 is stored in secondCallback, which is why that field is
     * typed as Function so it can hold a Function0 or a Function2.
     */
    public ParamForwarder(Function0 firstCallback, s_2 modifier, boolean enabled, J0_2 colors, j_2 interactionSource, Q_2 shape, Function2 content, int firstInt, int lastInt) {
        this.kind = 2;
        this.firstCallback = firstCallback;
        this.firstValue = modifier;
        this.enabled = enabled;
        this.secondValue = colors;
        this.thirdValue = interactionSource;
        this.fourthValue = shape;
        this.secondCallback = content;
        this.firstInt = firstInt;
        this.lastInt = lastInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerObj;
                ((Integer) changedObj).getClass();
                // firstInt with its lowest bit set feeds the changed parameter, and lastInt is
                // passed unchanged as the final argument.
                int changed = i_2.O(this.firstInt | 1);
                ConfirmDialog.Content((String) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (StringProvider) this.fourthValue, this.enabled, this.firstCallback, (Function0) this.secondCallback, composer, changed, this.lastInt);
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) composerObj;
                ((Integer) changedObj).getClass();
                // Unlike the other kinds, lastInt supplies the changed value here and firstInt is
                // passed as an ordinary argument. For example, lastInt 4 becomes 4 | 1 = 5 before
                // i_2.O.
                int changed = i_2.O(this.lastInt | 1);
                PlayerUi.drawDebugOverlay((C_2) this.firstValue, (Logger2) this.secondValue, this.enabled, this.firstInt, (Integer) this.thirdValue, this.firstCallback, (Function0) this.secondCallback, (Function1) this.fourthValue, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = i_2.O(this.firstInt | 1);
                o_2.j(this.firstCallback, (s_2) this.firstValue, this.enabled, (J0_2) this.secondValue, (j_2) this.thirdValue, (Q_2) this.fourthValue, (Function2) this.secondCallback, composer, changed, this.lastInt);
                return Unit.INSTANCE;
            }
        }
    }
}
