/*
 * Stores the arguments of one composable call so it can be replayed later as a two-argument
 * function that takes a Composer and a boxed changed value. Each instance holds three object
 * slots, a flags integer and a case index. invoke switches on the case index, casts the slots to
 * the parameter types of one target composable or receiver method, recomputes the changed flags
 * and calls it. The constructor used decides which slot each argument lands in, and each case
 * reads the slots in a fixed order, so the constructor and the case index must be paired to match.
 */
package app.compose.wrappers;

import app.settings.ui.PlanScreensKt;
import app.settings.ui.ScaffoldState;
import app.settings.ui.ModalSheetHostKt;
import app.settings.ui.LocationBottomSheetKt;
import app.settings.ui.SnackbarHostContent;
import app.settings.ui.SettingsScreensKt;
import app.settings.ui.InviteScreenKt;
import app.settings.ui.GroupSettingsComposables;

import app.ui.ProgressScreens;
import app.ui.DatePickerPopupUtils;
import app.ui.DatePickerContent;
import app.ui.DayLabelRow;
import app.ui.ZalmeVexScreenKt;

import app.camera.ui.SupportSheet;
import app.camera.ui.ToggleContent;
import app.camera.ui.TextFieldContent;
import app.camera.ui.FilterSectionContent;

import app.geometry.ComponentContainer;

import app.badge.ui.BadgeContent;

import app.ui5.LazyContent;
import app.ui5.ListItemContent;

import android.view.View;

import app.theme.ColorScheme;
import app.theme.TypographyHolder;

import app.group.handler.GroupActionHandler;

import app.values.ValueSource;
import app.values.ValueMap;

import app.valdara.LandeNexModel;

import app.actions.LandeNexDialogConfig;

import app.locale.StringProvider;

import app.overlay.OverlayState;
import app.overlay.Overlay;

import modifier.Modifier2;
import modifier.Shape;

import app.ui.compose.SelectionHandler;
import app.ui.compose.AccountSections;

import app.maps.model.GroupMember;

import app.group.GroupSettingViewModel;

import app.badge.Badge;

import app.choice.ChoiceDialogKt;

import app.coroutines.CoroutineScope;

import app.flow.ZalmeVexManageViewModel;

import app.ui.lambdas.DialogController;

import app.logging.Logger2;

import app.ui7.SliderContent;

import app.textmenu.OverlayHost;

import app.menu.ItemPresenter;

import app.compose.runtime.MutableState;
import app.compose.runtime.MutableIntState;
import app.compose.runtime.MutableState2;
import app.compose.runtime.ColorProviderHolder;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import app.calendar2.DatePickerState;

import app.camera.alerts.CameraPromptKt;

import filter.modal.Section;
import filter.modal.ModalState;

import app.cameralist.CameraSheetContent;
import app.cameralist.CameraOnDemandSheet;

import app.camera.viewmodel2.Anchor;
import app.camera.viewmodel2.Offset;

import app.contact.ContactState;

import app.insiders.FreeInsidersClubTrialHelper;

import app.textfield.AndroidViewHost;

import density.ChunkSettings;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Kotlin Function2, so no argument types are checked at compile time; every
 * branch relies on unchecked casts that throw ClassCastException if a stored object or an incoming
 * argument has another type.
 */
public final class ComposableAdapter implements Function2 {
    /**
     * Picks the branch in invoke: values 0 to 28 each name one call, and any other value,
     * including a negative one, falls through to the default branch that hosts an Android View.
     */
    public final int caseIndex;
    /**
     * The three object slots hold whatever the chosen case needs; a case may read one as a
     * receiver, a lambda or a plain argument, and no slot is checked for null before it is cast
     * and passed on.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed bits captured from the original call; invoke derives the flags it passes on from
     * this value, not from the Integer it is given.
     */
    public final int flags;

    /**
     * Puts the value source in first, obj in second and the lambda in third.
     */
    public ComposableAdapter(ValueSource valueSource, Object obj, ComposableLambda composableLambda, int i, int i2) {
        this.caseIndex = i2;
        this.first = valueSource;
        this.second = obj;
        this.third = composableLambda;
        this.flags = i;
    }

    /**
     * Swaps the first two arguments into second and first, so a case that calls target(second,
     * first, third) receives them in constructor order; for example case 5 gets the overlay state
     * from obj and the modifier from obj2.
     */
    public ComposableAdapter(Object obj, Object obj2, ComposableLambda composableLambda, int i, int i2) {
        this.caseIndex = i2;
        this.second = obj;
        this.first = obj2;
        this.third = composableLambda;
        this.flags = i;
    }

    /**
     * Stores the arguments in reverse, obj into third and obj3 into first, matching the cases that
     * call target(third, second, first); for example new ComposableAdapter(a, b, c, flags, 8)
     * reaches SettingButton(a, b, c, ...).
     */
    public ComposableAdapter(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.third = obj;
        this.second = obj2;
        this.first = obj3;
        this.flags = i;
    }

    /**
     * Called with the current Composer and a boxed changed value; every branch returns
     * Unit.INSTANCE after making its call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        // Both casts run before the switch, so a non-Composer or non-Integer argument fails with
        // ClassCastException whatever the case index.
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (caseIndex) {
            case 0: {
                // Unboxing is the only use of the changed value, so a null argument throws
                // NullPointerException here, while the value itself is ignored in favour of the
                // stored flags.
                changed.intValue();
                // Only this branch applies updateChangedFlags to the raw flags and then sets the
                // low bit on the result; every other branch sets the low bit first, so with stored
                // flags 6 this passes updateChangedFlags(6) | 1 where the others pass
                // updateChangedFlags(7).
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) this.third).invokeItem(this.second, this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // The handler comes from second and the coroutine scope from first, which with the
                // second constructor are its first two arguments in the order given.
                ModalSheetHostKt.ModalSheetHost((GroupActionHandler) this.second, (CoroutineScope) this.first, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Reads the slots third, second, first, so with the third constructor the int
                // state, the list and the scaffold state arrive in the order they were passed.
                LocationBottomSheetKt.LocationList((MutableIntState) this.third, (List) this.second, (ScaffoldState) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                // Here the first slot is the receiver rather than an argument: render is called on
                // it with the second slot and the lambda.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((ValueMap) this.first).render(this.second, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                PlanScreensKt.PlanDetails((StringProvider) this.third, (LandeNexModel) this.second, (LandeNexDialogConfig) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                Overlay.Show((OverlayState) this.second, (Modifier2) this.first, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                AccountSections.AccountDropdown((GroupMember) this.third, (List) this.second, (SelectionHandler) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                SettingsScreensKt.GroupNameSetting((GroupSettingViewModel) this.third, (Function1) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                SettingsScreensKt.SettingButton((String) this.third, (String) this.second, (Function1) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                InviteScreenKt.InviteScreen((Function0) this.third, (Function1) this.second, (Badge) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                GroupSettingsComposables.GroupSettingsActions((Function0) this.third, (Function0) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChoiceDialogKt.ChoiceDialog((Function0) this.third, (Function1) this.second, (MutableState2) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                SnackbarHostContent.Show((Function1) this.third, (Function1) this.second, (MutableState2) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.intValue();
                // As in case 3, the first slot is the receiver, here cast to BadgeContent.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((BadgeContent) this.first).render(this.second, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ZalmeVexScreenKt.ZalmeVexScreen((ZalmeVexManageViewModel) this.third, (DialogController) this.second, (Logger2) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ListItemContent.ListItem((Modifier2) this.second, (ColorScheme) this.first, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                changed.intValue();
                // The second slot must be an Object array, not a List, or the cast throws
                // ClassCastException; the LazyContent in third is the receiver.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((LazyContent) this.third).bind((Object[]) this.second, (Function1) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // All three slots are cast to MutableState, so the construction order alone tells
                // the popup which state is which.
                DatePickerPopupUtils.DatePickerPopup((MutableState) this.third, (MutableState) this.second, (MutableState) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                DatePickerContent.Content((DatePickerState) this.third, (Function1) this.second, (Locale) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Two lists come from third and second; swapping them at construction would still
                // pass both casts and reach Row in the wrong order.
                DayLabelRow.Row((List) this.third, (List) this.second, (Function2) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ProgressScreens.ProgressScreen((Modifier2) this.third, (Function0) this.second, (StringProvider) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                OverlayHost.Show((ItemPresenter) this.third, (SliderContent) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ToggleContent.Toggle((Modifier2) this.second, (ColorProviderHolder) this.first, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                TextFieldContent.TextField((TypographyHolder) this.second, (Shape) this.first, (ComposableLambda) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                CameraPromptKt.CameraPickerSheet((List) this.third, (ComponentContainer) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                FilterSectionContent.FilterSectionItems((Section) this.third, (ModalState) this.second, (Function1) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                changed.intValue();
                // Cases 26 and 27 call Content on the sheet held in third, passing the anchor or
                // offset from second and the callback from first.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((CameraSheetContent) this.third).Content((Anchor) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((CameraOnDemandSheet) this.third).Content((Offset) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                SupportSheet.SupportSheetContent((ContactState) this.third, (FreeInsidersClubTrialHelper) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for case index 29 and for any value not listed, so an unmatched index lands
            // here and fails on the View cast if third holds something else.
            default: {
                changed.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                AndroidViewHost.Host((View) this.third, (ChunkSettings) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
