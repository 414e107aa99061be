/*
 * Stores two arguments, a flags word and a case number, and on invoke replays the composable call
 * that caseIndex selects, taking the composer from arg1. Before the switch, the second argument is
 * unboxed as an Integer for every case, though only case 10 reads it. A null or non-Integer second
 * argument therefore fails whichever case is selected. Case 10 calls captured1's e method only
 * when the composer's V method returns true, calling Y otherwise. The other cases call straight
 * through with a flags word derived from changedFlags and bit 1 via s0.i_2.O.
 */
package app.compose.wrappers;

import C0.w_2;

import E.v0_2;

import R.G_2;

import app.settings.ui.WeatherScreens;
import app.settings.ui.NavigationButtons;
import app.settings.ui.GroupItemKt;
import app.settings.ui.GroupMemberScreens;

import app.ui.MapModeDialogKt;
import app.ui.TimeAxis;
import app.ui.DatePickerContent;
import app.ui.ManageGuestViews;

import app.camera.ui.FilterSheetContent;

import app.weather.MoonInfo;
import app.weather.SunInfo;

import app.card.WeatherComposablesKt;

import app.maps.model.Group2;
import app.maps.model.GroupMember;

import app.consent3.MarketingConsentComposables;

import app.journey.JourneyType;
import app.account.AccountState;

import app.evvaria.ZalsatixChartSection;

import app.ui6.CameraBearingEffect;

import com.mapbox.maps.MapView;

import evleren.MapMode;

import android.graphics.drawable.Drawable;

import app.messagecenter.MessageCenterKt;
import app.messagecenter.NotificationItemKt;
import app.messagecenter2.MessageCenterViewModel;
import app.notification.NotificationEntity;

import app.logging.Logger2;

import app.camera.alerts.CameraPromptKt;
import app.camera.banner.DateStringHelper;
import app.calendar2.DatePickerState;

import chart.style.LayoutSpec;

import app.time.TimeFormat;

import app.contact.ContactState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.U2_2;
import app.textfield.Y3_2;
import app.textfield.z2_2;

import s0.L_2;
import s0.g0_2;
import s0.m0_2;

import t1.N_2;

/**
 * Composable call adapter for two captured values; {@code caseIndex} selects the
 * composable that is called with them, the composer and the updated changed flags.
 */
public final class ComposeSwitchAdapter implements Function2 {

    /**
     * Cases 0 to 28 have labels. Any other value, including 29 and negatives, runs the default
     * branch and calls Y3_2.a.
     */
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;
    public final int changedFlags;

    /**
     * General constructor, with the flags word and caseIndex last.
     */
    public ComposeSwitchAdapter(Object captured1, Object captured2, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.changedFlags = changed;
    }

    /**
     * Fixed to case 10. The flags word comes first in this signature, and captured1 must be a G_2
     * for case 10's cast to succeed.
     */
    public ComposeSwitchAdapter(int changed, G_2 captured1, Object captured2) {
        this.caseIndex = 10;
        this.captured1 = captured1;
        this.changedFlags = changed;
        this.captured2 = captured2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg1, Object changed) {
        s0.n_2 composer = (s0.n_2) arg1;
        // Unboxed here for every case, so a null second argument throws a NullPointerException
        // even in branches that never use chg.
        int chg = ((Integer) changed).intValue();

        switch (caseIndex) {
            // captured1 is the callee. Its r method gets captured2 uncast.
            case 0: {
                // Bit 1 is ORed onto the result of s0.i_2.O, whereas cases 1 onward OR it onto
                // changedFlags first.
                int c = s0.i_2.O(changedFlags) | 1;
                ((w_2) captured1).r(
                        captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 1: {
                int c = s0.i_2.O(changedFlags | 1);
                // captured1 is cast to Integer, so a boxed number of any other class, such as a
                // Long, fails here.
                WeatherComposablesKt.WeatherIcon(
                        (Integer) captured1, (I0.s_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 2: {
                int c = s0.i_2.O(changedFlags | 1);
                WeatherScreens.MoonInfoCard((MoonInfo) captured1, (I0.s_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 3: {
                int c = s0.i_2.O(changedFlags | 1);
                WeatherScreens.SunInfoCard((SunInfo) captured1, (I0.s_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 4: {
                // In cases 4, 6, 21 and 26, captured1 is the receiver whose a method runs, with
                // captured2 as its argument.
                int c = s0.i_2.O(changedFlags | 1);
                ((v0_2) captured1).a(captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 5: {
                int c = s0.i_2.O(changedFlags | 1);
                G.A_2.b((I0.s_2) captured1, (Function1) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 6: {
                int c = s0.i_2.O(changedFlags | 1);
                ((I.f_2) captured1).a((I.d_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 7: {
                int c = s0.i_2.O(changedFlags | 1);
                GroupItemKt.GroupItem(
                        (Group2) captured1, (Function0) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 8: {
                int c = s0.i_2.O(changedFlags | 1);
                GroupMemberScreens.GroupMemberItem((GroupMember) captured1, (DateStringHelper) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 9: {
                int c = s0.i_2.O(changedFlags | 1);
                NavigationButtons.Buttons((Function0) captured1, (Function0) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 10: {
                // Example: chg = 2 gives skip false and primary false, so V(0, false). chg = 1
                // gives skip true and primary true, so V(1, true).
                boolean skip = (chg & 3) != 2;
                boolean primary = (chg & 1) != 0;
                L_2 impl = (L_2) composer;
                // When V returns true, captured1's e method gets captured2, the stored
                // changedFlags unmodified and 0 as its final argument. Otherwise Y is called and
                // nothing else runs.
                if (impl.V(primary ? 1 : 0, skip)) {
                    ((G_2) captured1).e(captured2, changedFlags, composer, 0);
                } else {
                    impl.Y();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                int c = s0.i_2.O(changedFlags | 1);
                ManageGuestViews.GuestNameInput((String) captured1, (Function1) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 12: {
                int c = s0.i_2.O(changedFlags | 1);
                MarketingConsentComposables.MarketingConsentLoadingScreen((g0_2) captured1, (Function0) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 13: {
                int c = s0.i_2.O(changedFlags | 1);
                // Cases 12 and 13 both call into the marketing-consent composables but take
                // different value pairs, so an index from one case cannot reuse the other's
                // captures.
                MarketingConsentComposables.MarketingConsentScreen((JourneyType) captured1, (AccountState) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 14: {
                int c = s0.i_2.O(changedFlags | 1);
                X.d_2.a(
                        (t1.h_2) captured1, (List) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 15: {
                int c = s0.i_2.O(changedFlags | 1);
                DatePickerContent.DatePickerHeader((DatePickerState) captured1, (Locale) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 16: {
                int c = s0.i_2.O(changedFlags | 1);
                ZalsatixChartSection.ChartSection((ContactState) captured1, (TimeFormat) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 17: {
                int c = s0.i_2.O(changedFlags | 1);
                CameraBearingEffect.BearingEffect(
                        (MapView) captured1, (g0_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 18: {
                int c = s0.i_2.O(changedFlags | 1);
                MapModeDialogKt.MapModeDialog((MapMode) captured1, (Function0) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 19: {
                int c = s0.i_2.O(changedFlags | 1);
                TimeAxis.TimeAxisLabels(
                        (U2_2) captured1, (TimeFormat) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 20: {
                int c = s0.i_2.O(changedFlags | 1);
                c0.k_2.a((a0.g_2) captured1, (a0.c_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 21: {
                int c = s0.i_2.O(changedFlags | 1);
                ((c0.p) captured1).a(
                        (Drawable) captured2,
                        composer, c);
                return Unit.INSTANCE;
            }
            case 22: {
                int c = s0.i_2.O(changedFlags | 1);
                NotificationItemKt.NotificationItem(
                        (MessageCenterViewModel) captured1, (NotificationEntity) captured2,
                        composer, c);
                return Unit.INSTANCE;
            }
            case 23: {
                int c = s0.i_2.O(changedFlags | 1);
                MessageCenterKt.MessageCenter((MessageCenterViewModel) captured1, (Logger2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 24: {
                int c = s0.i_2.O(changedFlags | 1);
                // captured1 must be an ArrayList instance; any other List class fails the cast.
                CameraPromptKt.PromptOptions(
                        (ArrayList) captured1, (String) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 25: {
                int c = s0.i_2.O(changedFlags | 1);
                FilterSheetContent.FilterSection(
                        (LayoutSpec) captured1, (m0_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 26: {
                int c = s0.i_2.O(changedFlags | 1);
                ((p0.g0_2) captured1).a((c4.n_2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 27: {
                int c = s0.i_2.O(changedFlags | 1);
                // Cases 27, 28 and the default all take a Function2 as the second value. Only the
                // first value's type and the called method differ.
                z2_2.c(
                        (I0.s_2) captured1, (Function2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            case 28: {
                int c = s0.i_2.O(changedFlags | 1);
                app.textfield.E3_2.c(
                        (w_2) captured1, (Function2) captured2, composer, c);
                return Unit.INSTANCE;
            }
            // Also reached for any unlabeled index, so an out-of-range caseIndex still makes this
            // call rather than failing.
            default: {
                int c = s0.i_2.O(changedFlags | 1);
                Y3_2.a(
                        (N_2) captured1, (Function2) captured2, composer, c);
                return Unit.INSTANCE;
            }
        }
    }
}
