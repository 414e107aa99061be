/*
 * Emits one of ten pieces of screen content: branch numbers 0 to 8 each have their own, and any
 * other number uses a fallback. The branch is fixed at construction, and target and extra supply
 * the data that piece needs. ScreenContent is a Function2 whose invoke receives p1 as an s0.n_2
 * and p2 as a Number. Every branch first tests the low two bits of that number together with G()
 * to choose between emitting its content and calling Y(). Values kept across passes are read with
 * S() on the same s0.L_2, compared with one sentinel object, and stored with q0. Branch 1 is the
 * largest: around a MyGroupsActivity it builds a header, an intro text, a list and a button, plus
 * an optional ConfirmDialog and an optional sheet.
 */
package app.camera.actions

import androidx.compose.ui.platform.ComposeView
import app.actions.ActionLambda
import app.banner.ComposeLambda
import app.camera.CameraListItem
import app.camera.CameraModel
import app.camera.list.NewTileViewHolder
import app.camera.list.NewTileViewHolder2
import app.camera.ui.CameraContentScaffold
import app.camera.ui.CameraDetailsSheet
import app.camera.ui.FilterIcons
import app.camera.ui.FilterSheetBody
import app.card.SheetContent
import charging.battery.ChargingBatteryWarningModel
import app.compose.wrappers.ActionDispatcher
import app.core.DispatchLambda
import app.core.StateHolder
import app.factory2.ContentHolder2
import app.font.FontFamily2Holder
import gallery.GalleryScreen
import app.group.state.GroupListState
import app.map.ui.MapsMarkerCameraHelper
import app.map.ui.MapsMarkerDisplayController
import app.pagerender.DispatchingAction
import app.room.dao.MultiActionFunction
import app.lanravan.ZalmeVexModel
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.ConfirmDialog
import app.ui.PrimaryButton
import app.ui.ScreenHeader
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import dalritor.applink.R
import dalritor.applink.groups.MyGroupsActivity

/**
 * Composable content; [branch] selects which screen part is emitted for [target] and [extra].
 */
class ScreenContent(
    @JvmField val branch: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Function2<Any?, Any?, Unit> {
    /**
     * invoke casts p1, p2, target and extra inside each branch rather than once. So a target or
     * extra of the wrong runtime type fails with an exception only when that branch runs. p2 must
     * be a non-null Number in every branch, because each branch calls toInt on it.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // companion (s0.m_2.a) is the sentinel that every cached block below compares with an S()
        // result by identity (===). Only when S() returns this exact object, or a preceding h or f
        // check is true, is a new value built and passed to q0. Otherwise the earlier value is
        // reused.
        val companion = s0.m_2.a
        // modifier (I0.p.d) is the starting value from which each branch chains its modifiers;
        // branch 1 reads the same I0.p.d again as companion2.
        val modifier = I0.p.d
        // Expected inputs by branch: 0 takes N.A_2 and String; 1 takes MyGroupsActivity and
        // ComposeView; 2 takes V0.f_2 and String; 3 takes MapsMarkerDisplayController and
        // CameraModel; 4 takes s0.g0_2 and StateHolder; 5 takes NewTileViewHolder and
        // CameraListItem; 6 takes NewTileViewHolder and CameraModel; 7 takes NewTileViewHolder2
        // and ZalmeVexModel; 8 takes ChargingBatteryWarningModel and Function0.
        when (branch) {
            // Branch 0 writes the skip test in negated form: it emits content when (changed and 3)
            // != 2 or G() returns false, which gives the same outcome as the other branches.
            // Example: changed = 6 gives 6 and 3 = 2, so G() decides; changed = 5 gives 1, so the
            // text is emitted whatever G() returns.
            0 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer2 as s0.L_2).G()) {
                    // target must be an N.A_2. Its a function combines it with modifier, and the
                    // result becomes the second argument of the text call, whose first argument is
                    // extra cast to String.
                    val modifierApplied = N.A_2.a(target as N.A_2, modifier)
                    // The text takes ColorPalette.labelColor, the size F5.l5_2.b(16) and
                    // FontFamily2Holder.fontFamily, while branch 1's intro text uses
                    // AppFonts.fontFamily instead.
                    app.textfield.Y3_2.c(
                        (extra as String),
                        modifierApplied,
                        ColorPalette.labelColor,
                        F5.l5_2.b(16),
                        null,
                        x1.z_2.j,
                        FontFamily2Holder.fontFamily,
                        0L,
                        null,
                        E1.k_2(1),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        14180352,
                        0,
                        260904
                    )
                } else composer2.Y()
                return
            }

            // Branch 1 requires target to be a MyGroupsActivity and extra a ComposeView. The
            // activity supplies uiState and stringProvider and is the h key for several cached
            // handlers. The view is a key only for the list callback.
            1 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    val context = target as MyGroupsActivity
                    // showOnboardingState comes from groupListViewModel.uiState through s0.i_2.j.
                    // Its value is cast to GroupListState twice below: once for the banner message
                    // and once for showGroupOnboarding. The holder itself is also passed to
                    // ActionLambda and ActionDispatcher.
                    val showOnboardingState =
                        s0.i_2.j(context.groupListViewModel.uiState, composer2, 0)
                    val composerImpl = composer2 as s0.L_2
                    // Each f0/q(false) pair here wraps exactly one S()/q0 check under a fixed
                    // integer key. The key 1849434622 is used for three separate blocks.
                    composerImpl.f0(1849434622)
                    var bool = composerImpl.S()
                    if (bool === companion) {
                        bool = s0.i_2.B(false)
                        composerImpl.q0(bool)
                    }
                    // context2 holds a Boolean starting at false (s0.i_2.B(false)). The
                    // ConfirmDialog check below reads it, and the same holder object is handed to
                    // ActionDispatcher, AccountUpdateContinuation and DispatchLambda.
                    val context2 = bool as s0.g0_2
                    composerImpl.q(false)
                    composerImpl.f0(1849434622)
                    var shareClick = composerImpl.S()
                    if (shareClick === companion) {
                        // MultiActionFunction(12) is built only when S() returns the sentinel,
                        // because this block has no h or f check. It is then used as the
                        // Function1<j0.F1_2, Boolean> argument of the sheet state.
                        shareClick = MultiActionFunction(12)
                        composerImpl.q0(shareClick)
                    }
                    composerImpl.q(false)
                    // sheetState starts from j0.F1_2.Expanded. It reaches two consumers: the sheet
                    // call at the end of this branch, as its third argument, and the ComposeLambda
                    // built for that sheet's content.
                    val sheetState = j0.C1_2.c(
                        j0.F1_2.Expanded,
                        shareClick as Function1<j0.F1_2, Boolean>,
                        true,
                        composerImpl,
                        3462,
                        2
                    )
                    // This block stores the s0.G_2.i(EmptyCoroutineContext, composerImpl) result,
                    // which becomes callback and reaches the sheet content only through
                    // ComposeLambda.
                    var composerDark = composerImpl.S()
                    if (composerDark === companion) {
                        composerDark = s0.G_2.i(EmptyCoroutineContext, composerImpl)
                        composerImpl.q0(composerDark)
                    }
                    val callback = composerDark as c9.A_2
                    composerImpl.f0(1849434622)
                    var selectedMode = composerImpl.S()
                    if (selectedMode === companion) {
                        // selectedMode also starts at false. As composable, it is passed only to
                        // ComposeLambda for the sheet content; nothing else in this branch reads
                        // it.
                        selectedMode = s0.i_2.B(false)
                        composerImpl.q0(selectedMode)
                    }
                    val composable = selectedMode as s0.g0_2
                    composerImpl.q(false)
                    val companion2 = I0.p.d
                    val composable2 = N.N0_2.c
                    val modifierScaled = N.b_2.B(composable2)
                    val policy =
                        N.x_2.a(N.k_2.c, I0.b_2.m, composerImpl, 0)
                    // identity folds the Long T into an Int with java.lang.Long.hashCode, which is
                    // (T xor (T ushr 32)).toInt(). For T = 5 that gives 5. For T = 0x1_0000_0001
                    // it gives 0, because both halves are 1.
                    val identity = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap = composerImpl.l()
                    val modifierImpl =
                        I0.a_2.d(modifierScaled, composerImpl)
                    // The j0 call, the k/t0 choice on S, and the following s0.i_2.J calls form a
                    // sequence that this branch repeats three times, each with its own policy,
                    // locals map, identity and modifier. By count, the three later q(true) calls
                    // pair with these three sequences, innermost first.
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy, i1.i_2.g, composerImpl)
                    s0.i_2.J(localsMap, i1.i_2.f, composerImpl)
                    s0.i_2.J(
                        identity,
                        i1.i_2.j,
                        composerImpl
                    )
                    s0.i_2.F(
                        composerImpl,
                        i1.i_2.k
                    )
                    // The order here is fixed: policy, locals map, identity, the s0.i_2.F call,
                    // then the modifier. The two later sequences keep those slots but replace the
                    // identity and F steps with one H5.D0_2.p call that receives identity,
                    // i1.i_2.j and i1.i_2.k.
                    s0.i_2.J(modifierImpl, i1.i_2.d, composerImpl)
                    val callback2 = N.B_2.a
                    // title and bannerMessage are read again on every pass through this branch.
                    // bannerMessage follows whatever GroupListState the state holds at that
                    // moment.
                    val title = context.stringProvider.getString2(R.string.group_config_title_my_groups)
                    val bannerMessage = (showOnboardingState.value as GroupListState).offlineStatusBannerMessage
                    composerImpl.f0(5004770)
                    // backClick is rebuilt when h(context) returns true or on the first pass.
                    // DispatchingAction(context, 23) is then passed to ScreenHeader as its
                    // Function0.
                    val activityChanged = composerImpl.h(context)
                    var backClick = composerImpl.S()
                    if (activityChanged || backClick === companion) {
                        backClick = DispatchingAction(context, 23)
                        composerImpl.q0(backClick)
                    }
                    composerImpl.q(false)
                    ScreenHeader(
                        title,
                        bannerMessage,
                        backClick as Function0<Unit>,
                        composerImpl,
                        0,
                        0
                    )
                    // The second sequence passes companion2 through N.b_2.z with 20f in its first
                    // three float slots and 0f in the fourth, then through callback2.c with true.
                    // The third sequence applies callback2.c to the bare companion2.
                    val modifierScaled2 =
                        callback2.c(N.b_2.z(companion2, 20f, 20f, 20f, 0.0f, 8), true)
                    val policy3 =
                        N.x_2.a(N.k_2.c, I0.b_2.m, composerImpl, 0)
                    val identity2 = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap2 = composerImpl.l()
                    val modifierImpl2 =
                        I0.a_2.d(modifierScaled2, composerImpl)
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy3, i1.i_2.g, composerImpl)
                    s0.i_2.J(localsMap2, i1.i_2.f, composerImpl)
                    H5.D0_2.p(
                        identity2,
                        composerImpl,
                        i1.i_2.j,
                        composerImpl,
                        i1.i_2.k
                    )
                    s0.i_2.J(modifierImpl2, i1.i_2.d, composerImpl)
                    val callback3 = callback2.c(companion2, true)
                    val policy4 = N.x_2.a(N.k_2.c, I0.b_2.m, composerImpl, 0)
                    val identity3 = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap3 = composerImpl.l()
                    val modifierImpl3 =
                        I0.a_2.d(callback3, composerImpl)
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy4, i1.i_2.g, composerImpl)
                    s0.i_2.J(localsMap3, i1.i_2.f, composerImpl)
                    H5.D0_2.p(
                        identity3,
                        composerImpl,
                        i1.i_2.j,
                        composerImpl,
                        i1.i_2.k
                    )
                    s0.i_2.J(modifierImpl3, i1.i_2.d, composerImpl)
                    // The intro text takes its color from the ret_gray_d5d9e5 resource via
                    // H5.r6_2.a, with size F5.l5_2.b(14) and E1.k_2(5).
                    app.textfield.Y3_2.c(
                        context.stringProvider.getString2(R.string.group_config_intro),
                        null,
                        H5.r6_2.a(composerImpl, R.color.ret_gray_d5d9e5),
                        F5.l5_2.b(14),
                        null,
                        x1.z_2.j,
                        AppFonts.fontFamily,
                        0L,
                        null,
                        E1.k_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        1597440,
                        0,
                        260906
                    )
                    N.b_2.f(N.N0_2.g(companion2, 20f), composerImpl)
                    composerImpl.f0(-1746271574)
                    val stateChanged = composerImpl.f(showOnboardingState)
                    val view = extra as ComposeView
                    // Kotlin's Boolean or is an infix function, not a short-circuit operator, so
                    // f(showOnboardingState), h(view) and h(context) are all called on every pass.
                    // With ||, the later calls would be skipped whenever an earlier one returned
                    // true. ActionLambda is rebuilt when any of the three is true.
                    val invalid = stateChanged or composerImpl.h(view) or composerImpl.h(context)
                    var value = composerImpl.S()
                    if (invalid || value === companion) {
                        // ActionLambda(showOnboardingState, view, context, 5) is cast to
                        // Function1<Int, Unit> and becomes the tenth argument of F5.G7_2.a. Its
                        // first argument is composable2 (N.N0_2.c), the same value that seeded the
                        // outer sequence's modifier.
                        value =
                            ActionLambda(
                                showOnboardingState,
                                view,
                                context,
                                5
                            )
                        composerImpl.q0(value)
                    }
                    composerImpl.q(false)
                    F5.G7_2.a(
                        composable2,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        value as Function1<Int, Unit>,
                        composerImpl,
                        6,
                        510
                    )
                    // This is the first of three q(true) calls. It follows the list and pairs with
                    // the innermost sequence, so the button below is built one level further out.
                    composerImpl.q(true)
                    // modifierWeight2 passes companion2 through Wa.d_2.d with 10f and 1.0f, then
                    // through N.b_2.z with 20f only in its fourth float slot.
                    val modifierWeight2 = N.b_2.z(
                        Wa.d_2.d(companion2, 10f, composerImpl, companion2, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        20f,
                        7
                    )
                    // Locale.ROOT makes the upper-casing independent of the device language; under
                    // Turkish rules, for example, i would otherwise become a dotted capital.
                    val upperCase = context.stringProvider.getString2(R.string.group_config_share_btn_title)
                        .uppercase(Locale.ROOT)
                    composerImpl.f0(-1746271574)
                    // This is again a non-short-circuit or, so both f and h run on each pass.
                    // ActionDispatcher captures showOnboardingState, context and the shared
                    // context2 holder, with 4 as its last argument.
                    val invalid2 = composerImpl.f(showOnboardingState) or composerImpl.h(context)
                    var groupSelectHandler = composerImpl.S()
                    if (invalid2 || groupSelectHandler === companion) {
                        groupSelectHandler = ActionDispatcher(showOnboardingState, context, context2, 4)
                        composerImpl.q0(groupSelectHandler)
                    }
                    composerImpl.q(false)
                    PrimaryButton(
                        modifierWeight2,
                        upperCase,
                        true,
                        true,
                        null,
                        groupSelectHandler as Function0<Unit>,
                        composerImpl,
                        3462,
                        16
                    )
                    // These two q(true) calls pair with the remaining two sequences, so the dialog
                    // and the sheet below are emitted after all three sequences.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    composerImpl.f0(854487371)
                    // The ConfirmDialog is emitted only while context2.value is true. The
                    // surrounding f0(854487371)/q(false) pair sits outside the if, so q(false)
                    // runs whether or not the dialog appears.
                    if ((context2.value as Boolean)) {
                        val stringProvider = context.stringProvider
                        composerImpl.f0(5004770)
                        var exportClick = composerImpl.S()
                        if (exportClick === companion) {
                            // exportClick has no change check, so
                            // AccountUpdateContinuation(context2, 24) is built on the first pass
                            // and reused afterwards.
                            exportClick = AccountUpdateContinuation(context2, 24)
                            composerImpl.q0(exportClick)
                        }
                        val exportClick2 = exportClick as Function0<Unit>
                        composerImpl.q(false)
                        composerImpl.f0(-1633490746)
                        val activityChanged2 = composerImpl.h(context)
                        var shareClick2 = composerImpl.S()
                        // shareClick2 is rebuilt when h(context) returns true; DispatchLambda
                        // captures 6, context2 and context.
                        if (activityChanged2 || shareClick2 === companion) {
                            shareClick2 =
                                DispatchLambda(
                                    6,
                                    context2,
                                    context
                                )
                            composerImpl.q0(shareClick2)
                        }
                        val shareClick3 = shareClick2 as Function0<Unit>
                        composerImpl.q(false)
                        // ConfirmDialog receives the activity's stringProvider and true, then
                        // exportClick2 and shareClick3 in that order, then 440.
                        ConfirmDialog(stringProvider, true, exportClick2, shareClick3, composerImpl, 440)
                    }
                    composerImpl.q(false)
                    // showGroupOnboarding is read from the current GroupListState, so whether the
                    // sheet appears depends on uiState and not on the two local Boolean holders.
                    val showDialog = (showOnboardingState.value as GroupListState).showGroupOnboarding
                    if (showDialog) {
                        // The sheet content is built by C0.x_2.e from ComposeLambda(1, callback,
                        // sheetState, context, composable). sheetState is passed both inside that
                        // lambda and as the third argument, with ColorPalette.sheetBackground and
                        // ContentHolder2.composable in later slots.
                        j0.C1_2.a(
                            C0.x_2.e(954980280, ComposeLambda(1, callback, sheetState, context, composable), composerImpl),
                            null,
                            sheetState,
                            false,
                            null,
                            0.0f,
                            ColorPalette.sheetBackground,
                            0L,
                            0L,
                            ContentHolder2.composable,
                            composerImpl,
                            805306886,
                            442
                        )
                    }
                }
                return
            }

            // Branch 2 needs target as a V0.f_2 and extra as a String. They become the first two
            // arguments of app.textfield.M0_2.b, tinted with ColorPalette.iconColor, whereas
            // branch 4 calls the same function with its icon first and null second.
            2 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    val iconColor = ColorPalette.iconColor
                    app.textfield.M0_2.b(
                        target as V0.f_2,
                        extra as String,
                        null,
                        iconColor,
                        composer2,
                        0,
                        4
                    )
                }
                return
            }

            // Branch 3 opens one sequence, places CameraContentScaffold inside it and pairs it
            // with a single q(true). target must be a MapsMarkerDisplayController, which supplies
            // state and settings, and extra must be a CameraModel.
            3 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    val sizeIn = N.N0_2.s(modifier)
                    // Here policy comes from N.r_2.d(I0.b_2.a, false), whereas branches 1 and 8
                    // use N.x_2.a.
                    val policy = N.r_2.d(I0.b_2.a, false)
                    val composerImpl = composer2 as s0.L_2
                    val identity = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap = composerImpl.l()
                    val modifierImpl = I0.a_2.d(sizeIn, composer2)
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy, i1.i_2.g, composer2)
                    s0.i_2.J(localsMap, i1.i_2.f, composer2)
                    s0.i_2.J(
                        identity,
                        i1.i_2.j,
                        composer2
                    )
                    s0.i_2.F(
                        composer2,
                        i1.i_2.k
                    )
                    s0.i_2.J(modifierImpl, i1.i_2.d, composer2)
                    // sizeIn2 applies N.N0_2.e with 1.0f before N.N0_2.s, so the scaffold's
                    // modifier differs from the one given to the surrounding sequence.
                    val sizeIn2 = N.N0_2.s(N.N0_2.e(modifier, 1.0f))
                    val context = target as MapsMarkerDisplayController
                    // Unlike branch 6, this call passes a non-null modifier first and true in the
                    // seventh slot.
                    CameraContentScaffold(
                        sizeIn2,
                        context.state,
                        context.settings,
                        (extra as CameraModel),
                        null,
                        false,
                        true,
                        null,
                        composer2,
                        1798726,
                        128
                    )
                    // This q(true) pairs with the single sequence above. It has to follow
                    // CameraContentScaffold so that the scaffold is emitted inside that sequence.
                    composerImpl.q(true)
                }
                return
            }

            // Branch 4 reads two inputs: extra as a StateHolder whose animatedValue.value must be
            // a Float, and target as an s0.g0_2 whose value must be a Boolean.
            4 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    // The Float from animatedValue is read on every pass and passed with modifier
                    // to M0.h_2.h, so the icon's modifier follows that value.
                    val iconModifier = M0.h_2.h(
                        modifier,
                        ((extra as StateHolder).animatedValue.value as Float)
                    )
                    val icon = FilterIcons.getIcon()
                    val composerImpl = composer2 as s0.L_2
                    composerImpl.f0(1088296241)
                    // The tint is P0.r_2.d when the flag is false and the ret_green_02e396
                    // resource color when it is true. H5.r6_2.a is called only in the true case,
                    // inside the f0(1088296241)/q(false) pair.
                    val tint = if (!((target as s0.g0_2).value as Boolean))
                        P0.r_2.d
                    else
                        H5.r6_2.a(composerImpl, R.color.ret_green_02e396)
                    composerImpl.q(false)
                    app.textfield.M0_2.b(
                        icon,
                        null,
                        iconModifier,
                        tint,
                        composerImpl,
                        48,
                        0
                    )
                }
                return
            }

            // Branch 5 builds CameraDetailsSheet for a NewTileViewHolder target and a
            // CameraListItem extra, passing the tile's state and settings.
            5 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    val tile = target as NewTileViewHolder
                    val state = tile.state
                    val composerImpl = composer2 as s0.L_2
                    composerImpl.f0(5004770)
                    val tileChanged = composerImpl.h(tile)
                    var b = composerImpl.S()
                    // MapsMarkerCameraHelper(tile, 19) is rebuilt on the first pass or when
                    // h(tile) returns true, so a new tile object gets a handler that captures it.
                    // The handler is cast to Function1<List<CameraModel>, Unit> for
                    // CameraDetailsSheet.
                    if (tileChanged || b === companion) {
                        b = MapsMarkerCameraHelper(tile, 19)
                        composerImpl.q0(b)
                    }
                    val onSelect = b as Function1<List<CameraModel>, Unit>
                    composerImpl.q(false)
                    CameraDetailsSheet(
                        null,
                        state,
                        tile.settings,
                        (extra as CameraListItem),
                        onSelect,
                        composerImpl,
                        24576
                    )
                }
                return
            }

            // Branch 6 has no cached values and no sequence of its own; it emits the scaffold
            // directly. target must be a NewTileViewHolder and extra a CameraModel.
            6 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    val holder = target as NewTileViewHolder
                    // Branches 6 and 7 share CameraContentScaffold. Branch 6 passes
                    // holder.settings and a CameraModel as the fourth argument. Branch 7 passes
                    // null for both and puts a ZalmeVexModel fifth, with true sixth.
                    CameraContentScaffold(
                        null,
                        holder.state,
                        holder.settings,
                        extra as CameraModel,
                        null,
                        false,
                        false,
                        null,
                        composer2,
                        1798144,
                        129
                    )
                }
                return
            }

            // Branch 7 also emits the scaffold directly. target must be a NewTileViewHolder2, and
            // state is the only field read from it.
            7 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    CameraContentScaffold(
                        null,
                        (target as NewTileViewHolder2).state,
                        null,
                        null,
                        extra as ZalmeVexModel,
                        true,
                        false,
                        null,
                        composer2,
                        1805696,
                        129
                    )
                }
                return
            }

            // Branch 8 builds a card from a ChargingBatteryWarningModel target with these parts:
            // an upper-cased title, an image, an upper-cased subtitle, body, secondBody, and a
            // p0.o_2.d call whose first argument is extra.
            8 -> {
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer2 as s0.L_2).G()) {
                    composer2.Y()
                } else {
                    // The card modifier starts from N.N0_2.u(modifier), gets the neutral_100 color
                    // through G.A_2.f with P0.z_2.b, and then goes through M0.h_2.b with
                    // V.h_2.c(2). The button's modifier later uses V.h_2.c(6) in the same
                    // position.
                    val cardModifier = M0.h_2.b(
                        G.A_2.f(
                            N.N0_2.u(modifier),
                            H5.r6_2.a(composer2, R.color.neutral_100),
                            P0.z_2.b
                        ),
                        V.h_2.c(2)
                    )
                    val policy = N.x_2.a(N.k_2.c, I0.b_2.n, composer2, 54)
                    val composerImpl = composer2 as s0.L_2
                    val identity = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap = composerImpl.l()
                    val modifierImpl = I0.a_2.d(cardModifier, composer2)
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy, i1.i_2.g, composer2)
                    s0.i_2.J(localsMap, i1.i_2.f, composer2)
                    s0.i_2.J(
                        identity,
                        i1.i_2.j,
                        composer2
                    )
                    s0.i_2.F(
                        composer2,
                        i1.i_2.k
                    )
                    s0.i_2.J(modifierImpl, i1.i_2.d, composer2)
                    // target is cast only here, after the outer sequence has started, so a target
                    // of the wrong type fails partway through this branch.
                    val model = target as ChargingBatteryWarningModel
                    // Title and subtitle are upper-cased with Locale.ROOT, while body and
                    // secondBody are passed unchanged.
                    val toUpperCase = model.title.uppercase(Locale.ROOT)
                    val snackbarColor = H5.r6_2.a(composer2, R.color.neutral_100)
                    val caveatT = app.textfield.S0_2.a
                    // composerImpl.j(caveatT) is cast to app.textfield.Q0_2, and its b field is
                    // read four times. b.j seeds titleStyle, b.g is the subtitle style, and b.k
                    // serves both body and secondBody.
                    val className = (composerImpl.j(caveatT) as app.textfield.Q0_2).b
                    // titleStyle is built from b.j. x1.z_2.m is the only other argument that is
                    // not 0, 0L or null.
                    val titleStyle = t1.N_2.a(
                        className.j,
                        0L,
                        0L,
                        x1.z_2.m,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                    )
                    // The title gets its own neutral_9 background through G.A_2.f, over
                    // N.N0_2.e(modifier, 1.0f), separate from the card's neutral_100.
                    val titleBackground = G.A_2.f(
                        N.N0_2.e(modifier, 1.0f),
                        H5.r6_2.a(composer2, R.color.neutral_9),
                        P0.z_2.b
                    )
                    // The title text is colored with snackbarColor, which reads the same
                    // neutral_100 resource as the card, and is drawn over the neutral_9
                    // background.
                    app.textfield.Y3_2.c(
                        toUpperCase,
                        N.b_2.x(titleBackground, 0.0f, 8f, 1),
                        snackbarColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        E1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer2,
                        0,
                        0,
                        130040
                    )
                    // The inner sequence uses N.k_2.e, where the outer one used N.k_2.c; both use
                    // I0.b_2.n and 54. Its modifier applies N.b_2.w with 27f and 22f before
                    // N.N0_2.e with 1.0f.
                    val modifierPadded = N.N0_2.e(N.b_2.w(modifier, 27f, 22f), 1.0f)
                    val policy2 =
                        N.x_2.a(N.k_2.e, I0.b_2.n, composer2, 54)
                    val identity2 = java.lang.Long.hashCode(composerImpl.T)
                    val localsMap2 = composerImpl.l()
                    val modifierImpl2 =
                        I0.a_2.d(
                            modifierPadded,
                            composer2
                        )
                    composerImpl.j0()
                    if (composerImpl.S) composerImpl.k(i1.i_2.b) else composerImpl.t0()
                    s0.i_2.J(policy2, i1.i_2.g, composer2)
                    s0.i_2.J(localsMap2, i1.i_2.f, composer2)
                    // kotlin.collections.unsigned.a_2.r receives identity2, i1.i_2.j and i1.i_2.k
                    // in the same positions in which H5.D0_2.p receives them in branch 1.
                    kotlin.collections.unsigned.a_2.r(
                        identity2,
                        composer2,
                        i1.i_2.j,
                        composer2,
                        i1.i_2.k
                    )
                    s0.i_2.J(modifierImpl2, i1.i_2.d, composer2)
                    // The image comes from the ic_battery_charging drawable via H5.s6_2.a, with
                    // the literal "battery charging" as the second argument and g1.l_2.b in the
                    // fifth slot.
                    G.A_2.c(
                        H5.s6_2.a(
                            R.drawable.ic_battery_charging,
                            composer2,
                            0
                        ),
                        "battery charging",
                        N.N0_2.e(modifier, 1.0f),
                        null,
                        g1.l_2.b,
                        0.0f,
                        null,
                        composer2,
                        25016,
                        104
                    )
                    val subtitle = model.subtitle.uppercase(Locale.ROOT)
                    val subtitleStyle = (composerImpl.j(caveatT) as app.textfield.Q0_2).b.g
                    app.textfield.Y3_2.c(
                        subtitle,
                        N.b_2.x(modifier, 0.0f, 14f, 1),
                        H5.r6_2.a(composer2, R.color.neutral_7),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        E1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer2,
                        48,
                        0,
                        130040
                    )
                    val str = (composerImpl.j(caveatT) as app.textfield.Q0_2).b.k
                    val bodyColor = H5.r6_2.a(composer2, R.color.neutral_7)
                    // body and secondBody share the b.k style and the neutral_7 color. Only body
                    // gets a modifier, N.b_2.z with 14f in the fourth float slot; secondBody
                    // passes null in that place.
                    app.textfield.Y3_2.c(
                        model.body,
                        N.b_2.z(modifier, 0.0f, 0.0f, 0.0f, 14f, 7),
                        bodyColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        E1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        str,
                        composer2,
                        48,
                        0,
                        130040
                    )
                    val str2 = (composerImpl.j(caveatT) as app.textfield.Q0_2).b.k
                    val secondBodyColor = H5.r6_2.a(composer2, R.color.neutral_7)
                    app.textfield.Y3_2.c(
                        model.secondBody,
                        null,
                        secondBodyColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        E1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        str2,
                        composer2,
                        0,
                        0,
                        130042
                    )
                    val buttonColorPrimary = app.textfield.L_2.a
                    // primaryButtonColors passes the primary_600 resource color to
                    // app.textfield.L_2.a, followed by three 0L values and 14.
                    val primaryButtonColors = app.textfield.L_2.a(H5.r6_2.a(composer2, R.color.primary_600), 0L, 0L, 0L, composer2, 14)
                    val mainButtonFont = N.B0_2(34f, 8f, 34f, 8f)
                    val buttonModifier = M0.h_2.b(N.b_2.z(modifier, 0.0f, 20f, 0.0f, 0.0f, 13), V.h_2.c(6))
                    // The button's content is C0.x_2.e over SheetContent(model, 13), so the model
                    // reaches the button only through that lambda and not through p0.o_2.d's other
                    // arguments.
                    val buttonContent = C0.x_2.e(-1868614701, SheetContent(model, 13), composer2)
                    // extra, cast to Function0<Unit>, is the first argument. A null or
                    // non-function extra fails this cast after the title, image and texts have
                    // already been emitted.
                    p0.o_2.d(
                        extra as Function0<Unit>,
                        buttonModifier,
                        false,
                        null,
                        primaryButtonColors,
                        null,
                        null,
                        mainButtonFont,
                        null,
                        buttonContent,
                        composer2,
                        817889280,
                        364
                    )
                    // These two q(true) calls pair with the branch's two sequences, inner first,
                    // then the card. The button comes before both, so it is emitted inside the
                    // inner sequence; moving it after them would change that nesting.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return
            }

            else -> {
                // Any branch value other than 0 to 8, negative ones included, lands here. For
                // example, branch = 9 or -1 emits FilterSheetBody with target as a GalleryScreen
                // and extra as a Function0<Unit?>, using the same negated skip test as branch 0.
                val composer2 = p1 as s0.n_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer2 as s0.L_2).G()) {
                    FilterSheetBody(target as GalleryScreen, extra as Function0<Unit?>, composer2, 0)
                } else composer2.Y()
            }
        }
    }
}
