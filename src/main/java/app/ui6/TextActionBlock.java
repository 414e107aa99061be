/*
 * Calls one of four composables that take text and a click handler when invoked with a composer.
 * Kind 0 uses InfoComponents.InfoCard, 1 uses SupportScreens.SupportButton, 2 uses
 * PromoButtons.PromoButtonContent, and any other value uses TitledCard.titledCard. Each gets the
 * stored text and onClick, plus flags with its lowest bit set, passed through i_2.O.
 */
package app.ui6;

import app.camera.ui.PromoButtons;
import app.camera.ui.SupportScreens;
import app.camera.ui.TitledCard;
import app.ui.InfoComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s0.i_2;
import s0.n_2;

public final class TextActionBlock implements Function2 {
    public final int flags;
    public final int kind;
    public final Function0 onClick;
    public final String text;

    public TextActionBlock(String text, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int flags = this.flags;
        Function0 onClick = this.onClick;
        String text = this.text;
        n_2 composer = (n_2) composerObj;
        // The argument is cast before the switch, so a non-Integer throws in every branch. Each
        // branch then dereferences it, so null throws too, and its value is never used.
        Integer num = (Integer) changedObj;
        switch (this.kind) {
            case 0:
                num.getClass();
                int changed = i_2.O(flags | 1);
                InfoComponents.InfoCard(text, onClick, composer, changed);
                break;
            case 1:
                num.intValue();
                SupportScreens.SupportButton(text, onClick, composer, i_2.O(flags | 1));
                break;
            case 2:
                num.intValue();
                PromoButtons.PromoButtonContent(text, onClick, composer, i_2.O(flags | 1));
                break;
            default:
                num.intValue();
                TitledCard.titledCard(text, onClick, composer, i_2.O(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
