/*
 * Packs the arguments for one of five composable calls into a two-argument function and replays
 * them when that function is later invoked with a Composer. Each constructor sets a fixed variant
 * number and stores its arguments in the shared Object fields. invoke switches on that number,
 * casts each field back to the type its constructor stored, and makes the matching call. The flags
 * passed on always have bit 0 set. Which field holds the flags depends on the variant, as the
 * constructor comments note.
 */
package app.camera.actions;

import app.ui.ButtonComposables;

import app.camera.ui.TitledListItemKt;
import app.camera.ui.UiComponents;

import modifier.Modifier2;

import app.compose.layout.ArrangementSpec;

import flow.EventFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.ButtonColors;
import app.textfield.TextFieldContent;
import app.textfield.TextFieldState;

import app.dradetra.ScheduleUiState;

import composeui.DropdownItems;

import app.events.EventChannel;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposableLambda2 implements Function2 {

    /**
     * Chosen by the constructor, from 0 to 4, and never changed; it alone decides which cast
     * pattern invoke applies to the other fields.
     */
    public final int variant;
    /**
     * These fields are typed Object because their content differs by variant; the same field can
     * hold a modifier, a state object, a string or a function.
     */
    public final Object target;
    public final Object label;
    public final boolean flag;
    public final boolean secondFlag;
    public final Object callback;
    public final Object extra;
    public final Object handler;
    /**
     * In variants 0, 1 and 4 this holds the changed flags passed on to the call; in variants 2 and
     * 3 it is passed on as an ordinary int argument instead.
     */
    public final int changedBits;
    /**
     * In variants 2 and 3 this holds the changed flags rather than a trailing argument, the
     * reverse of the other variants.
     */
    public final int defaultBits;

    /**
     * Variant 0, replayed as CreationScheduleScreen.ScheduleTimeSelector; the choices array goes
     * into extra and is cast back to String[] in invoke.
     */
    public ComposableLambda2(
            ScheduleUiState target,
            String[] choices,
            String label,
            Function1 handler,
            boolean flag,
            Function0 callback,
            boolean secondFlag,
            int changedBits,
            int defaultBits
    ) {
        variant = 0;
        this.target = target;
        extra = choices;
        this.label = label;
        this.handler = handler;
        this.flag = flag;
        this.callback = callback;
        this.secondFlag = secondFlag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 1, replayed as ButtonComposables.TitledButton; colors are kept in extra and the
     * ArrangementSpec in handler.
     */
    public ComposableLambda2(
            Modifier2 target,
            String label,
            boolean flag,
            boolean secondFlag,
            Function0 callback,
            ButtonColors colors,
            ArrangementSpec handler,
            int changedBits,
            int defaultBits
    ) {
        variant = 1;
        this.target = target;
        this.label = label;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        extra = colors;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 2, replayed as TitledListItem; changedBits here is the list item's second argument,
     * the callback field holds a String, and the subtitle is kept in extra.
     */
    public ComposableLambda2(
            DropdownItems target,
            int changedBits,
            String label,
            boolean flag,
            String subtitle,
            String callback,
            boolean secondFlag,
            Function1 handler,
            int defaultBits
    ) {
        variant = 2;
        this.target = target;
        this.changedBits = changedBits;
        this.label = label;
        this.flag = flag;
        extra = subtitle;
        this.callback = callback;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 3, replayed as UiComponents.SnackBarContent; the second Function0 is kept in extra
     * and the EventFlow in handler, so both casts in invoke depend on this mapping.
     */
    public ComposableLambda2(
            Modifier2 target,
            boolean flag,
            int changedBits,
            String label,
            Function0 callback,
            Function0 extraCallback,
            EventFlow eventFlow,
            boolean secondFlag,
            int defaultBits
    ) {
        variant = 3;
        this.target = target;
        this.flag = flag;
        this.changedBits = changedBits;
        this.label = label;
        this.callback = callback;
        extra = extraCallback;
        handler = eventFlow;
        this.secondFlag = secondFlag;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 4, replayed as TextFieldContent.TextField; the content lambda is kept in extra, the
     * TextFieldState in label and the EventChannel in callback.
     */
    public ComposableLambda2(
            boolean flag,
            Function1 handler,
            Modifier2 target,
            Function2 content,
            boolean secondFlag,
            TextFieldState label,
            EventChannel callback,
            int changedBits,
            int defaultBits
    ) {
        variant = 4;
        this.flag = flag;
        this.handler = handler;
        this.target = target;
        extra = content;
        this.secondFlag = secondFlag;
        this.label = label;
        this.callback = callback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedValue) {
        // Each branch casts the composer first, then the stored fields; a field whose type differs
        // from what its constructor put there throws ClassCastException here.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int defaultValue = ((Integer) changedValue).intValue();
                // Bit 0 is set in the captured flags before they are passed on; for example stored
                // flags 6 become 7, and flags that already have bit 0 set stay the same.
                int changed = ComposerUtils.updateChangedFlags(changedBits | 1);
                ScheduleUiState target = (ScheduleUiState) this.target;
                String[] choices = (String[]) extra;
                boolean secondFlag = this.secondFlag;
                int defaultBits = this.defaultBits;
                // The argument order must match ScheduleTimeSelector's parameters exactly, with
                // the composer and flags placed after the captured arguments and defaultBits last.
                CreationScheduleScreen.ScheduleTimeSelector(
                        target,
                        choices,
                        (String) label,
                        (Function1) handler,
                        flag,
                        (Function0) callback,
                        secondFlag,
                        composer,
                        changed,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int defaultValue = ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(changedBits | 1);
                ButtonColors colors = (ButtonColors) extra;
                ArrangementSpec handler = (ArrangementSpec) this.handler;
                int defaultBits = this.defaultBits;
                ButtonComposables.TitledButton(
                        (Modifier2) target,
                        (String) label,
                        flag,
                        secondFlag,
                        (Function0) callback,
                        colors,
                        handler,
                        composer,
                        changed,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int defaultValue = ((Integer) changedValue).intValue();
                // This branch builds its flags from defaultBits, not changedBits, because the
                // variant 2 constructor stores the flags there.
                int changed = ComposerUtils.updateChangedFlags(defaultBits | 1);
                DropdownItems items = (DropdownItems) target;
                boolean secondFlag = this.secondFlag;
                Function1 handler = (Function1) this.handler;
                // changedBits is passed unchanged as the second argument, and this call takes no
                // trailing default bits.
                TitledListItemKt.TitledListItem(
                        items,
                        changedBits,
                        (String) label,
                        flag,
                        (String) extra,
                        (String) callback,
                        secondFlag,
                        handler,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int defaultValue = ((Integer) changedValue).intValue();
                // As in variant 2, the flags come from defaultBits while changedBits is passed on
                // as a plain argument.
                int changed = ComposerUtils.updateChangedFlags(defaultBits | 1);
                EventFlow handler = (EventFlow) this.handler;
                boolean secondFlag = this.secondFlag;
                UiComponents.SnackBarContent(
                        (Modifier2) target,
                        flag,
                        changedBits,
                        (String) label,
                        (Function0) callback,
                        (Function0) extra,
                        handler,
                        secondFlag,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            // Only variant 4 reaches this branch, because no constructor assigns a value outside 0
            // to 4.
            default: {
                Composer composer = (Composer) composerObj;
                int defaultValue = ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(changedBits | 1);
                EventChannel eventChannel = (EventChannel) callback;
                int defaultBits = this.defaultBits;
                // The flags built from changedBits come before defaultBits, the last argument,
                // matching the order of the other variants that use both.
                TextFieldContent.TextField(
                        flag,
                        (Function1) handler,
                        (Modifier2) target,
                        (Function2) extra,
                        secondFlag,
                        (TextFieldState) label,
                        eventChannel,
                        composer,
                        changed,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
        }
    }
}
