/*
 * Captures every argument of RouteControls.RouteActions so the call can be replayed as a Function2
 * of Composer and change mask. The three Function0 fields are click callbacks, forwarded unchanged
 * together with the title, subtitle and the selected, expanded and highlighted flags.
 */
package app.ui6;

import app.ui.RouteControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ButtonLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final boolean expanded;
    public final boolean highlighted;
    /**
     * Change mask of the captured call; invoke derives the mask it forwards from this field.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonLambda(String title, String subtitle, boolean selected, Function0 onClick, Function0 onSecondaryClick, Function0 onTertiaryClick, boolean expanded, boolean highlighted, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer)object0;
        ((Number)object1).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so 4 becomes 5.
        // defaultFlags is forwarded unchanged as the last argument.
        int v = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        RouteControls.RouteActions(this.title, this.subtitle, this.selected, this.onClick, this.onSecondaryClick, this.onTertiaryClick, this.expanded, this.highlighted, composer, v, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
