/*
 * Stores the arguments of one of five composable calls and replays the chosen one when invoked
 * with a Composer and an Integer. kind selects the call: 0 the sheet scaffold, 1 an overlay item,
 * 2 a footer, 3 a slider, and any other value the camera status section. The fields named
 * modifier, value and extra hold whatever the chosen call needs, so their names fit only some
 * kinds. Three constructors fix kinds 1, 2 and 3, and an eight-argument constructor takes kind as
 * its last parameter for the others. As in the other replay classes, the stored changed flags are
 * forwarded with bit 0 set through updateChangedFlags.
 */
package app.sheet;

import android.graphics.Typeface;

import app.camera.CameraModel;
import app.camera.CameraBaseInfoModel;
import app.camera.viewmodel2.CameraViewModel;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.ui.CameraComposablesKt;
import app.events.EventChannel;
import app.dradetra.ScheduleUiState;
import app.lanravan.ZalmeVexModel;
import app.settings.ui.SheetScaffoldKt;
import app.textfield.FooterComposables;
import app.textfield.FooterState;
import app.textfield.SliderKt;
import app.textfield.SliderState;

import overlay.Overlay;
import overlay.OverlayState;

import material.BottomSheetState;

import modifier.Modifier2;

import drawing.Stroke;

import runtime.Composer;
import runtime.ComposerUtils;

import typography.FooterStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each branch casts fields in its own order, so any change to a constructor's assignments must be
 * made to the matching case as well.
 */
public final class DelegatingContent implements Function2 {
    public final Object modifier;
    public final Object value;
    public final Object extra;
    public final Object slot1;
    public final Object slot2;
    public final int changedFlags;
    public final boolean enabled;
    /**
     * Read only by invoke; values other than 0 to 3 fall through to the camera branch.
     */
    public final int kind;

    /**
     * Fixes kind 3; the EventChannel is stored in extra, and both Function3 slots go to the
     * slider.
     */
    public DelegatingContent(Modifier2 modifier2, SliderState sliderState, boolean z, EventChannel eventChannel, Function3 function3, Function3 function32, int i) {
        this.kind = 3;
        this.modifier = modifier2;
        this.value = sliderState;
        this.enabled = z;
        this.extra = eventChannel;
        this.slot1 = function3;
        this.slot2 = function32;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 1; the String is stored in value and later becomes the overlay item's first
     * argument.
     */
    public DelegatingContent(String str, boolean z, OverlayState overlayState, Modifier2 modifier2, Function3 function3, Function0 function0, int i) {
        this.kind = 1;
        this.value = str;
        this.enabled = z;
        this.extra = overlayState;
        this.modifier = modifier2;
        this.slot1 = function3;
        this.slot2 = function0;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 2; the two Stroke arguments fill slot1 and slot2 in the order Footer takes them.
     */
    public DelegatingContent(boolean z, FooterStyle footerStyle, Modifier2 modifier2, FooterState footerState, Stroke stroke, Stroke stroke2, int i) {
        this.kind = 2;
        this.enabled = z;
        this.value = footerStyle;
        this.modifier = modifier2;
        this.extra = footerState;
        this.slot1 = stroke;
        this.slot2 = stroke2;
        this.changedFlags = i;
    }

    /**
     * Kind comes from the last parameter; the fourth Object goes into modifier, which holds a
     * Modifier2 for kind 0 but a ZalmeVexModel in the camera branch.
     */
    public DelegatingContent(Object obj, Object obj2, Object obj3, boolean z, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.extra = obj2;
        this.slot1 = obj3;
        this.enabled = z;
        this.modifier = obj4;
        this.slot2 = obj5;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For kind 0 value must hold a Function1 and slot2 a Typeface, whatever the field
                // names suggest.
                SheetScaffoldKt.sheetScaffold((Function1) this.value, (BottomSheetState) this.extra, (ScheduleUiState) this.slot1, this.enabled, (Modifier2) this.modifier, (Typeface) this.slot2, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // enabled comes second here, after the item's String.
                Overlay.OverlayItem((String) this.value, this.enabled, (OverlayState) this.extra, (Modifier2) this.modifier, (Function3) this.slot1, (Function0) this.slot2, composer2, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // enabled comes first here, so argument order differs from the overlay branch
                // despite the same fields.
                FooterComposables.Footer(this.enabled, (FooterStyle) this.value, (Modifier2) this.modifier, (FooterState) this.extra, (Stroke) this.slot1, (Stroke) this.slot2, composer3, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderKt.Slider((Modifier2) this.modifier, (SliderState) this.value, this.enabled, (EventChannel) this.extra, (Function3) this.slot1, (Function3) this.slot2, composer4, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 3, including values no constructor sets on its own.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The camera call reads modifier as a ZalmeVexModel, so only the generic
                // constructor can build a valid instance for this branch.
                CameraComposablesKt.CameraStatusSection((CameraModel) this.value, (CameraViewModel) this.extra, (CameraOnDemandBottomSheetViewModel) this.slot1, this.enabled, (ZalmeVexModel) this.modifier, (CameraBaseInfoModel) this.slot2, composer5, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
