/*
 * Captures every argument of WarningBannerKt.WarningBanner and replays the call when invoked with
 * a composer and a change value. Every type value leads to the same call with the same arguments.
 * The change value passed in is only cast to Integer and never used; the banner gets the stored
 * changed instead, ORed with 1, through i_2.O.
 */
package composeui;

import app.camera.ui.WarningBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.n_2;

public final class ParamsLambda implements Function2 {

    public final DropdownItems state;
    public final String title;
    public final boolean secondary;
    public final String label;
    public final Function2 leading;
    public final Function2 trailing;
    /**
     * Stored change bits; invoke sets the lowest bit before i_2.O, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed last to WarningBanner, unchanged.
     */
    public final int mask;
    public final int flags;
    public final int index;
    public final boolean primary;
    public final int type;

    /**
     * The parameter order differs from the field order: flags comes before the DropdownItems, and
     * WarningBanner receives flags, state, index and title in that order.
     */
    public ParamsLambda(int flags, DropdownItems dropdownItems, int index, String title, boolean primary, boolean secondary,
                        String label, Function2 leading, Function2 trailing, int changed, int mask,
                        int type) {
        this.flags = flags;
        this.state = dropdownItems;
        this.index = index;
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.mask = mask;
        this.type = type;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        n_2 composer = (n_2) composerArg;

        switch (type) {
            case 0:

                ((Integer) changedArg).getClass();
                // A null changedArg throws NullPointerException from getClass, and a non-Integer
                // throws ClassCastException, before the banner is drawn.
                WarningBannerKt.WarningBanner(this.flags, this.state, this.index, this.title,
                        this.primary, this.secondary, this.label, this.leading, this.trailing,
                        composer, s0.i_2.O(this.changed | 1), this.mask);
                return Unit.INSTANCE;
            case 1:

                ((Integer) changedArg).getClass();
                WarningBannerKt.WarningBanner(this.flags, this.state, this.index, this.title,
                        this.primary, this.secondary, this.label, this.leading, this.trailing,
                        composer, s0.i_2.O(this.changed | 1), this.mask);
                return Unit.INSTANCE;
            default:

                ((Integer) changedArg).getClass();
                WarningBannerKt.WarningBanner(this.flags, this.state, this.index, this.title,
                        this.primary, this.secondary, this.label, this.leading, this.trailing,
                        composer, s0.i_2.O(this.changed | 1), this.mask);
                return Unit.INSTANCE;
        }
    }
}
