/*
 * Holds the arguments for one of five composable calls and replays that call when invoked with a
 * Composer and an Integer, as a Function2. The kind field picks the target: 0 draws the bottom
 * sheet, 1 the location card, 2 a setting toggle row, 3 a star button, and any other value a
 * filter item. The arguments sit in four untyped slots plus one boolean, so each branch casts the
 * slots to the types its target expects. A slot filled with the wrong type fails only when invoke
 * runs, as a ClassCastException. Every branch forwards the stored changed flags with bit 0 set,
 * through ComposerUtils.updateChangedFlags.
 */
package app.sheet;

import app.settings.ui.BottomSheetContent;
import app.settings.ui.LocationCardKt;
import app.settings.ui.SettingToggleRow;

import app.ui.StarButtonKt;

import app.camera.ui.FilterItems2;

import app.weather.LocationData;

import android.graphics.Paint;

import app.dradetra.ScheduleUiState;

import material.BottomSheetState;

import modifier.Modifier2;

import ui.model.OptionListItem;

import filter.modal.ModalState;
import filter.modal.Section;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class ComposeContent
        implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 3 takes the filter-item branch, not
     * just 4.
     */
    public final int kind;
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final boolean enabled;
    /**
     * Mask taken from the original call; invoke never changes it and ORs in 1 on each replay.
     */
    public final int changedFlags;

    /**
     * Generic constructor where the caller passes kind, used by kinds without their own
     * constructor; slot order must match that kind's casts, e.g. kind 2 needs three Strings and
     * then a Function0.
     */
    public ComposeContent(Object obj, Object obj2, Object obj3, Function function, boolean z, int i, int kind) {
        this.kind = kind;
        this.slot0 = obj;
        this.slot1 = obj2;
        this.slot2 = obj3;
        this.slot3 = function;
        this.enabled = z;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 0; the Paint goes to slot1 and the sheet state to slot2, which is the cast order
     * case 0 relies on.
     */
    public ComposeContent(ScheduleUiState scheduleUiState, boolean z, Paint paint, BottomSheetState bottomSheetState, Modifier2 modifier2, int i) {
        this.kind = 0;
        this.enabled = z;
        this.slot0 = scheduleUiState;
        this.slot1 = paint;
        this.slot2 = bottomSheetState;
        this.slot3 = modifier2;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 1; here the boolean becomes the first argument of LocationCardContent rather than
     * a later one.
     */
    public ComposeContent(boolean z, LocationData locationData, String str, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.enabled = z;
        this.slot0 = locationData;
        this.slot1 = str;
        this.slot2 = function0;
        this.slot3 = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the update call, so a stored mask of 0x30 is passed on as
                // 0x31.
                BottomSheetContent.drawSheet((ScheduleUiState) this.slot0, this.enabled, (Paint) this.slot1, (BottomSheetState) this.slot2, (Modifier2) this.slot3, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LocationCardKt.LocationCardContent(this.enabled, (LocationData) this.slot0, (String) this.slot1, (Function0) this.slot2, (Function0) this.slot3, composer2, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike kinds 0 and 1, the boolean follows the three strings and the callback
                // here.
                SettingToggleRow.SettingToggleRow((String) this.slot0, (String) this.slot1, (String) this.slot2, (Function0) this.slot3, this.enabled, composer3, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                StarButtonKt.StarButton((MutableState) this.slot0, (Function0) this.slot1, (Function0) this.slot2, (Function0) this.slot3, this.enabled, composer4, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Catches kind 4 and every other unlisted value, so a wrong kind draws a filter item
            // instead of failing.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilterItems2.FilterItem((OptionListItem) this.slot0, (ModalState) this.slot1, (Section) this.slot2, (Function1) this.slot3, this.enabled, composer5, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
