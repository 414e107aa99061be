/*
 * Captures the arguments of a timeline composable and calls it when invoked with a composer. Both
 * constructors store the same fields and differ only in parameter order and in the kind they set.
 * On invoke, kind 0 forwards everything to PlaybackTimeline.Content and any other kind to
 * TimelineScreen.showTimeline, using the same argument order in both calls.
 */
package app.ui6;

import I0.s_2;
import evleren.TimelinePlayer;
import app.camera.banner.DateStringHelper;
import app.locale.StringProvider;
import app.ui.PlaybackTimeline;
import app.ui.TimelineScreen;
import formatting.TimeFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.i_2;
import s0.n_2;

public final class ScreenContentBlock implements Function2 {
    public final int kind;
    public final s_2 modifier;
    public final Function1 onChange;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onUpdate;
    public final TimeFormat timeFormat;
    public final DateStringHelper dateStringHelper;
    public final boolean showLabel;
    public final StringProvider stringProvider;
    public final TimelinePlayer animator;
    public final boolean enabled;
    /**
     * flags and flagsMask are stored as given and are only altered inside invoke.
     */
    public final int flags;
    public final int flagsMask;

    /**
     * This is the kind 0 overload. Its two Function1 callbacks come second and third, which
     * separates it from the other constructor, where onUpdate comes after onStart and onStop.
     */
    public ScreenContentBlock(s_2 modifier, Function1 onChange, Function1 onUpdate, Function0 onStart, Function0 onStop, TimeFormat timeFormat, DateStringHelper dateStringHelper, boolean showLabel, StringProvider stringProvider, TimelinePlayer animator, boolean enabled, int flags, int flagsMask) {
        this.kind = 0;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onUpdate = onUpdate;
        this.onStart = onStart;
        this.onStop = onStop;
        this.timeFormat = timeFormat;
        this.dateStringHelper = dateStringHelper;
        this.showLabel = showLabel;
        this.stringProvider = stringProvider;
        this.animator = animator;
        this.enabled = enabled;
        this.flags = flags;
        this.flagsMask = flagsMask;
    }

    /**
     * This is the kind 1 overload, chosen when a Function0 follows onChange, and it routes invoke
     * to TimelineScreen.showTimeline.
     */
    public ScreenContentBlock(s_2 modifier, Function1 onChange, Function0 onStart, Function0 onStop, Function1 onUpdate, TimeFormat timeFormat, DateStringHelper dateStringHelper, boolean showLabel, StringProvider stringProvider, TimelinePlayer animator, boolean enabled, int flags, int flagsMask) {
        this.kind = 1;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onUpdate = onUpdate;
        this.timeFormat = timeFormat;
        this.dateStringHelper = dateStringHelper;
        this.showLabel = showLabel;
        this.stringProvider = stringProvider;
        this.animator = animator;
        this.enabled = enabled;
        this.flags = flags;
        this.flagsMask = flagsMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerObj;
                ((Integer) changedObj).getClass();
                // The lowest bit of flags is forced on before i_2.O, so flags 6 becomes 7, while
                // flagsMask goes through i_2.O without that change.
                int changed = i_2.O(this.flags | 1);
                PlaybackTimeline.Content(changed, i_2.O(this.flagsMask), this.modifier, this.stringProvider, this.animator, this.timeFormat, this.onStart, this.onStop, this.onChange, this.onUpdate, this.dateStringHelper, composer, this.showLabel, this.enabled);
                break;
            }
            default: {
                n_2 composer = (n_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = i_2.O(this.flags | 1);
                TimelineScreen.showTimeline(changed, i_2.O(this.flagsMask), this.modifier, this.stringProvider, this.animator, this.timeFormat, this.onStart, this.onStop, this.onChange, this.onUpdate, this.dateStringHelper, composer, this.showLabel, this.enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
