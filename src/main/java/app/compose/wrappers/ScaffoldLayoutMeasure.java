/*
 * Stores the arguments of one of several composable calls, or of a scaffold's measuring step, and
 * runs it when invoked. Cases 0 to 3 take a Composer and a boxed changed value and replay a call
 * with recomputed flags. The default branch, which the eight-argument constructor selects, instead
 * takes a layout scope and constraints. That branch subcomposes and measures the top bar,
 * snackbar, FAB and bottom bar, derives the FAB and snackbar offsets from the bottom edge, and
 * computes the content padding. It stores the padding in the nav item's state, then measures the
 * main content and lays out at the full maximum size.
 */
package app.compose.wrappers;

import app.settings.ui.WeatherScreens;
import app.settings.ui.ScaffoldState;
import app.settings.ui.LocationBottomSheetKt;

import app.bridge.DropdownMenuState;

import app.ui.GroupSelectorKt;

import app.compose.layout.PaddingModifiers;
import app.compose.layout.PaddingValuesImpl;
import app.compose.layout.ScaffoldSlots;
import app.compose.layout.ScaffoldDensity;

import app.compose.measure.Measurable;
import app.compose.measure.LayoutResultScope;
import app.compose.measure.Placeable;
import app.compose.measure.LayoutScope;

import app.group.handler.GroupActionHandler;

import app.textfield.ScaffoldLayoutResult;
import app.textfield.NavItem;
import app.textfield.Scaffold;
import app.textfield.ScaffoldSlot;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import density.ConstraintsHolder;
import density.ConstraintsUtils;
import density.LayoutDirection;

import app.geometry.Rect2;

import app.model.CameraId;

import app.dialog.actions.ZalsaTixNavigator;

import app.media.dispatch.TaggedDelegate;

import app.insiders.FreeInsidersClubTrialHelper;

import app.banner2.UpdateVersionBannerModel;

import app.contact.ContactState;

import modifier.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLayoutMeasure implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In the measuring branch this holds the FAB position code rather than changed bits; in cases
     * 0 to 3 it holds the stored changed flags.
     */
    public final int flags;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixes the case index at 4, so invoke runs the default measuring branch; the slots hold, in
     * order, the top bar, snackbar, FAB, bottom bar, nav item and main content, matching the
     * subcompose calls below.
     */
    public ScaffoldLayoutMeasure(ScaffoldSlots scaffoldSlots, Function2 function2, Function2 function22, Function2 function23, int i, Function2 function24, NavItem navItem, Function2 function25) {
        this.caseIndex = 4;
        this.receiver = scaffoldSlots;
        this.first = function2;
        this.second = function22;
        this.third = function23;
        this.flags = i;
        this.fourth = function24;
        this.fifth = navItem;
        this.sixth = function25;
    }

    /**
     * Stores its arguments in order and takes the case index from i2; any index outside 0 to 3
     * also reaches the measuring branch, which then casts the receiver to ScaffoldSlots.
     */
    public ScaffoldLayoutMeasure(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.caseIndex = i2;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
        this.sixth = obj7;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) this.receiver).invokeContent(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                WeatherScreens.WeatherScreen((ContactState) this.receiver, (Function0) this.first, (Function0) this.second, (UpdateVersionBannerModel) this.third, (TaggedDelegate) this.fourth, (FreeInsidersClubTrialHelper) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                LocationBottomSheetKt.LocationBottomSheetContent((GroupActionHandler) this.receiver, (ScaffoldState) this.first, (CameraId) this.second, (List) this.third, (List) this.fourth, (ZalsaTixNavigator) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                GroupSelectorKt.GroupSelector((Modifier2) this.receiver, (List) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (DropdownMenuState) this.fifth, (Function1) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // In the measuring branch the two arguments are a layout scope and a constraints
                // holder, not a Composer and changed bits.
                LayoutScope layoutScope = (LayoutScope) obj;
                ConstraintsHolder constraints = (ConstraintsHolder) obj2;
                // The layout is reported at these maximum dimensions, so they size the whole
                // scaffold and bound the FAB's horizontal position.
                int maxWidth = ConstraintsHolder.maxWidth(constraints.value);
                int maxHeight = ConstraintsHolder.maxHeight(constraints.value);
                // One copy of the constraints is made and reused for the top bar, bottom bar and
                // main content, and it is the base for the inset-offset constraints of the
                // snackbar and FAB.
                long looseConstraints = ConstraintsHolder.copy(constraints.value, 0, 0, 0, 0, 10);
                LayoutDirection layoutDirection = layoutScope.getLayoutDirection();
                ScaffoldSlots scaffoldSlots = (ScaffoldSlots) this.receiver;
                // Start and end insets depend on the layout direction, while the bottom inset
                // takes none; bottomInset is queried again further down when no bottom bar is
                // present or the FAB position is 3.
                int startInset = scaffoldSlots.startInset(layoutScope, layoutDirection);
                int endInset = scaffoldSlots.endInset(layoutScope, layoutScope.getLayoutDirection());
                int bottomInset = scaffoldSlots.bottomInset(layoutScope);
                // CollectionsKt.first throws NoSuchElementException if a slot emits nothing, so
                // each slot lambda must produce at least one measurable; only the first is
                // measured.
                Placeable topBarPlaceable = ((Measurable) CollectionsKt.first(layoutScope.subcompose(ScaffoldSlot.TopBar, (Function2) this.first))).measure(looseConstraints);
                Measurable snackbarMeasurable = (Measurable) CollectionsKt.first(layoutScope.subcompose(ScaffoldSlot.Snackbar, (Function2) this.second));
                // Both offsets are negated insets, so start 16, end 8 and bottom 24 give -24
                // horizontally and -24 vertically, which are passed to ConstraintsUtils.offset
                // with the shared constraints for the snackbar and the FAB.
                int horizontalOffset = -startInset - endInset;
                int verticalOffset = -bottomInset;
                Placeable snackbarPlaceable = snackbarMeasurable.measure(ConstraintsUtils.offset(horizontalOffset, looseConstraints, verticalOffset));
                Placeable fabPlaceable = ((Measurable) CollectionsKt.first(layoutScope.subcompose(ScaffoldSlot.Fab, (Function2) this.third))).measure(ConstraintsUtils.offset(horizontalOffset, looseConstraints, verticalOffset));
                int fabWidth = fabPlaceable.width;
                float fabSpacing = Scaffold.spacing;
                // 0 places the FAB at the start, 2 and 3 at the end, anything else centers it
                int fabPosition = this.flags;
                Rect2 fabPlacement;
                // A FAB measured at zero by zero counts as absent: its placement stays null, which
                // also removes the FAB offset from the snackbar calculation below.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    int fabLeft;
                    // With maxWidth 1080, fabWidth 168, spacing 48 px and no insets, start in
                    // left-to-right gives 48, end in left-to-right gives 1080 - 48 - 168 = 864,
                    // and centered gives (1080 - 168) / 2 = 456; in right-to-left the start and
                    // end formulas swap.
                    if (fabPosition == 0) {
                        if (layoutScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            fabLeft = layoutScope.roundToPx(fabSpacing) + startInset;
                        } else {
                            fabLeft = maxWidth - layoutScope.roundToPx(fabSpacing) - fabWidth - endInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (maxWidth - fabWidth + startInset - endInset) / 2;
                    } else if (layoutScope.getLayoutDirection() != LayoutDirection.Ltr) {
                        fabLeft = layoutScope.roundToPx(fabSpacing) + startInset;
                    } else {
                        fabLeft = maxWidth - layoutScope.roundToPx(fabSpacing) - fabWidth - endInset;
                    }
                    // The second constructor argument is the FAB height, which is read back below
                    // as the placement's y field.
                    fabPlacement = new Rect2(fabLeft, fabHeight);
                }
                Placeable bottomBarPlaceable = ((Measurable) CollectionsKt.first(layoutScope.subcompose(ScaffoldSlot.BottomBar, (Function2) this.fourth))).measure(looseConstraints);
                boolean bottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.y;
                    int offset;
                    // Position 3 ignores the bottom bar and lifts the FAB from the bottom inset,
                    // so inset 0, spacing 48 and FAB height 168 give 216, while any other position
                    // above a 160 px bottom bar gives 160 + 168 + 48 = 376.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        int aboveBottomBar = bottomBarPlaceable.height + fabHeight;
                        offset = layoutScope.roundToPx(fabSpacing) + aboveBottomBar;
                    } else {
                        int spaced = layoutScope.roundToPx(fabSpacing) + fabHeight;
                        offset = scaffoldSlots.bottomInset(layoutScope) + spaced;
                    }
                    fabOffsetFromBottom = offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                int snackbarOffsetFromBottom;
                // A zero-height snackbar gets offset 0; otherwise the offset is its height plus
                // the FAB offset when there is a FAB, else the bottom bar height, else the bottom
                // inset, so 120 + 376 = 496 above a FAB at offset 376.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = null;
                        if (!bottomBarEmpty) {
                            bottomBarHeight = bottomBarPlaceable.height;
                        }
                        bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : scaffoldSlots.bottomInset(layoutScope);
                    }
                    snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
                } else {
                    snackbarOffsetFromBottom = 0;
                }
                ScaffoldDensity scaffoldDensity = new ScaffoldDensity(scaffoldSlots, layoutScope);
                // Top and bottom padding come from the bar heights converted to dp, or from the
                // density helper's defaults when a bar is absent; start and end padding come only
                // from the helper and the layout direction.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? scaffoldDensity.defaultTopPadding() : layoutScope.toDp(topBarPlaceable.height);
                float bottomPadding = bottomBarEmpty ? scaffoldDensity.defaultBottomPadding() : layoutScope.toDp(bottomBarPlaceable.height);
                float startPadding = PaddingModifiers.startPadding(scaffoldDensity, layoutScope.getLayoutDirection());
                float endPadding = PaddingModifiers.endPadding(scaffoldDensity, layoutScope.getLayoutDirection());
                PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(startPadding, topPadding, endPadding, bottomPadding);
                ((NavItem) this.fifth).state.setValue(paddingValuesImpl);
                Placeable contentPlaceable = ((Measurable) CollectionsKt.first(layoutScope.subcompose(ScaffoldSlot.MainContent, (Function2) this.sixth))).measure(looseConstraints);
                // The result object receives every placeable and offset computed above, with a
                // null FAB placement and offset when no FAB was measured.
                return LayoutResultScope.layout(layoutScope, maxWidth, maxHeight, new ScaffoldLayoutResult(contentPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, scaffoldSlots, layoutScope, maxHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom));
            }
        }
    }
}
