/*
 * Defers a composable call: the constructor stores up to four arguments, a changed-flags word and
 * a case number. Later, invoke casts arg1 to the composer, derives a new flags word and passes
 * everything to the composable that caseIndex selects. The stored values are kept as Object, so
 * their types are checked only when invoke casts them. A mismatched value therefore surfaces as a
 * ClassCastException at call time, not at construction. Every branch returns Unit.INSTANCE, and
 * arg2 is never read.
 */
package app.compose.wrappers;

import C0.w_2;

import G.X0_2;

import R.J_2;
import R.T_2;

import app.settings.ui.DeleteAccountDialogKt;

import app.ui.OnboardingScreen;
import app.ui.GuestEditorKt;
import app.ui.DatePickerContent;

import app.camera.ui.CameraBottomSheetKt;
import app.camera.ui.FilterSectionItemKt;
import app.camera.ui.FilterIconItemKt;
import app.camera.ui.FilterItems;

import app.card.WeatherComposablesKt;

import app.consent3.MarketingConsentComposables;

import app.journey.JourneyType;
import app.account.AccountState;

import app.notification.NotificationEntity;
import app.scope.EditGuestViewModel;
import app.ui.lambdas.DialogController;
import app.camera.banner.DateStringHelper;
import app.calendar2.DatePickerState;
import app.evvaria.FilterComposables;
import app.time.TimeFormat;
import app.camera.alerts.CameraPromptKt;

import app.filter.FilterOptions;
import app.filter.FilterSelection;
import app.filter.model.IconFilter;
import app.filter.model.ItemFilter;
import app.filter.model.SectionFilter;

import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.CameraModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty0;

import s0.g0_2;
import s0.m0_2;
import s0.p0_2;

/**
 * Composable call adapter: {@code caseIndex} selects the composable that is called with
 * the four captured values, the composer and the updated changed flags.
 */
public final class ComposeLambdaAdapter implements Function2 {

    /**
     * Cases 0 through 14 each pick a specific call. Any other value, including 15 and negatives,
     * falls to the default branch and calls CameraOnDemandBottomSheet.
     */
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /**
     * The flags word exactly as given at construction. Every branch combines it with bit 1 and
     * passes it through s0.i_2.O into a local, so the stored word itself is never altered.
     */
    public final int changedFlags;

    /**
     * General constructor: the four values are stored in parameter order. The caller must choose a
     * caseIndex whose casts match those values' runtime types, because nothing here checks them.
     */
    public ComposeLambdaAdapter(Object captured1, Object captured2, Object captured3,
                                 Object captured4, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.changedFlags = changed;
    }

    /**
     * Shortcut fixed to case 11. Its first three parameters land in captured2 to captured4 and its
     * last in captured1. Case 11 passes them on in that same parameter order, so this signature
     * and that call must change together.
     */
    public ComposeLambdaAdapter(Function0 captured2, I0.s_2 captured3, K1.B_2 captured4,
                                 w_2 captured1, int changed) {
        this.caseIndex = 11;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured1 = captured1;
        this.changedFlags = changed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            // Here captured1 is the callee rather than an argument. Its p method receives the
            // other three stored values without any casts.
            case 0: {
                s0.n_2 composer = (s0.n_2) arg1;
                // Unlike the later cases, bit 1 is set on the result of s0.i_2.O rather than on
                // its input. For example, with changedFlags 4 this branch passes O(4) | 1, where
                // cases 1 to 14 would pass O(5).
                int changed = s0.i_2.O(changedFlags) | 1;
                ((w_2) captured1).p(
                        captured2, captured3, captured4, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // captured3 and captured4 are both cast to String, so a swap of those two slots at
                // construction is not caught by the casts. A null in either slot passes the cast
                // unchanged.
                WeatherComposablesKt.HourlyForecastRow(
                        (X0_2) captured1, (List) captured2, (String) captured3, (String) captured4, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                DeleteAccountDialogKt.DeleteAccountDialog(
                        (Function0) captured1,
                        (Function1) captured2,
                        (p0_2) captured3,
                        (Function0) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // The first stored value must be a Kotlin property reference (KProperty0). The
                // remaining three are cast to the single-letter package types in the order shown.
                R.r_2.c(
                        (KProperty0) captured1, (I0.s_2) captured2,
                        (T_2) captured3, (J_2) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                MarketingConsentComposables.MarketingConsentContent(
                        (JourneyType) captured1, (AccountState) captured2,
                        (List) captured3, (m0_2) captured4, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // The four stored values must be, in order, the notification, the view model, the
                // dialog controller and the date helper. Each has a distinct type, so a misordered
                // construction fails here with a ClassCastException.
                GuestEditorKt.GuestEditor(
                        (NotificationEntity) captured1, (EditGuestViewModel) captured2,
                        (DialogController) captured3, (DateStringHelper) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // Cases 6 and 7 both start with a LocalDate and a DatePickerState. Here the Locale
                // sits in captured4, while in case 7 it sits in captured3, so a value set built
                // for one case does not fit the other.
                DatePickerContent.DayCell(
                        (LocalDate) captured1, (DatePickerState) captured2,
                        (S.b_2) captured3, (Locale) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                DatePickerContent.DaySelector(
                        (LocalDate) captured1, (DatePickerState) captured2,
                        (Locale) captured3,
                        (Function1) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // Both Function1 callbacks arrive in captured2 and captured3 with no further type
                // distinction. Their order at construction decides which parameter each one fills.
                FilterComposables.Filters(
                        (DateStringHelper) captured1,
                        (Function1) captured2,
                        (Function1) captured3,
                        (TimeFormat) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // Three of the four slots are Function0, so only the List in captured2 is
                // type-distinct. Misordering the callbacks would not raise any error.
                OnboardingScreen.OnboardingContent(
                        (Function0) captured1,
                        (List) captured2,
                        (Function0) captured3,
                        (Function0) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // captured2 must be an ArrayList, not merely a List. A list of any other
                // implementation class fails this cast.
                CameraPromptKt.CameraPrompt(
                        (g0_2) captured1,
                        (ArrayList) captured2,
                        (String) captured3,
                        (String) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // captured1 is passed last, mirroring the parameter order of the case-11
                // constructor above.
                p0.i_2.d(
                        (Function0) captured2,
                        (I0.s_2) captured3,
                        (K1.B_2) captured4,
                        (w_2) captured1,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                // Cases 12 to 14 share the same last three types: options, selection and a
                // Function1 callback. Only the first value's filter type and the called composable
                // differ.
                FilterSectionItemKt.FilterSectionItem(
                        (SectionFilter) captured1,
                        (FilterOptions) captured2,
                        (FilterSelection) captured3,
                        (Function1) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                FilterIconItemKt.FilterIconItem(
                        (IconFilter) captured1,
                        (FilterOptions) captured2,
                        (FilterSelection) captured3,
                        (Function1) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                FilterItems.FilterItemList(
                        (ItemFilter) captured1,
                        (FilterOptions) captured2,
                        (FilterSelection) captured3,
                        (Function1) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 15 and for any other value without a label, so an out-of-range
            // index still makes a call instead of failing.
            default: {
                s0.n_2 composer = (s0.n_2) arg1;
                int changed = s0.i_2.O(changedFlags | 1);
                CameraBottomSheetKt.CameraOnDemandBottomSheet(
                        (CameraModel) captured1,
                        (I0.s_2) captured2,
                        (CameraOnDemandBottomSheetViewModel) captured3,
                        (Function0) captured4,
                        composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
