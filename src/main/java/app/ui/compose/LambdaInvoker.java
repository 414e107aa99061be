/*
 * Captures the arguments of one of two composables so they can be re-run later as a Function2 of
 * (composer, changed value). This is the form Compose uses to restart a group. The constructor
 * that is used fixes kind. The list constructor sets 0 and targets AccountSections.MemberList. The
 * tooltip constructor sets 1 and targets TitledToolTipUi.TitledToolTip. Both kinds share the same
 * generically named fields, so what each field holds depends on kind. invoke casts each field back
 * to the type its constructor stored.
 */
package app.ui.compose;

import app.settings.ui.TitledToolTipUi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class LambdaInvoker implements Function2 {

    /**
     * 0 from the list constructor and 1 from the tooltip constructor; invoke switches on it, and
     * any value other than 0 takes the tooltip path.
     */
    public final int kind;
    /**
     * A Modifier2 for kind 1 or the child List for kind 0; the other Object fields are shared in
     * the same way.
     */
    public final Object data;
    public final Object value;
    public final Object label;
    public final Object action;
    public final boolean enabled;
    public final int flags;
    public final int changedFlags;

    /**
     * Field mapping for kind 1: value gets tooltip, label gets title and action gets description.
     */
    public LambdaInvoker(
            Modifier2 modifier, String tooltip, String title, String description,
            boolean enabled, int flags, int changedFlags
    ) {
        this.kind = 1;
        this.data = modifier;
        this.value = tooltip;
        this.label = title;
        this.action = description;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Field mapping for kind 0: selected goes into enabled and the three callbacks go into value,
     * label and action, in that order.
     */
    public LambdaInvoker(
            List children,
            boolean selected,
            Function1 onSelect,
            Function0 onPrimary,
            Function0 onSecondary,
            int flags,
            int changedFlags
    ) {
        this.kind = 0;
        this.data = children;
        this.enabled = selected;
        this.value = onSelect;
        this.label = onPrimary;
        this.action = onSecondary;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        Composer composer2 = (Composer) composer;
        int updatedFlags;
        ((Integer) arg1).getClass();
        switch (this.kind) {
            case 0:
                // The stored flags get bit 0 set before ComposerUtils.updateChangedFlags turns
                // them into the changed value for the call; changedFlags is passed through
                // unchanged as a second mask.
                updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 onSecondary = (Function0) this.action;
                int changedFlags = this.changedFlags;
                AccountSections.MemberList(
                        (List) this.data,
                        this.enabled,
                        (Function1) this.value,
                        (Function0) this.label,
                        onSecondary,
                        composer2,
                        updatedFlags,
                        changedFlags
                );
                return Unit.INSTANCE;
            // Only kind 1 is ever set by the constructors, but any non-zero kind lands here.
            default:
                updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // label holds the constructor's title and action its description. TitledToolTip
                // therefore receives modifier, tooltip, title and description in the constructor's
                // order, whatever these local names say.
                String description = (String) this.label;
                String title = (String) this.action;
                boolean enabled = this.enabled;
                int changedFlags2 = this.changedFlags;
                TitledToolTipUi.TitledToolTip(
                        (Modifier2) this.data,
                        (String) this.value,
                        description,
                        title,
                        enabled,
                        composer2,
                        updatedFlags,
                        changedFlags2
                );
                return Unit.INSTANCE;
        }
    }
}
