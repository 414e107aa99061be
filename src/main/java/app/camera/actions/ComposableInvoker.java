/*
 * Holds up to seven arguments and changed bits for one of six composable calls and forwards them
 * when invoked: mode 0 is creation schedule sheet content, 1 a setting value row, 2 message center
 * content, 3 hosted view content, 4 a slider, and any other value a modal sheet. The typed
 * constructors fix modes 3, 4 and 5. The general constructor takes the mode as its last argument
 * and serves modes 0 to 2. Slots are reused across modes, and each constructor places its
 * arguments where the matching `invoke` branch casts them back. Every branch sends `changedFlags`
 * with bit 0 set through `updateChangedFlags`.
 */
package app.camera.actions;

import app.compose.wrappers.ComposableLambda;

import app.settings.ui.SettingValueRow;
import app.settings.ui.CreationScheduleBottomSheet;

import ui.Modifier;

import graphics.LayoutSpec;

import coroutines.CoroutineScope;

import sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.textfield.AndroidViewHost;
import material.SliderColors;
import app.textfield.InteractionSource;
import material.Sliders;
import app.textfield.SliderState;
import material.SheetState;
import material.SheetHost;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import app.dradetra.ScheduleUiState;

import app.events.EventChannel;

import app.messagecenter.MessageCenterKt;

import app.messagecenter2.MessageCenterViewModel;

import imaging.ImageLoader;

import app.logging.Logger2;

import bottomsheet.ModalSheets;

public final class ComposableInvoker implements Function2 {

    /**
     * Values 0 to 4 pick specific targets; 5 and any other value reach the modal sheet branch.
     */
    public final int mode;

    public final Object second;

    /**
     * This is the only boolean argument; its position in the forwarded call depends on the mode.
     */
    public final boolean enabled;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * These changed bits are passed on after being ORed with 1, so a value of 0 reaches the target
     * as 1 before the update.
     */
    public final int changedFlags;

    /**
     * In modes 0 to 2 this is the call's last object argument (`Modifier`, `Function2` or
     * `MutableState`). In modes 3 and 4 it is the `Modifier`, and in mode 5 it is the sheet's
     * `ComposableLambda` content.
     */
    public final Object first;

    /**
     * The mode 3 constructor; its slots follow the parameter order of `AndroidViewHost.Content`
     * exactly.
     */
    public ComposableInvoker(Modifier modifier, Function0 function0, boolean enabled, LayoutSpec layoutSpec, InteractionSource interactionSource, EventChannel eventChannel, Function2 function2, int i) {
        this.mode = 3;
        this.first = modifier;
        this.second = function0;
        this.enabled = enabled;
        this.third = layoutSpec;
        this.fourth = interactionSource;
        this.fifth = eventChannel;
        this.sixth = function2;
        this.changedFlags = i;
    }

    /**
     * The mode 4 constructor stores the slider state in `second` and the modifier in `first`;
     * `invoke` reads them back so that `Slider` gets state first, then modifier.
     */
    public ComposableInvoker(SliderState sliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, EventChannel eventChannel, Function3 function3, Function3 function32, int i) {
        this.mode = 4;
        this.second = sliderState;
        this.first = modifier;
        this.enabled = enabled;
        this.third = sliderColors;
        this.fourth = eventChannel;
        this.fifth = function3;
        this.sixth = function32;
        this.changedFlags = i;
    }

    /**
     * The general constructor: obj..obj5 fill `second` to `sixth`, and obj6 goes into `first`,
     * which each of modes 0 to 2 passes after the boolean. No types are checked until `invoke`
     * casts them.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean enabled, Object obj6, int i, int i2) {
        this.mode = i2;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = obj5;
        this.enabled = enabled;
        this.first = obj6;
        this.changedFlags = i;
    }

    /**
     * The mode 5 constructor; the content lambda goes into `first` and the `MutableState` into
     * `sixth`.
     */
    public ComposableInvoker(SheetState sheetState, SheetHost sheetHost, Function0 function0, CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, ComposableLambda composableLambda, int i) {
        this.mode = 5;
        this.second = sheetState;
        this.third = sheetHost;
        this.fourth = function0;
        this.fifth = coroutineScope;
        this.enabled = enabled;
        this.sixth = mutableState;
        this.first = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Bit 0 is forced on before the update, the same step taken in every branch below.
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CreationScheduleBottomSheet.CreationScheduleBottomSheetContent((Function1) this.second, (BottomSheetState) this.third, (ScheduleUiState) this.fourth, (ScheduleUiState) this.fifth, (ScheduleUiState) this.sixth, this.enabled, (Modifier) this.first, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.second;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                String str4 = (String) this.fifth;
                // The five strings come from slots `second` to `sixth` in order, then `enabled`,
                // then `first` as the trailing `Function2`.
                SettingValueRow.SettingValueRow(str, str2, str3, str4 != null ? str4 : null, (String) this.sixth, this.enabled, (Function2) this.first, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Logger2 logger2 = (Logger2) this.second;
                MessageCenterViewModel messageCenterViewModel = (MessageCenterViewModel) this.third;
                ImageLoader imageLoader = (ImageLoader) this.fourth;
                MutableState mutableState = (MutableState) this.fifth;
                MutableState mutableState2 = (MutableState) this.sixth;
                boolean enabled = this.enabled;
                MutableState mutableState3 = (MutableState) this.first;
                // The three `MutableState` arguments come from `fifth`, `sixth` and `first`, with
                // `enabled` between the second and third.
                MessageCenterKt.MessageCenterContent(logger2, messageCenterViewModel, imageLoader, mutableState, mutableState2, enabled, mutableState3, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AndroidViewHost.Content((Modifier) this.first, (Function0) this.second, this.enabled, (LayoutSpec) this.third, (InteractionSource) this.fourth, (EventChannel) this.fifth, (Function2) this.sixth, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SliderState sliderState = (SliderState) this.second;
                Modifier modifier = (Modifier) this.first;
                Function3 function3 = (Function3) this.fifth;
                Function3 function32 = (Function3) this.sixth;
                // `fifth` and `sixth` are the two `Function3` lambdas, passed after the colours
                // and event channel in that order.
                Sliders.Slider(sliderState, modifier, this.enabled, (SliderColors) this.third, (EventChannel) this.fourth, function3, function32, composer, changed5);
                return Unit.INSTANCE;
            default:
                int changed6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.first;
                // Mode 5 and any unknown mode land here, casting `second` to `SheetState` and
                // `first` to the content lambda.
                ModalSheets.ModalSheet((SheetState) this.second, (SheetHost) this.third, (Function0) this.fourth, (CoroutineScope) this.fifth, this.enabled, (MutableState) this.sixth, composableLambda, composer, changed6);
                return Unit.INSTANCE;
        }
    }
}
