/*
 * Holds the arguments for StatsSections.ScoreSection (kind 0) or SettingsComponents.CheckBoxRow
 * (any other kind) and replays them when Compose calls it as a Function2 of composer and changed
 * value. Both targets take the same three captured values plus the composer and an updated flags
 * value, so the two branches differ only in which composable they call.
 */
package app.ui.compose;

import app.settings.ui.StatsSections;

import app.ui.SettingsComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class ParamsInvoker implements Function2 {

    public final Function1 onChange;
    public final Function0 onClose;
    public final MutableState style;
    public final int flags;
    /**
     * 0 selects ScoreSection; every other value selects CheckBoxRow.
     */
    public final int kind;

    /**
     * The constructor takes kind last, unlike the sibling invokers, so callers must pass it after
     * flags.
     */
    public ParamsInvoker(
            Function1 onChange,
            Function0 onClose,
            MutableState style,
            int flags,
            int kind
    ) {
        this.kind = kind;
        this.onChange = onChange;
        this.onClose = onClose;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) arg1).getClass();
                // Bit 0 is set on the stored flags before ComposerUtils.updateChangedFlags derives
                // the changed value passed to ScoreSection.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 onClose = this.onClose;
                MutableState style = this.style;
                StatsSections.ScoreSection(
                        this.onChange,
                        onClose,
                        style,
                        composer2,
                        updatedFlags
                );
                break;
            // CheckBoxRow receives exactly the same arguments, worked out the same way, as
            // ScoreSection above.
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) arg1).getClass();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 onClose2 = this.onClose;
                MutableState style2 = this.style;
                SettingsComponents.CheckBoxRow(
                        this.onChange,
                        onClose2,
                        style2,
                        composer3,
                        updatedFlags2
                );
                break;
        }
        // Both branches break here so that Unit is the single return value.
        return Unit.INSTANCE;
    }
}
