/*
 * Replays one of twelve composables from a single Function2, each taking two captured objects, one
 * boolean and the change flags. The three constructors store the same fields and differ only in
 * parameter order. None of them fixes the variant: the caller passes it last and must pair it with
 * objects of the types that variant's branch casts to. invoke recasts first and second, places
 * flag where the chosen composable expects it, recomputes the flags and returns Unit.INSTANCE.
 */
package app.card;

import app.settings.ui.WeatherScreens;
import app.settings.ui.GroupSettingsComposables;

import app.ui.InfoCard;
import app.ui.ProgressDialogUtils;

import camera.ActionButtons;
import app.camera.ui.FilterSheetContent;
import app.camera.ui.PageDialogKt;
import camera.SectionContentKt;
import app.camera.ui.UiComponents;

import app.camera.alerts.CameraAlertsKt;
import app.camera.alerts.CameraPromptKt;

import app.banner2.UpdateVersionBannerModel;
import app.media.dispatch.TaggedDelegate;
import filter.DateFilter;
import graphics.ColorOrBrush;
import app.maps.model.GroupMember;
import modifier.Modifier2;
import app.locale.StringProvider;

import runtime.Composer;
import runtime.ComposerUtils;

import theme.ColorScheme;

import app.compose.wrappers.ComposableLambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.gallery.tagcorrection.TagEditorViewModel;

public final class DispatchRenderer implements Function2 {

    /**
     * Chooses the branch in invoke: 0 to 10 have cases, and any other value, including 11, runs
     * InputDialog.
     */
    public final int variant;

    /**
     * Cast per variant to a banner model, GroupMember, String, Modifier2, ColorOrBrush, Integer,
     * DateFilter or TagEditorViewModel.
     */
    public final Object first;

    /**
     * Cast per variant to a TaggedDelegate, Function1, String, StringProvider, Function0,
     * ColorScheme, Modifier2, ComposableLambda or Pair.
     */
    public final Object second;

    /**
     * Its position in the call varies by variant. It comes first for 0, 5 and 10, and second for
     * 1, 6, 7 and 9. It comes third for 2, 3, 4, 8 and the default branch.
     */
    public final boolean flag;

    public final int changed;

    /**
     * All three constructors take the flags and then the variant as their last two ints. This one
     * lists first, flag and second in that order, and which constructor a caller picks does not
     * change what invoke does.
     */
    public DispatchRenderer(Object obj, boolean z, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer is only null-checked through getClass, and its value is never read.
                // Other branches unbox it instead, which fails on null the same way.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With changed 0 the composable receives updateChangedFlags(1); every branch sets
                // this lowest bit.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UpdateVersionBannerModel bannerModel = (UpdateVersionBannerModel) this.first;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.second;
                WeatherScreens.WeatherBanner(this.flag, bannerModel, taggedDelegate, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean z = this.flag;
                Function1 function1 = (Function1) this.second;
                GroupSettingsComposables.MemberRow((GroupMember) this.first, z, function1, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                String str = (String) this.second;
                boolean z4 = this.flag;
                InfoCard.showInfoCard((String) this.first, str, z4, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProgressDialogUtils.ProgressContent((Modifier2) this.first, (StringProvider) this.second, this.flag, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ActionButtons.ActionButton((Modifier2) this.first, (Function0) this.second, this.flag, composer5, changedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ColorOrBrush colorOrBrush = (ColorOrBrush) this.first;
                ColorScheme colorScheme = (ColorScheme) this.second;
                SectionContentKt.SectionContent(this.flag, colorOrBrush, colorScheme, composer6, changedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean z2 = this.flag;
                Modifier2 modifier = (Modifier2) this.second;
                UiComponents.FormattedLabel((String) this.first, z2, modifier, composer7, changedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags8 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                UiComponents.BorderedContainer((Modifier2) this.first, this.flag, composableLambda, composer8, changedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags9 = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean z3 = this.flag;
                String str2 = (String) this.second;
                CameraAlertsKt.AlertRow((Integer) this.first, str2, z3, composer9, changedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                CameraPromptKt.ExpandCollapseHeader((String) this.first, this.flag, (Function0) this.second, composer10, changedFlags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags11 = ComposerUtils.updateChangedFlags(this.changed | 1);
                FilterSheetContent.DateRangePicker(this.flag, (DateFilter) this.first, (Pair) this.second, composer11, changedFlags11);
                return Unit.INSTANCE;
            // Reached by variant 11 or any value without its own case. The casts fail unless first
            // is a TagEditorViewModel and second a Function0.
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags12 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.second;
                boolean z5 = this.flag;
                PageDialogKt.InputDialog((TagEditorViewModel) this.first, function0, z5, composer12, changedFlags12);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same fields with the boolean first. The variant is still a parameter, so this
     * order is not tied to any variant.
     */
    public DispatchRenderer(boolean z, Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Stores the same fields with the boolean third; the flags and variant keep their trailing
     * positions.
     */
    public DispatchRenderer(Object obj, Object obj2, boolean z, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
    }
}
