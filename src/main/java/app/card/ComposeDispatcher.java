/*
 * Replays one of nine composables from a single Function2, choosing the target by variant and
 * handing it the one captured item plus recomputed change flags. A caller builds it with the
 * flags, the variant and the item. The Compose runtime later invokes it with a Composer and an
 * Integer, and the Integer is only checked, never read. Every branch returns Unit.INSTANCE.
 */
package app.card;

import androidx.compose.ui.Modifier;

import app.settings.ui.WeatherScreens;
import app.settings.ui.CheckboxRow;

import app.ui.OnboardingScreen;
import app.ui.ZalmeVexScreenKt;

import app.camera.ui.CameraStreamUiKt;
import app.camera.ui.PageDialogKt;

import app.camera.alerts.CameraAlertsKt;
import app.compose.layout.BoxLayout;
import app.onboarding.PagerItem;
import androidx.compose.foundation.pager.PagerState;
import app.alerts.AlertKind;
import app.weather.Forecast;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.gallery.tagcorrection.TagEditorViewModel;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

/**
 * One Function2 covers the variants; each replays a single composable with one captured object.
 * Variants 4, 5, 8 (lazy list, grid and pager items: library internals that nothing constructs) and
 * 1, 2, 6, 10, 11, 12, 17, 18 (another version's code, which nothing constructs) were dropped.
 */
public final class ComposeDispatcher implements Function2 {

    /**
     * Selects the branch in invoke: 0, 3, 7, 9 and 13 to 16 have their own cases, and every other
     * value runs the PageSection branch.
     */
    public final int variant;

    /**
     * The sole argument handed to the chosen composable. Its runtime type must match the cast in
     * that variant's branch, such as a Forecast for 0 or a Modifier for 3, or invoke throws
     * ClassCastException.
     */
    public final Object item;

    /** The changed flags. */
    public final int argument;

    /**
     * Parameter order (flags, variant, item) differs from the field order, so callers pass the
     * flags first.
     */
    public ComposeDispatcher(int argument, int variant, Object item) {
        this.variant = variant;
        this.item = item;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer second argument is unboxed only as a check: a null or non-Integer
                // value throws here, and its value is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored flags before ComposerUtils.updateChangedFlags,
                // so stored flags of 6 go in as 7. Every branch repeats this step.
                int changedFlags = ComposerUtils.updateChangedFlags(this.argument | 1);
                WeatherScreens.ForecastContent((Forecast) this.item, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.argument | 1);
                BoxLayout.render((Modifier) this.item, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 7:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = ComposerUtils.updateChangedFlags(this.argument | 1);
                CheckboxRow.checkboxRow((Function1) this.item, composer6, changedFlags6);
                return Unit.INSTANCE;
            case 9:
                // Here the Integer is checked with getClass rather than intValue. Both throw on
                // null, and the value is still unused.
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags7 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ZalmeVexScreenKt.ZalmeVexTabRow((PagerState) this.item, composer7, changedFlags7);
                return Unit.INSTANCE;
            case 13:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags10 = ComposerUtils.updateChangedFlags(this.argument | 1);
                OnboardingScreen.OnboardingPage((PagerItem) this.item, composer10, changedFlags10);
                return Unit.INSTANCE;
            case 14:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, the item is itself the receiver: its Content method
                // is called directly with the composer and flags.
                int changedFlags11 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ((ComposeSpinner) this.item).Content(composer11, changedFlags11);
                return Unit.INSTANCE;
            case 15:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags12 = ComposerUtils.updateChangedFlags(this.argument | 1);
                CameraAlertsKt.CameraList((List) this.item, composer12, changedFlags12);
                return Unit.INSTANCE;
            case 16:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags13 = ComposerUtils.updateChangedFlags(this.argument | 1);
                CameraStreamUiKt.showStatusMessage((AlertKind) this.item, composer13, changedFlags13);
                return Unit.INSTANCE;
            // Reached for any variant without its own case, so an unlisted value casts item to
            // TagEditorViewModel and fails if it holds anything else.
            default:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags16 = ComposerUtils.updateChangedFlags(this.argument | 1);
                PageDialogKt.PageSection((TagEditorViewModel) this.item, composer16, changedFlags16);
                return Unit.INSTANCE;
        }
    }
}
