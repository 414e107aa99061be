/*
 * Composes a bottom-sheet body from four parts that share one sheet state and one item-click
 * callback: an action row tagged "header", the sheet drawing tagged "stickyHeader", the sheet
 * content tagged "graph", and a host tagged "footer". Each part starts from the empty
 * ModifierCompanion modifier, fills the full width, adds its test tag and is given 16 units of
 * padding on both sides. Only the graph part also fills the full height, and only the header gets
 * a second padding value of 8. The whole body is skipped when the changed mask's low bits are 2
 * and the composer is skipping.
 */
package app.sheet;

import app.settings.ui.BottomSheetActions;
import app.settings.ui.BottomSheetContent;
import app.settings.ui.SheetContentKt;
import app.settings.ui.SheetHostKt;

import app.compose.layout.PaddingModifiers;
import app.compose.layout.SizeModifiers;

import android.graphics.Paint;

import app.dradetra.ScheduleUiState;

import layout.ComposeLayout;

import material.BottomSheetState;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

public final class HeaderGraphContent implements Function2 {
    public final Function1 onItemClick;
    public final BottomSheetState state;
    public final ScheduleUiState data;
    public final boolean expanded;
    public final Paint paint;
    /**
     * Used only by the graph part, through sheetContent.
     */
    public final float strokeWidth;

    public HeaderGraphContent(Function1 function1, BottomSheetState bottomSheetState, ScheduleUiState scheduleUiState, boolean z, Paint paint, float f) {
        this.onItemClick = function1;
        this.state = bottomSheetState;
        this.data = scheduleUiState;
        this.expanded = z;
        this.paint = paint;
        this.strokeWidth = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function1 onItemClick = this.onItemClick;
            BottomSheetState state = this.state;
            ScheduleUiState data = this.data;
            boolean expanded = this.expanded;
            Paint paint = this.paint;
            float strokeWidth = this.strokeWidth;
            Modifier2 modifier = ModifierCompanion.instance;
            Modifier2 modifierTestTag = ComposeLayout.testTag(SizeModifiers.fillMaxWidth(modifier, 1.0f), "header");
            float padding = 16.0f;
            // Header padding passes 8 as its second value where the other parts pass 0, and a
            // trailing 8 instead of 10.
            Modifier2 modifier2 = PaddingModifiers.padding(modifierTestTag, padding, 8, padding, 0.0f, 8);
            // state2 is only another name for state, so all four parts receive the same
            // BottomSheetState object.
            BottomSheetState state2 = state;
            BottomSheetActions.drawActions(384, modifier2, state2, onItemClick, composer);
            // Shares the expanded flag, paint and state with the graph below it, so both read one
            // consistent state.
            BottomSheetContent.drawSheet(data, expanded, paint, state, PaddingModifiers.padding(ComposeLayout.testTag(SizeModifiers.fillMaxWidth(modifier, 1.0f), "stickyHeader"), padding, 0.0f, padding, 0.0f, 10), composer, 24576);
            // The only part that fills the full height as well as the width.
            Modifier2 modifier3 = PaddingModifiers.padding(ComposeLayout.testTag(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.0f), "graph"), padding, 0.0f, padding, 0.0f, 10);
            // Passes the fixed flag word 1572864 unchanged; only this call receives strokeWidth.
            SheetContentKt.sheetContent(data, onItemClick, expanded, paint, strokeWidth, state2, modifier3, composer, 1572864);
            SheetHostKt.sheetHost(384, ComposeLayout.testTag(SizeModifiers.fillMaxWidth(modifier, 1.0f), "footer"), state2, onItemClick, composer);
        }
        return Unit.INSTANCE;
    }
}
