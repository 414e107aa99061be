/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor fixes the variant and stores its arguments in three
 * shared Object fields plus a callback typed as kotlin.Function. That type lets the field hold
 * either a Function0 or a ComposableLambda. invoke casts the composer and unboxes the Integer
 * once, then branches. Variants 0 and 1 take their flags from defaultBits and pass changedBits on
 * as a plain argument. Variant 2 does the reverse.
 */
package app.camera.actions;

import app.compose.wrappers.ComposableLambda;

import app.settings.ui.AlignmentSelector;

import app.ui.OnboardingScreen;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.CardTheme;
import app.textfield.CardColors;
import app.textfield.CardShape;
import app.textfield.CardElevation;

import app.dradetra.ScheduleUiState;

import app.gallery.Marker;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ParameterizedLambda2 implements Function2 {

    /**
     * Set to 0, 1 or 2 by the constructor used; any other value would reach the CardContent
     * branch.
     */
    public final int variant;
    public final Object receiver;
    public final Object secondary;
    public final Object tertiary;
    /**
     * For variants 0 and 1 this is an ordinary argument to the target call; only variant 2 treats
     * it as the changed flags.
     */
    public final int changedBits;
    public final Function callback;
    public final int defaultBits;

    /**
     * Variant 0, replayed as AlignmentSelector.select; the Function1 is kept in tertiary and the
     * action in callback.
     */
    public ParameterizedLambda2(
            ScheduleUiState receiver,
            ScheduleUiState secondary,
            Function1 scheduleUiState,
            int changed,
            Function0 onAction,
            int defaultValue
    ) {
        variant = 0;
        this.receiver = receiver;
        this.secondary = secondary;
        tertiary = scheduleUiState;
        changedBits = changed;
        callback = onAction;
        defaultBits = defaultValue;
    }

    /**
     * Variant 1, replayed as OnboardingScreen.showButtons; all three functions are stored, in
     * callback, secondary and tertiary.
     */
    public ParameterizedLambda2(
            Marker receiver,
            int changed,
            Function0 onAction,
            Function0 secondary,
            Function0 tertiary,
            int defaultValue
    ) {
        variant = 1;
        this.receiver = receiver;
        changedBits = changed;
        callback = onAction;
        this.secondary = secondary;
        this.tertiary = tertiary;
        defaultBits = defaultValue;
    }

    /**
     * Variant 2, replayed as CardTheme.CardContent; the content lambda goes into callback, which
     * is why that field is typed kotlin.Function.
     */
    public ParameterizedLambda2(
            CardShape shape,
            CardColors cardColors,
            CardElevation cardElevation,
            ComposableLambda content,
            int changed,
            int defaultValue
    ) {
        variant = 2;
        receiver = shape;
        this.secondary = cardColors;
        tertiary = cardElevation;
        callback = content;
        changedBits = changed;
        defaultBits = defaultValue;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedValue) {
        // Done before the switch, so every variant needs an Integer second argument even though
        // the branches never use defaultValue.
        Composer composer = (Composer) composerObj;
        int defaultValue = ((Integer) changedValue).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set in defaultBits, which holds the flags for this variant; for example
                // 4 becomes 5.
                int changed = ComposerUtils.updateChangedFlags(defaultBits | 1);
                ScheduleUiState scheduleUiState = (ScheduleUiState) receiver;
                ScheduleUiState scheduleUiState2 = (ScheduleUiState) secondary;
                int changedBits = this.changedBits;
                Function0 onAction = (Function0) callback;
                AlignmentSelector.select(
                        scheduleUiState,
                        scheduleUiState2,
                        (Function1) tertiary,
                        changedBits,
                        onAction,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(defaultBits | 1);
                Function0 secondary = (Function0) this.secondary;
                Function0 tertiary = (Function0) this.tertiary;
                OnboardingScreen.showButtons(
                        (Marker) receiver,
                        changedBits,
                        (Function0) callback,
                        secondary,
                        tertiary,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            default: {
                // Only this branch treats changedBits as the flags and passes defaultBits on
                // unchanged as the last argument.
                int changed = ComposerUtils.updateChangedFlags(changedBits | 1);
                ComposableLambda callback = (ComposableLambda) this.callback;
                int defaultBits = this.defaultBits;
                CardTheme.CardContent(
                        (CardShape) receiver,
                        (CardColors) secondary,
                        (CardElevation) tertiary,
                        callback,
                        composer,
                        changed,
                        defaultBits
                );
                return Unit.INSTANCE;
            }
        }
    }
}
