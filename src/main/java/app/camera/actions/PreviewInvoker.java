/*
 * Dispatches to one of twenty-two parameterless composables chosen by `mode` and calls it with the
 * `Composer` and adjusted changed bits. Modes 0 to 20 each name one target, and 21 or any other
 * value falls through to the close button. Only the changed bits are captured at construction; no
 * other arguments travel to the targets.
 */
package app.camera.actions;

import components.DefaultContent;
import app.settings.ui.SettingsScreensKt;
import app.settings.ui.GroupMemberScreens;
import app.settings.ui.StatsSections;
import app.settings.ui.GroupSettingsComposables;

import app.ui.compose.AccountSections;

import charts.ChartSection;

import app.messagecenter.MessageCenterKt;

import app.ui.HelpScreen;
import panels.StaticPanel;
import app.ui.ReminderBanner;
import app.ui.SettingsComponents;
import app.ui.OnboardingScreen;
import app.ui.MapShapeComposable;

import app.camera.ui.OnboardingScreensKt;
import app.camera.ui.UiComponents;
import app.camera.ui.ComposableBuilder;
import app.camera.ui.BottomSheetFilterKt;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewInvoker implements Function2 {

    /**
     * Values 0 to 20 select one target each; all other values select the default.
     */
    public final int mode;

    /**
     * The captured bits are passed to whichever target the mode picks, after bit 0 is forced on.
     */
    public final int changedFlags;

    /**
     * The first argument becomes the changed bits and the second the mode, the opposite of the
     * field order.
     */
    public PreviewInvoker(int i, int i2) {
        this.mode = i2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int i = this.mode;
        // The flags are computed once before the switch because every branch passes the same
        // value; for example, 4 becomes 5 before the update.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        switch (i) {
            case 0:
                DefaultContent.Content(composer, changed);
                return Unit.INSTANCE;
            case 1:
                AccountSections.Header(composer, changed);
                return Unit.INSTANCE;
            case 2:
                SettingsScreensKt.Footer(composer, changed);
                return Unit.INSTANCE;
            case 3:
                GroupMemberScreens.NoGroupsContent(composer, changed);
                return Unit.INSTANCE;
            case 4:
                StatsSections.SectionTitle(composer, changed);
                return Unit.INSTANCE;
            case 5:
                GroupSettingsComposables.InfoBanner(composer, changed);
                return Unit.INSTANCE;
            case 6:
                HelpScreen.Content(composer, changed);
                return Unit.INSTANCE;
            case 7:
                StaticPanel.Content(composer, changed);
                return Unit.INSTANCE;
            case 8:
                ReminderBanner.Content(composer, changed);
                return Unit.INSTANCE;
            case 9:
                // Modes 9 and 10 call two different functions on the same chart section.
                ChartSection.showNoDataHint(composer, changed);
                return Unit.INSTANCE;
            case 10:
                ChartSection.showNoDataMessage(composer, changed);
                return Unit.INSTANCE;
            case 11:
                OnboardingScreen.showHeader(composer, changed);
                return Unit.INSTANCE;
            case 12:
                SettingsComponents.InfoMessage(composer, changed);
                return Unit.INSTANCE;
            case 13:
                SettingsComponents.SettingsOptions(composer, changed);
                return Unit.INSTANCE;
            case 14:
                MapShapeComposable.Content(composer, changed);
                return Unit.INSTANCE;
            case 15:
                ComposableBuilder.Content(composer, changed);
                return Unit.INSTANCE;
            case 16:
                MessageCenterKt.EmptyNotificationsState(composer, changed);
                return Unit.INSTANCE;
            case 17:
                OnboardingScreensKt.showSeparator(composer, changed);
                return Unit.INSTANCE;
            case 18:
                UiComponents.CheckIcon(composer, changed);
                return Unit.INSTANCE;
            case 19:
                UiComponents.Logo(composer, changed);
                return Unit.INSTANCE;
            case 20:
                BottomSheetFilterKt.SheetHeader(composer, changed);
                return Unit.INSTANCE;
            // Mode 21 and any unrecognised mode, negatives included, render the close button.
            default:
                BottomSheetFilterKt.CloseButton(composer, changed);
                return Unit.INSTANCE;
        }
    }
}
