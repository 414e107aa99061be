/*
 * Replays one of nine composable calls from five captured arguments and a changed-flags int.
 * invoke(composer, changed) switches on kind, casts first to fifth to the target's parameter types
 * and calls it with the composer and flags derived from the captured ones. Kinds 0 to 7 each have
 * a target, from a route renderer on a ComposableLambda to a camera details sheet, and any other
 * kind renders the status level row. Two constructors fix the kind to 2 or 6 and take typed
 * arguments, while the general one takes the kind and leaves matching types to the caller.
 */
package app.compose.wrappers;

import app.camera.BatteriesModel;
import app.camera.CameraListItem;
import app.camera.ui.CameraComposablesKt;
import app.camera.ui.CameraDetailsSheetKt;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;
import app.cameralist.controller.BatteryTray;
import app.camera.actions.CreationScheduleModeComposables;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.Composer;
import app.core.AnimationUtils2;
import app.core.ScreenAction;
import app.core.ScreenSpec;
import app.core.ScreenState;
import app.dradetra.ScheduleUiState;
import app.painter.PainterValue;
import app.textfield.CardBorder;
import app.textfield.CardElevation;
import app.textfield.CardPadding;
import app.textfield.CardShape;
import app.textfield.CardTheme;
import app.ui.DatePickerContent;
import app.ui.Dialogs;
import app.ui.TextStyleKt;
import app.ui.compose2.ActionStyle;
import logging.printer.LogcatPrinter;
import modifier.Modifier2;

import java.time.LocalDate;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Restart lambda that calls one of several composables, chosen by kind, with the captured
 * arguments and the updated changed flags.
 */
public final class ComposeRouteLambda implements Function2 {
    /**
     * The five captured arguments, typed only by the casts in the branch that kind selects, so a
     * wrong type fails when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed flags of the original call. invoke derives the flags it passes from this value and
     * ignores its own changed argument.
     */
    public final int flags;

    /**
     * Branch selector, set explicitly or fixed to 2 or 6 by the typed constructors.
     */
    public final int kind;

    /**
     * Fixes kind 2. spec goes into fourth and action into fifth, while second and third stay
     * untyped and are later passed between the screen and the spec.
     */
    public ComposeRouteLambda(ScreenState first, ScreenSpec fourth, Object second, Object third, ScreenAction fifth, int flags)
        {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.flags = flags;
        }

    /**
     * General form. The caller must supply arguments whose types match the casts of the kind's
     * branch, and a kind above 7 or below 0 selects the status level row.
     */
    public ComposeRouteLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind)
        {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        }

    /**
     * Fixes kind 6. The content lambda goes into first, while case 6 passes it after the four card
     * settings held in second to fifth.
     */
    public ComposeRouteLambda(CardShape second, CardBorder third, CardElevation fourth, CardPadding fifth, ComposableLambda first, int flags)
        {
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.flags = flags;
        }


    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                // The changed argument is only cast to Integer and its value is dropped, so only
                // its type matters.
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Unlike the other kinds, bit 0 is ORed onto the result of updateChangedFlags
                // rather than into flags before the call.
                int changed = ComposerUtils.updateChangedFlags(this.flags) | 1;
                ComposableLambda spec = (ComposableLambda) this.first;
                // The other four fields go through untyped and in order.
                spec.renderRoute(this.second, this.third, this.fourth, this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ScheduleUiState state = (ScheduleUiState) this.first;
                Pair[] options = (Pair[]) this.second;
                String selectedKey = (String) this.third;
                Function1 onChange = (Function1) this.fourth;
                Function0 onViewSchedule = (Function0) this.fifth;
                CreationScheduleModeComposables.ModeSelector(state, options, selectedKey, onChange, onViewSchedule, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ScreenState screen = (ScreenState) this.first;
                ScreenSpec spec = (ScreenSpec) this.fourth;
                ScreenAction action = (ScreenAction) this.fifth;
                // The call order is screen, second, third, spec, action, which is why the kind 2
                // constructor keeps spec and action in fourth and fifth.
                AnimationUtils2.render(screen, spec, this.second, this.third, action, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // getClass here only forces the Integer cast. A null changed value throws
                // NullPointerException, and the value itself is never read.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);

                Modifier2 modifier = (Modifier2) this.first;
                String text = (String) this.second;
                PainterValue icon = (PainterValue) this.third;
                ActionStyle style = (ActionStyle) this.fourth;
                Function0<Unit> onClick = (Function0<Unit>) this.fifth;

                TextStyleKt.StyledLabel(modifier, text, icon, style, onClick, composer, changed);

                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int flag = ComposerUtils.updateChangedFlags(this.flags | 1);

                LocalDate initial = (LocalDate) this.first;
                IntRange yearRange = (IntRange) this.second;
                Function1 onDateSelected = (Function1) this.third;
                Locale locale = (Locale) this.fourth;
                Function1 onDismiss = (Function1) this.fifth;

                DatePickerContent.content(initial, yearRange, onDateSelected, locale, onDismiss, composer, flag);

                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                String title = (String) this.first;
                // Casts to a parameterized Function0 are unchecked at runtime, so only the raw
                // interface type is verified here.
                Function0<Unit> onDismiss = (Function0<Unit>) this.second;
                Function0<Unit> onConfirm = (Function0<Unit>) this.third;
                String text = (String) this.fourth;
                Function0<Unit> content = (Function0<Unit>) this.fifth;

                Dialogs.showFullScreenDialog(title, onDismiss, onConfirm, text, content, composer, changedFlags);

                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                CardShape shape = (CardShape) this.second;
                CardBorder border = (CardBorder) this.third;
                CardElevation elevation = (CardElevation) this.fourth;
                CardPadding padding = (CardPadding) this.fifth;
                // first is read last because CardTheme.apply takes the content after shape,
                // border, elevation and padding.
                ComposableLambda content = (ComposableLambda) this.first;

                CardTheme.apply(shape, border, elevation, padding, content, composer, changedFlags);

                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                Modifier2 modifier = (Modifier2) this.first;
                CameraViewModel cameraViewModel = (CameraViewModel) this.second;
                CameraOnDemandBottomSheetViewModel viewModel = (CameraOnDemandBottomSheetViewModel) this.third;
                CameraListItem item = (CameraListItem) this.fourth;
                Function1<? super CameraListItem, Unit> onAccept = (Function1<? super CameraListItem, Unit>) this.fifth;

                // The generic cast of onAccept is likewise unchecked, so only the Function1
                // interface is verified before the call.
                CameraDetailsSheetKt.CameraDetailsSheet(modifier, cameraViewModel, viewModel, item, onAccept, composer, changedFlags);

                return Unit.INSTANCE;
            }
            // Reached for kind 8 and for every value outside 0 to 7, so an unexpected kind renders
            // the status level row instead of failing.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();

                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                CameraViewModel viewModel = (CameraViewModel) this.first;
                LogcatPrinter recordingRequest = (LogcatPrinter) this.second;
                BatteriesModel batteriesModel = (BatteriesModel) this.third;
                BatteryTray batteryTray = (BatteryTray) this.fourth;
                String title = (String) this.fifth;
                CameraComposablesKt.StatusLevelRow(viewModel, recordingRequest, batteriesModel, batteryTray, title, composer, changed);

                return Unit.INSTANCE;
            }
        }
    }
}
