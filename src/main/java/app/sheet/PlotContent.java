/*
 * Replays one sheetContent call as a Function2, using the stored schedule data, click callback,
 * expanded flag, paint, stroke width, sheet state and modifier. Unlike HeaderGraphContent it does
 * no skip check of its own. It passes the stored changed flags with bit 0 set through
 * updateChangedFlags, so a stored mask of 4 goes out as 5.
 */
package app.sheet;

import app.settings.ui.SheetContentKt;

import android.graphics.Paint;

import app.dradetra.ScheduleUiState;

import material.BottomSheetState;

import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class PlotContent implements Function2 {
    public final ScheduleUiState data;
    public final Function1 onItemClick;
    public final boolean expanded;
    public final Paint paint;
    public final float strokeWidth;
    public final BottomSheetState state;
    public final Modifier2 modifier;
    /**
     * Mask from the original call, kept unchanged between replays.
     */
    public final int changedFlags;

    public PlotContent(ScheduleUiState scheduleUiState, Function1 function1, boolean z, Paint paint, float f, BottomSheetState bottomSheetState, Modifier2 modifier2, int i) {
        this.data = scheduleUiState;
        this.onItemClick = function1;
        this.expanded = z;
        this.paint = paint;
        this.strokeWidth = f;
        this.state = bottomSheetState;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SheetContentKt.sheetContent(this.data, this.onItemClick, this.expanded, this.paint, this.strokeWidth, this.state, this.modifier, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
