package app.card;

import androidx.compose.ui.Modifier;

import app.settings.ui.WeatherScreens;
import app.settings.ui.CheckboxRow;
import settings.SupportRouteScreen;

import app.ui.OnboardingScreen;
import app.ui.DatePickerContent;
import app.ui.ZalmeVexScreenKt;

import app.camera.ui.SupportScreens;
import app.camera.ui.CameraStreamUiKt;
import app.camera.ui.PageDialogKt;

import app.camera.alerts.CameraAlertsKt;
import contact.ContactState;
import app.calendar2.DatePickerState;
import errors.ErrorLayout;
import header.CameraHeaderKt;
import app.compose.layout.BoxLayout;
import lazygrid.GridInterval;
import lazygrid.GridItemProvider;
import lazygrid.GridItemScopeImpl;
import lazylayout.Interval;
import lazylist.ListInterval;
import lazylist.ListItemProvider;
import app.camera.settings.CameraNameAndIconModel;
import app.onboarding.PagerItem;
import overlay.PopupHost;
import overlay.ThemePreviewKt;
import pager.PagerInterval;
import pager.PagerItemProvider;
import androidx.compose.foundation.pager.PagerScopeImpl;
import androidx.compose.foundation.pager.PagerState;
import app.ui.compose.SelectionHandler;
import app.alerts.AlertKind;
import textfield.TextFieldLayout;
import androidx.compose.material3.ColorScheme;
import app.weather.Forecast;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.gallery.tagcorrection.TagEditorViewModel;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

/**
 * One Function2 covers twenty variants. Most replay a single composable with one captured object.
 * Variants 4, 5 and 8 instead compose one item of a list, grid or pager, and for those argument is
 * the global item index.
 */
public final class ComposeDispatcher implements Function2 {

    public final int variant;

    public final Object item;

    /** Changed flags for most variants, the item index for the lazy layout variants. */
    public final int argument;

    /**
     * The parameters are ordered (argument, variant, item), not in field order. Swapping the two
     * ints silently selects a different branch.
     */
    public ComposeDispatcher(int i, int i2, Object obj) {
        this.variant = i2;
        this.item = obj;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 18 select a case; any other value goes to the PageSection default.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In the non-lazy cases the incoming int is only cast. The flags come from
                // argument with bit 0 forced on; for example, 8 becomes 9.
                int changedFlags = ComposerUtils.updateChangedFlags(this.argument | 1);
                WeatherScreens.ForecastContent((Forecast) this.item, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ((ErrorLayout) this.item).render(composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.argument | 1);
                CameraHeaderKt.showCameraHeader((CameraNameAndIconModel) this.item, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.argument | 1);
                BoxLayout.render((Modifier) this.item, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer listComposer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Lazy item variants do read the incoming flags. shouldExecute receives bit 0 and
                // whether the low two bits differ from 2: an input of 2 passes (0, false), 3
                // passes (1, true), and 6 passes (0, false). When it returns false, the group is
                // skipped.
                boolean shouldCompose = (intValue & 3) != 2;
                ComposerImpl listComposerImpl = (ComposerImpl) listComposer;
                if (listComposerImpl.shouldExecute(intValue & 1, shouldCompose)) {
                    ListItemProvider listItemProvider = (ListItemProvider) this.item;
                    // argument is a global index. Subtracting the interval's startIndex gives the
                    // index within that interval; for example, a start of 10 and an argument of 13
                    // give local index 3. The result is non-negative only if the interval starts
                    // at or before argument.
                    Interval listInterval = listItemProvider.intervalContent.intervals.get(this.argument);
                    int listLocalIndex = this.argument - listInterval.startIndex;
                    // List items receive the provider's own item scope. Grid and pager items
                    // receive a shared singleton scope instead.
                    ComposableLambda listContent = ((ListInterval) listInterval.value).item;
                    listContent.invoke(listItemProvider.itemScope, Integer.valueOf(listLocalIndex), listComposer, Integer.valueOf(0));
                } else {
                    listComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer gridComposer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                ComposerImpl gridComposerImpl = (ComposerImpl) gridComposer;
                if (gridComposerImpl.shouldExecute(intValue2 & 1, shouldCompose2)) {
                    // Same global-to-local mapping as the list case. The grid content is called
                    // with 6 as its last argument, where the list and pager pass 0.
                    Interval gridInterval = ((GridItemProvider) this.item).intervalContent.intervals.get(this.argument);
                    int gridLocalIndex = this.argument - gridInterval.startIndex;
                    ((GridInterval) gridInterval.value).item.invoke(GridItemScopeImpl.INSTANCE, Integer.valueOf(gridLocalIndex), gridComposer, Integer.valueOf(6));
                } else {
                    gridComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.argument | 1);
                SupportRouteScreen.SupportRoute((SelectionHandler) this.item, composer5, changedFlags5);
                return Unit.INSTANCE;
            case 7:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = ComposerUtils.updateChangedFlags(this.argument | 1);
                CheckboxRow.checkboxRow((Function1) this.item, composer6, changedFlags6);
                return Unit.INSTANCE;
            case 8:
                Composer pagerComposer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                boolean shouldCompose3 = (intValue3 & 3) != 2;
                ComposerImpl pagerComposerImpl = (ComposerImpl) pagerComposer;
                if (pagerComposerImpl.shouldExecute(intValue3 & 1, shouldCompose3)) {
                    // Same mapping for pages: the global page index becomes the index within its
                    // interval.
                    Interval pageInterval = ((PagerItemProvider) this.item).intervalContent.intervals.get(this.argument);
                    int pageLocalIndex = this.argument - pageInterval.startIndex;
                    PagerInterval pagerInterval = (PagerInterval) pageInterval.value;
                    PagerScopeImpl pagerScope = PagerScopeImpl.INSTANCE;
                    pagerInterval.item.invoke(pagerScope, Integer.valueOf(pageLocalIndex), pagerComposer, Integer.valueOf(0));
                } else {
                    pagerComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags7 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ZalmeVexScreenKt.ZalmeVexTabRow((PagerState) this.item, composer7, changedFlags7);
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags8 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ThemePreviewKt.ThemePreview((ColorScheme) this.item, composer8, changedFlags8);
                return Unit.INSTANCE;
            case 11:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags17 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ((PopupHost) this.item).content(composer17, changedFlags17);
                return Unit.INSTANCE;
            case 12:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags9 = ComposerUtils.updateChangedFlags(this.argument | 1);
                DatePickerContent.DatePicker((DatePickerState) this.item, composer9, changedFlags9);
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
                int i = ComposeSpinner.stableFlag;
                int changedFlags11 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ((ComposeSpinner) this.item).renderContent(composer11, changedFlags11);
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
            case 17:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags14 = ComposerUtils.updateChangedFlags(this.argument | 1);
                SupportScreens.ContactInfoContent((ContactState) this.item, composer14, changedFlags14);
                return Unit.INSTANCE;
            case 18:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags15 = ComposerUtils.updateChangedFlags(this.argument | 1);
                ((TextFieldLayout) this.item).render(composer15, changedFlags15);
                return Unit.INSTANCE;
            default:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags16 = ComposerUtils.updateChangedFlags(this.argument | 1);
                // Reached for any variant outside 0 to 18, not only 19.
                PageDialogKt.PageSection((TagEditorViewModel) this.item, composer16, changedFlags16);
                return Unit.INSTANCE;
        }
    }
}
