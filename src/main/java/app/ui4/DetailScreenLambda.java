/*
 * Builds one of four Compose-style UI bodies, chosen by the switchIndex given at construction, and
 * casts the three captured objects differently in each branch. Case 0 emits one selectable item
 * per string in a list. Case 1 shows a date picker bounded by a fixed early date and the current
 * moment, inside a sized container. Case 2 stacks two ActionButtons with a 20-unit spacer between
 * them. Any other index draws a header or an icon toggle, then either the support route or a list
 * of cards with optional loading text.
 */
package app.ui4;

import C0.w_2;
import C0.x_2;

import I0.p;
import I0.s_2;

import N.H0_2;
import N.J0_2;
import N.N0_2;
import N.r_2;

import app.calendar.DatePickerUi;

import app.camera.ui.ActionButton;
import app.camera.ui.ColorResources;
import app.camera.ui.StringFormatter;
import app.camera.ui.SupportScreens;
import app.camera.ui.TitledCard;

import app.display.DispatchingAction;

import app.gallery.Marker;

import app.insiders.FreeInsidersClubTrialHelper;

import app.locale.StringProvider;

import app.messaging.MultiRoleHandler;

import app.settings.ui.FontSizeUnits;

import app.support.ContactType;
import app.support.SupportViewModel;
import app.support.model.ContactItem;
import app.support.state.ContactState;

import app.theme.ColorPalette;
import app.theme.res.ColorSchemeRes;

import app.ui.HeaderKt;
import app.ui.IconToggleButton;

import app.ui.actions.ActionThunk;

import app.ui6.LabelContent;

import c9.A_2;

import f9.c0_2;

import g1.X_2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.textfield.E3_2;
import app.textfield.Q0_2;
import app.textfield.S0_2;
import app.textfield.Y3_2;

import s0.L_2;
import s0.g0_2;
import s0.g1_2;
import s0.m0_2;
import s0.n_2;
import s0.v0_2;

import t1.N_2;

public final class DetailScreenLambda implements Function2 {
    /**
     * Cases exist only for 0, 1 and 2; every other value, negative ones included, runs the default
     * branch.
     */
    public final int switchIndex;
    /**
     * Meaning depends on the branch: a List of String in case 0, a state holding a Calendar in
     * case 1, the first click action in case 2, and a FreeInsidersClubTrialHelper that may be null
     * in the default branch.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The three captured objects come first and the branch index last, so the index is stored
     * before the other arguments even though it is passed after them.
     */
    public DetailScreenLambda(Object obj, Object obj2, Object obj3, int i) {
        this.switchIndex = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        // Compared with each slot value read through S(). A match, or any changed key, makes the
        // branch build a new action and store it with q0; otherwise the stored action is reused.
        s0.e_2 emptyMarker = s0.m_2.a;
        // Base modifier that every modifier chain in the four branches starts from.
        p modifiersDefaultModifier = p.d;
        Object arg22 = this.arg2;
        Object arg12 = this.arg1;
        Object arg02 = this.arg0;
        switch (this.switchIndex) {
            case 0:
                n_2 composer = (n_2) arg0;
                // Skip the group when nothing needs to be recomposed
                if ((((Number) arg1).intValue() & 3) == 2) {
                    L_2 composerImpl = (L_2) composer;
                    // The early return needs both conditions. For example, a flags value of 6
                    // gives 6 & 3 == 2, so G() is consulted; a value of 3 gives 3 and always runs
                    // the body.
                    if (composerImpl.G()) {
                        composerImpl.Y();
                        return Unit.INSTANCE;
                    }
                }
                List options = (List) arg02;
                int index = 0;
                // index2 is computed before the check, so index can only turn negative after
                // wrapping past Integer.MAX_VALUE items. In that case throwIndexOverflow raises
                // rather than passing a wrong position on.
                for (Object obj : options) {
                    int index2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String option = (String) obj;
                    Marker marker = (Marker) arg12;
                    // Only the option whose position equals j() is selected. If j() returns 1,
                    // only the second string is marked; any value outside the list range marks
                    // none.
                    boolean isSelected = ((m0_2) marker.state.indexState).j() == index;
                    L_2 composerImpl2 = (L_2) composer;
                    // Opens a group around the cached action that the q(false) after it closes;
                    // the two calls must stay paired.
                    composerImpl2.f0(-1746271574);
                    A_2 coroutineScope = (A_2) arg22;
                    // The non-short-circuit | makes h, f and d all run on every pass. With || the
                    // later comparisons would be skipped once one key reported a change.
                    boolean changed = composerImpl2.h(coroutineScope) | composerImpl2.f(marker) | composerImpl2.d(index);
                    Object nextSlot = composerImpl2.S();
                    if (changed || nextSlot == emptyMarker) {
                        // The action captures scope, marker and position, so a stale index would
                        // act on the wrong item; it is rebuilt whenever any of the three changes.
                        nextSlot = new LaunchAction(coroutineScope, marker, index, 0);
                        composerImpl2.q0(nextSlot);
                    }
                    composerImpl2.q(false);
                    // Item content is a ListItemLambda over the whole list plus this position and
                    // marker, so each row can look up its own label.
                    E3_2.b(isSelected, (Function0) nextSlot, N0_2.c, false, x_2.e(-349179394, new ListItemLambda(options, index, marker, 0), composerImpl2), null, 0L, 0L, null, composerImpl2, 24960);
                    // Advanced only after the item is emitted, so the selection test and the
                    // LaunchAction see the same zero-based position.
                    index = index2;
                }
                return Unit.INSTANCE;
            case 1:
                n_2 composer2 = (n_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2) {
                    L_2 composerImpl3 = (L_2) composer2;
                    if (composerImpl3.G()) {
                        composerImpl3.Y();
                        return Unit.INSTANCE;
                    }
                }
                // Earliest selectable date
                Calendar cal = Calendar.getInstance();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so 1
                // picks the second month, not the first. Hour, minute and second keep the current
                // time.
                cal.set(1, 1999);
                cal.set(2, 1);
                cal.set(5, 1);
                // A fresh instance holds the current moment and becomes the upper bound, so no
                // later date can be chosen.
                Calendar cal2 = Calendar.getInstance();
                int themeResId = ColorSchemeRes.resId;
                // The coloured background and the 0.65 and 0.7 fractions are applied around the
                // base modifier before the node is created from it.
                s_2 parentModifier = N0_2.e(N0_2.c(G.A_2.f(modifiersDefaultModifier, ColorResources.colorResource(composer2, 2131099798), P0.z_2.b), 0.65F), 0.7F);
                X_2 measurePolicy = r_2.d(I0.b_2.a, false);
                L_2 composerImpl4 = (L_2) composer2;
                int hash = Long.hashCode(composerImpl4.T);
                v0_2 localMap = composerImpl4.l();
                s_2 composed = I0.a_2.d(parentModifier, composer2);
                i1.j_2.q0.getClass();
                i1.h_2 factory = i1.i_2.b;
                composerImpl4.j0();
                // S chooses between creating the node from the factory with k and t0. The J writes
                // that follow set measure policy, locals, hash and modifier on that node.
                if (composerImpl4.S) {
                    composerImpl4.k(factory);
                } else {
                    composerImpl4.t0();
                }
                s0.i_2.J(measurePolicy, i1.i_2.g, composer2);
                s0.i_2.J(localMap, i1.i_2.f, composer2);
                s0.i_2.J(hash, i1.i_2.j, composer2);
                s0.i_2.F(composer2, i1.i_2.k);
                s0.i_2.J(composed, i1.i_2.d, composer2);
                Date minDate = cal.getTime();
                Date maxDate = cal2.getTime();
                // The cast needs a state whose value is a Calendar; its time becomes the date
                // shown as selected when the picker opens.
                g1_2 stateCal = (g0_2) arg02;
                Date selectedDate = ((Calendar) stateCal.getValue()).getTime();
                // Keeps only the language of the default locale and drops country and variant; for
                // example, en_GB becomes en.
                Locale locale = new Locale(Locale.getDefault().getLanguage());
                long nav = FontSizeUnits.toSp(18);
                g0_2 mutableState2 = (g0_2) arg22;
                g0_2 mutableState = (g0_2) arg12;
                // MultiRoleHandler receives the arg1 state, the calendar state, the arg2 state and
                // the tag 6. The picker sits inside the node opened above because it is emitted
                // before the closing q(true).
                DatePickerUi.showDatePicker(minDate, maxDate, selectedDate, locale, new MultiRoleHandler(mutableState, stateCal, mutableState2, 6), 0L, 0L, null, null, nav, composer2, 805306368);
                composerImpl4.q(true);
                return Unit.INSTANCE;
            case 2:
                n_2 composer3 = (n_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2) {
                    L_2 composerImpl5 = (L_2) composer3;
                    if (composerImpl5.G()) {
                        composerImpl5.Y();
                        return Unit.INSTANCE;
                    }
                }
                // The layout policy is built from N.k_2.a and I0.b_2.j and then written into the
                // node opened just below.
                J0_2 measuredEdgeRememberAlignment = H0_2.a(N.k_2.a, I0.b_2.j, composer3, 0);
                L_2 composerImpl6 = (L_2) composer3;
                int hash2 = Long.hashCode(composerImpl6.T);
                v0_2 localMap2 = composerImpl6.l();
                s_2 composed2 = I0.a_2.d(modifiersDefaultModifier, composer3);
                i1.j_2.q0.getClass();
                i1.h_2 factory2 = i1.i_2.b;
                composerImpl6.j0();
                if (composerImpl6.S) {
                    composerImpl6.k(factory2);
                } else {
                    composerImpl6.t0();
                }
                s0.i_2.J(measuredEdgeRememberAlignment, i1.i_2.g, composer3);
                s0.i_2.J(localMap2, i1.i_2.f, composer3);
                s0.i_2.J(hash2, i1.i_2.j, composer3);
                s0.i_2.F(composer3, i1.i_2.k);
                s0.i_2.J(composed2, i1.i_2.d, composer3);
                // One colour is shared by both buttons, so changing it here restyles both.
                long navigationBarColor = P0.r_2.g;
                StringProvider stringProvider = (StringProvider) arg22;
                // Both labels read from the same StringProvider; the tags 1 and 2 given to
                // LabelContent pick the text for each button.
                w_2 buttonLabel = x_2.e(1396979828, new LabelContent(stringProvider, 1), composer3);
                // arg0 is the first button's click action and arg1 the second's, so the
                // constructor order sets which action sits above which.
                ActionButton.button((Function0) arg02, null, false, null, navigationBarColor, 0L, null, 0.0f, null, buttonLabel, composer3, 805330944, 494);
                // A 20-unit modifier passed to N.b_2.f puts a gap between the two buttons.
                s_2 heightModifier = N0_2.q(modifiersDefaultModifier, 20);
                N.b_2.f(heightModifier, composer3);
                w_2 buttonLabel2 = x_2.e(-1495469205, new LabelContent(stringProvider, 2), composer3);
                ActionButton.button((Function0) arg12, null, false, null, navigationBarColor, 0L, null, 0.0f, null, buttonLabel2, composer3, 805330944, 494);
                composerImpl6.q(true);
                return Unit.INSTANCE;
            default:
                n_2 composer4 = (n_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2) {
                    L_2 composerImpl7 = (L_2) composer4;
                    if (composerImpl7.G()) {
                        composerImpl7.Y();
                        return Unit.INSTANCE;
                    }
                }
                FreeInsidersClubTrialHelper freeInsidersClubTrialHelper = (FreeInsidersClubTrialHelper) arg02;
                // When the helper is null, no flow is read, stateCollectAsState stays null and the
                // insider flag later resolves to false.
                c0_2 flow = freeInsidersClubTrialHelper != null ? f9.n_2.g(freeInsidersClubTrialHelper.freeTrialState) : null;
                L_2 composerImpl8 = (L_2) composer4;
                // The conditional s0.i_2.j call sits inside its own f0/q(false) group, whether or
                // not the flow exists.
                composerImpl8.f0(563613660);
                g1_2 stateCollectAsState = flow != null ? s0.i_2.j(flow, composer4, 0) : null;
                composerImpl8.q(false);
                // The arrangement and alignment are kept in locals because the inner column built
                // later reuses both.
                N.f_2 verticalArrangement = N.k_2.c;
                I0.g_2 alignmentSpec = I0.b_2.m;
                N.z_2 measurePolicy2 = N.x_2.a(verticalArrangement, alignmentSpec, composer4, 0);
                int hash3 = Long.hashCode(composerImpl8.T);
                v0_2 localMap3 = composerImpl8.l();
                s_2 composed3 = I0.a_2.d(modifiersDefaultModifier, composer4);
                i1.j_2.q0.getClass();
                i1.h_2 factory3 = i1.i_2.b;
                composerImpl8.j0();
                if (composerImpl8.S) {
                    composerImpl8.k(factory3);
                } else {
                    composerImpl8.t0();
                }
                s0.i_2.J(measurePolicy2, i1.i_2.g, composer4);
                s0.i_2.J(localMap3, i1.i_2.f, composer4);
                s0.i_2.J(Integer.valueOf(hash3), i1.i_2.j, composer4);
                s0.i_2.F(composer4, i1.i_2.k);
                s0.i_2.J(composed3, i1.i_2.d, composer4);
                ContactState contactState = (ContactState) arg12;
                SupportViewModel viewModel = (SupportViewModel) contactState.viewModel;
                // Each arm opens a group with its own key, so switching between the header and the
                // toggle replaces only that group.
                if (viewModel.hasContactInfo) {
                    composerImpl8.f0(-1650974357);
                    String title = (String) viewModel.headerTitle.getValue();
                    composerImpl8.f0(5004770);
                    // The back action is cached and rebuilt only when contactState changes
                    // identity or equality.
                    boolean changed2 = composerImpl8.h(contactState);
                    Object nextSlot2 = composerImpl8.S();
                    if (changed2 || nextSlot2 == emptyMarker) {
                        nextSlot2 = new DispatchingAction(contactState, 0);
                        composerImpl8.q0(nextSlot2);
                    }
                    composerImpl8.q(false);
                    HeaderKt.ShowHeader(title, null, (Function0) nextSlot2, composer4, 0, 2);
                    composerImpl8.q(false);
                } else {
                    composerImpl8.f0(-1650790992);
                    // True only when the collected state exists and holds Boolean true; a
                    // non-Boolean value would fail the cast.
                    boolean isInsider = stateCollectAsState != null && ((Boolean) stateCollectAsState.getValue()).booleanValue();
                    // arg2 is the toggle's click action.
                    IconToggleButton.iconToggleButton(0, (Function0) arg22, composer4, isInsider);
                    composerImpl8.q(false);
                }
                // The CONTACT_INFO screen hands the whole contactState to SupportRoute. Every
                // other screen builds the card list below instead.
                if (viewModel.getCurrentScreen() == ContactType.CONTACT_INFO) {
                    composerImpl8.f0(-1650599753);
                    SupportScreens.SupportRoute(contactState, composer4, 0);
                    composerImpl8.q(false);
                } else {
                    composerImpl8.f0(-1650474544);
                    // The inner column starts from the base modifier passed through N.b_2.v with
                    // 18, then reuses the outer arrangement and alignment.
                    s_2 containerModifier = N.b_2.v(modifiersDefaultModifier, 18);
                    N.z_2 measurePolicy3 = N.x_2.a(verticalArrangement, alignmentSpec, composer4, 0);
                    int hash4 = Long.hashCode(composerImpl8.T);
                    v0_2 localMap4 = composerImpl8.l();
                    s_2 composed4 = I0.a_2.d(containerModifier, composer4);
                    composerImpl8.j0();
                    if (composerImpl8.S) {
                        composerImpl8.k(factory3);
                    } else {
                        composerImpl8.t0();
                    }
                    s0.i_2.J(measurePolicy3, i1.i_2.g, composer4);
                    s0.i_2.J(localMap4, i1.i_2.f, composer4);
                    // Here the hash and the i1.i_2.k step go to StringFormatter.initNode together,
                    // while the other nodes call s0.i_2.J and s0.i_2.F directly.
                    StringFormatter.initNode(hash4, composerImpl8, i1.i_2.j, composerImpl8, i1.i_2.k);
                    s0.i_2.J(composed4, i1.i_2.d, composer4);
                    composerImpl8.f0(332027552);
                    // Emits one TitledCard per item in the current list; an empty list emits no
                    // cards but still closes the surrounding group.
                    for (ContactItem item : (List<ContactItem>) viewModel.screenItems.getValue()) {
                        String title2 = item.title;
                        composerImpl8.f0(-1633490746);
                        boolean changed3 = composerImpl8.f(item) | composerImpl8.h(contactState);
                        Object nextSlot3 = composerImpl8.S();
                        if (changed3 || nextSlot3 == emptyMarker) {
                            // The card action captures the item and contactState and is rebuilt
                            // when either changes, so a click always refers to the item shown.
                            nextSlot3 = new ActionThunk(20, item, contactState);
                            composerImpl8.q0(nextSlot3);
                        }
                        composerImpl8.q(false);
                        TitledCard.titledCard(title2, (Function0) nextSlot3, composer4, 0);
                    }
                    composerImpl8.q(false);
                    composerImpl8.f0(332046308);
                    // The loading block is emitted only while loadingState is true. It opens a
                    // full-size box node whose own q(true) closes it before the outer groups.
                    if (((Boolean) viewModel.loadingState.getValue()).booleanValue()) {
                        I0.i_2 alignmentSpec2 = I0.b_2.h;
                        s_2 fill = N0_2.e(N0_2.c(modifiersDefaultModifier, 1.0f), 1.0f);
                        X_2 loadingPolicy = r_2.d(alignmentSpec2, false);
                        int hash5 = Long.hashCode(composerImpl8.T);
                        v0_2 localMap5 = composerImpl8.l();
                        s_2 loadingMod = I0.a_2.d(fill, composer4);
                        i1.j_2.q0.getClass();
                        i1.h_2 factory4 = i1.i_2.b;
                        composerImpl8.j0();
                        if (composerImpl8.S) {
                            composerImpl8.k(factory4);
                        } else {
                            composerImpl8.t0();
                        }
                        s0.i_2.J(loadingPolicy, i1.i_2.g, composer4);
                        s0.i_2.J(localMap5, i1.i_2.f, composer4);
                        s0.i_2.J(Integer.valueOf(hash5), i1.i_2.j, composer4);
                        s0.i_2.F(composer4, i1.i_2.k);
                        s0.i_2.J(loadingMod, i1.i_2.d, composer4);
                        N_2 textStyle = ((Q0_2) composerImpl8.j(S0_2.a)).b.h;
                        long textColor = ColorPalette.argbColor12;
                        s_2 textMod = N.b_2.x(modifiersDefaultModifier, 32, 0.0f, 2);
                        E1.k_2 measurer = new E1.k_2(3);
                        // Shows supportUrlLabel in the theme text style read through S0_2.a, with
                        // colour argbColor12 and E1.k_2(3) passed as given.
                        Y3_2.c(viewModel.supportUrlLabel, textMod, textColor, 0L, null, null, null, 0L, null, measurer, 0L, 0, false, 0, 0, null, textStyle, composer4, 48, 0, 130040);
                        composerImpl8.q(true);
                    }
                    // Closes the open groups and the column node
                    kotlin.collections.unsigned.a_2.y(composerImpl8, false, true, false);
                }
                // Closes the outer column opened at the start of the default branch, after both
                // the header and content sections.
                composerImpl8.q(true);
                return Unit.INSTANCE;
        }
    }
}
