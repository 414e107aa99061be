/*
 * Bundles nine composable bodies behind one Function3, chosen by the integer kind, and each kind
 * reads up to four captured values of its own types. Each branch casts its captured values and
 * builds callbacks between f0 and q(false) calls. A callback stored through q0 is reused from S()
 * unless an input check reports true or S() returns m_2.a. The branch then hands those callbacks
 * to a sheet, dialog, menu or layout. Kinds 0 to 4, kind 7 and the else branch can skip drawing
 * based on the changed flags, and kinds 5 and 6 never skip.
 */
package app.banner

import android.graphics.Typeface
import android.text.format.DateFormat
import app.actions.ActionLambda
import app.callbacks3.DispatchingLambda
import app.camera.alerts.ConfirmDialog
import app.camera.alerts.DialogState
import app.camera.alerts.StillWatchingAction
import app.camera.tasks.HomeActivityController
import app.camera.ui.FilterIconItemKt
import app.core.ActionRunnable
import app.dradetra.ScheduleSheetHost
import app.dradetra.ScheduleUiState
import app.locale.StringProvider
import app.logging.Logger2
import app.map.ui.EvleRenViewModel
import app.panel.PanelContent
import app.panel.PanelController
import app.panel.PanelModel
import app.settings.ui.ScaffoldState
import app.settings.ui.SheetScaffoldKt
import app.settings.ui.StatsSections
import app.sheet.StateSetterBlock
import app.theme.ColorPalette
import app.ui.AppComponentKt
import app.ui.MapLayerPanels
import app.ui.SettingsComponents
import app.ui.compose.DismissCallback
import app.ui.compose.PreviewLambdas
import ui.model.NamedItem
import ui.model.OptionListItem
import app.weather.LocationItemModel
import filter.modal.ModalState
import filter.modal.Section
import kotlin.reflect.KFunction
import s0.L_2
import s0.g0_2
import s0.m0_2
import s0.m_2
import s0.n_2
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * The captured slots are untyped and each branch casts them back. If kind and slot contents
 * disagree, invoke throws ClassCastException rather than failing at construction.
 */
class ComposeLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Fixes kind 5, so captured1 is the logger, captured2 the action index, captured3 the display
     * index and captured4 the dialog state holder. This matches the casts in branch 5.
     */
    constructor(
        logger: Logger2,
        dialogState: g0_2,
        actionIndex: m0_2,
        displayIndex: m0_2
    ) : this(5, logger, actionIndex, displayIndex, dialogState)

    /**
     * Fixes kind 4, with captured1 the fragment, captured2 the sheet state, captured3 the scope
     * and captured4 the visibility holder. This is the order branch 4 casts them back in.
     */
    constructor(
        fragment: EvleRenFragment,
        sheetState: j0.E1_2,
        sheetVisible: g0_2,
        scope: c9.A_2
    ) : this(4, fragment, sheetState, scope, sheetVisible)

    /**
     * Every branch casts composerArg to n_2 and changed to Number, so a non-numeric changed throws
     * before anything is drawn. The receiver type differs by branch.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val scope = receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                // Bits are added for the scope only when the bits under mask 6 are clear. For
                // changed 0, f(scope) true gives 4 and false gives 2. For changed 16, f true gives
                // 20.
                val dirty = if ((changedBits and 6) == 0) {
                    changedBits or (if ((composer as L_2).f(scope)) 4 else 2)
                } else {
                    changedBits
                }
                // Skips only when dirty masked by 0x13 equals exactly 18 and G() is true. For
                // example, dirty 18 can skip, while dirty 20 masks to 16 and dirty 19 masks to 19,
                // and both draw.
                if ((dirty and 0x13) == 18 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    // In kind 0, captured1 is the item list, captured2 the selected index,
                    // captured3 the scaffold state and captured4 a g0_2 handed to each click
                    // callback. Entries are drawn in list order, and an empty list draws nothing.
                    // Every element must be a LocationItemModel or the cast throws.
                    val items = captured1 as List<*>
                    items.forEachIndexed { index, item ->
                        val label = C0.x_2.e(1305107558, MenuItemLabel(item as LocationItemModel, items, index, scope), composer)
                        val impl = composer as L_2
                        impl.f0(-1224400529)
                        val selectedIndex = captured2 as m0_2
                        // The infix or does not short-circuit, so every check runs. A true result
                        // from the selected index, position, scaffold state or list check causes a
                        // rebuild.
                        val changedSelection = impl.f(selectedIndex) or impl.d(index)
                        val scaffoldState = captured3 as ScaffoldState
                        val invalid = changedSelection or impl.f(scaffoldState) or impl.h(items)
                        var onClick = impl.S()
                        // A new callback is also built whenever S() returns m_2.a, regardless of
                        // the checks.
                        if (invalid || onClick === m_2.a) {
                            // CalendarFooter captures the selected index, this position, the
                            // scaffold state, the list and captured4. Reusing an old instance
                            // after any of these changed would act on the old values.
                            val click = CalendarFooter(selectedIndex, index, scaffoldState, items, captured4 as g0_2)
                            impl.q0(click)
                            onClick = click
                        }
                        impl.q(false)
                        p0.n_2.b(label, onClick as Function0<*>, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }
            1 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    // In kind 1, captured1 is the scope, captured2 the sheet state, captured3 a
                    // MyGroupsActivity and captured4 the visibility holder.
                    val impl = composer as L_2
                    impl.f0(5004770)
                    var onVisibilityChange = impl.S()
                    val empty = m_2.a
                    val sheetVisible = captured4 as g0_2
                    // This callback has no input check. It is built only when S() returns m_2.a,
                    // so a different captured4 on a later pass does not replace it.
                    if (onVisibilityChange === empty) {
                        // StateSetterBlock takes code 1 here, while kind 3 uses code 4 with the
                        // same holder shape.
                        onVisibilityChange = StateSetterBlock(sheetVisible, 1)
                        impl.q0(onVisibilityChange)
                    }
                    impl.q(false)
                    impl.f0(-1224400529)
                    val scope = captured1 as c9.A_2
                    val changedScope = impl.h(scope)
                    val sheetState = captured2 as j0.E1_2
                    val changedSheet = changedScope or impl.h(sheetState)
                    val activity = captured3 as MyGroupsActivity
                    // Scope, sheet state and activity are each checked with h. The visibility
                    // holder is not checked, so only those three inputs, or m_2.a, trigger a
                    // rebuild.
                    val invalid = impl.h(activity) or changedSheet
                    var onConfirm = impl.S()
                    if (invalid || onConfirm === empty) {
                        // ActionRunnable code 1 receives scope, activity, visibility and sheet
                        // state in that order. Kind 3 uses code 3 with a different order.
                        onConfirm = ActionRunnable(1, scope, activity, sheetVisible, sheetState)
                        impl.q0(onConfirm)
                    }
                    impl.q(false)
                    StatsSections.StatsSheet(
                        onVisibilityChange as Function1<*, *>,
                        onConfirm as Function0<*>,
                        sheetVisible,
                        impl,
                        390
                    )
                }
            }
            2 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    // All three menu items use modifier I0.p.d, ColorPalette.surfaceBackground and
                    // shape P0.z_2.b, each combined separately through G.A_2.f.
                    val modifier = I0.p.d
                    val background = ColorPalette.surfaceBackground
                    val shape = P0.z_2.b
                    val firstModifier = G.A_2.f(modifier, background, shape)
                    val firstText = PreviewLambdas.firstItemText
                    val impl = composer as L_2
                    impl.f0(-1633490746)
                    // In kind 2, captured1 to captured3 are the three item actions and captured4
                    // is the expanded holder shared by all three. Only each action is checked with
                    // f, so a new captured4 alone does not rebuild a callback.
                    val onFirst = captured1 as Function0<*>
                    val changedFirst = impl.f(onFirst)
                    var firstClick = impl.S()
                    val empty = m_2.a
                    val expanded = captured4 as g0_2
                    if (changedFirst || firstClick === empty) {
                        // The last DismissCallback argument is 0, 1 or 2 for the first, second and
                        // third item, which are emitted in that order.
                        firstClick = DismissCallback(onFirst, expanded, 0)
                        impl.q0(firstClick)
                    }
                    impl.q(false)
                    p0.n_2.b(firstText, firstClick as Function0<*>, firstModifier, null, null, false, null, null, null, impl, 6, 504)
                    val secondModifier = G.A_2.f(modifier, background, shape)
                    val secondText = PreviewLambdas.secondItemText
                    impl.f0(-1633490746)
                    val onSecond = captured2 as Function0<*>
                    val changedSecond = impl.f(onSecond)
                    var secondClick = impl.S()
                    if (changedSecond || secondClick === empty) {
                        secondClick = DismissCallback(onSecond, expanded, 1)
                        impl.q0(secondClick)
                    }
                    impl.q(false)
                    p0.n_2.b(secondText, secondClick as Function0<*>, secondModifier, null, null, false, null, null, null, impl, 6, 504)
                    val thirdModifier = G.A_2.f(modifier, background, shape)
                    val thirdText = PreviewLambdas.thirdItemText
                    impl.f0(-1633490746)
                    val onThird = captured3 as Function0<*>
                    val changedThird = impl.f(onThird)
                    var thirdClick = impl.S()
                    if (changedThird || thirdClick === empty) {
                        thirdClick = DismissCallback(onThird, expanded, 2)
                        impl.q0(thirdClick)
                    }
                    impl.q(false)
                    p0.n_2.b(thirdText, thirdClick as Function0<*>, thirdModifier, null, null, false, null, null, null, impl, 6, 504)
                }
            }
            3 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    val impl = composer as L_2
                    impl.f0(5004770)
                    var onVisibilityChange = impl.S()
                    val empty = m_2.a
                    val sheetVisible = captured4 as g0_2
                    if (onVisibilityChange === empty) {
                        onVisibilityChange = StateSetterBlock(sheetVisible, 4)
                        impl.q0(onVisibilityChange)
                    }
                    impl.q(false)
                    impl.f0(-1224400529)
                    // Kind 3 follows the same steps as kind 1, but here captured1 is a
                    // HomeActivityController and the scope moves to captured2. This slot order
                    // differs from kind 1.
                    val controller = captured1 as HomeActivityController
                    val changedController = impl.h(controller)
                    val scope = captured2 as c9.A_2
                    val changedScope = changedController or impl.h(scope)
                    val sheetState = captured3 as j0.E1_2
                    val invalid = impl.h(sheetState) or changedScope
                    var onConfirm = impl.S()
                    if (invalid || onConfirm === empty) {
                        // ActionRunnable code 3 receives controller, visibility, scope and sheet
                        // state in that order.
                        onConfirm = ActionRunnable(3, controller, sheetVisible, scope, sheetState)
                        impl.q0(onConfirm)
                    }
                    impl.q(false)
                    SettingsComponents.SettingsSheet(
                        onVisibilityChange as Function1<*, *>,
                        onConfirm as Function0<*>,
                        sheetVisible,
                        impl,
                        390
                    )
                }
            }
            4 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    val fragment = captured1 as EvleRenFragment
                    // The string provider and view model are read from the fragment on every pass
                    // that draws, rather than being captured.
                    val stringProvider: StringProvider = fragment.getStringProvider()
                    val viewModel: EvleRenViewModel = fragment.getEvleRenViewModel()
                    val impl = composer as L_2
                    impl.f0(-1633490746)
                    val sheetVisible = captured4 as g0_2
                    // The dismiss callback depends on the visibility holder, checked with f, and
                    // the fragment, checked with h. DispatchingLambda code 9 receives both.
                    val changedDismiss = impl.f(sheetVisible) or impl.h(fragment)
                    var onDismiss = impl.S()
                    val empty = m_2.a
                    if (changedDismiss || onDismiss === empty) {
                        onDismiss = DispatchingLambda(9, sheetVisible, fragment)
                        impl.q0(onDismiss)
                    }
                    impl.q(false)
                    impl.f0(-1746271574)
                    val scope = captured3 as c9.A_2
                    val changedScope = impl.h(scope)
                    val sheetState = captured2 as j0.E1_2
                    // The select and close callbacks both depend on scope, sheet state and
                    // fragment. Each repeats the same three h checks between its own f0 and
                    // q(false) calls.
                    val changedSelect = changedScope or impl.h(sheetState) or impl.h(fragment)
                    var onSelect = impl.S()
                    if (changedSelect || onSelect === empty) {
                        onSelect = ActionLambda(scope, fragment, sheetState, 11)
                        impl.q0(onSelect)
                    }
                    impl.q(false)
                    impl.f0(-1746271574)
                    val changedClose = impl.h(scope) or impl.h(sheetState) or impl.h(fragment)
                    var onClose = impl.S()
                    if (changedClose || onClose === empty) {
                        // C0.b_2 with code 17 receives the same three inputs as ActionLambda code
                        // 11 above.
                        onClose = C0.b_2(scope, fragment, sheetState, 17)
                        impl.q0(onClose)
                    }
                    impl.q(false)
                    // The sheet state is passed directly to the sheet and is also held by both the
                    // select and close callbacks.
                    MapLayerPanels.MapLayersSheet(
                        viewModel,
                        stringProvider,
                        sheetState,
                        onDismiss as Function1<*, *>,
                        onSelect as Function1<*, *>,
                        onClose as Function0<*>,
                        impl,
                        576
                    )
                }
            }
            5 -> {
                // After the cast the flags are not tested, so this branch draws on every call.
                receiver as D.K_2
                val composer = composerArg as n_2
                (changed as Number).toInt()
                val dialogVisible = captured4 as g0_2
                // captured4's value must hold a DialogState, or this cast throws.
                val dialogState = dialogVisible.value as DialogState
                val displayIndex = (captured3 as m0_2).j()
                // The three strings are fetched from the app component by resource id on every
                // call.
                val title = AppComponentKt.getAppComponent(composer).getString(2131953984)
                val message = AppComponentKt.getAppComponent(composer).getString(2131953982)
                val confirmText = AppComponentKt.getAppComponent(composer).getString(2131953983)
                val impl = composer as L_2
                impl.f0(-1746271574)
                val logger = captured1 as Logger2
                // Confirm and dismiss depend on the same inputs: the logger, checked with h, and
                // the dialog holder and action index, checked with f.
                val changedLogger = impl.h(logger) or impl.f(dialogVisible)
                val actionIndex = captured2 as m0_2
                val changedConfirm = changedLogger or impl.f(actionIndex)
                var onConfirm = impl.S()
                val empty = m_2.a
                if (changedConfirm || onConfirm === empty) {
                    // The two StillWatchingAction instances differ only in the last argument, 0
                    // here and 1 for the dismiss callback.
                    onConfirm = StillWatchingAction(logger, dialogVisible, actionIndex, 0)
                    impl.q0(onConfirm)
                }
                impl.q(false)
                impl.f0(-1746271574)
                val changedDismiss = impl.h(logger) or impl.f(dialogVisible) or impl.f(actionIndex)
                var onDismiss = impl.S()
                if (changedDismiss || onDismiss === empty) {
                    onDismiss = StillWatchingAction(logger, dialogVisible, actionIndex, 1)
                    impl.q0(onDismiss)
                }
                impl.q(false)
                ConfirmDialog.showConfirmDialog(
                    dialogState,
                    displayIndex,
                    title,
                    message,
                    confirmText,
                    onConfirm as Function0<*>,
                    onDismiss as Function0<*>,
                    null,
                    impl,
                    0
                )
            }
            6 -> {
                receiver as D.K_2
                val composer = composerArg as n_2
                (changed as Number).toInt()
                // Builds a column with background color 4280624421L and shape P0.z_2.b, then one
                // box per option inside it.
                val modifier = I0.p.d
                val columnModifier = G.A_2.f(modifier, P0.z_2.e(4280624421L), P0.z_2.b)
                val columnPolicy = N.x_2.a(N.k_2.c, I0.b_2.m, composer, 0)
                val impl = composer as L_2
                // The hash of impl.T, the result of l(), the column policy and the modifier are
                // passed through s0.i_2.J and F before any child is emitted.
                val compoundKey = impl.T.hashCode()
                val localMap = impl.l()
                val materializedColumn = I0.a_2.d(columnModifier, composer)
                val createColumn = i1.i_2.b
                // If impl.S is true, createColumn is passed to k; otherwise t0() is called. Either
                // way the same five J and F calls follow in the same order.
                impl.j0()
                if (impl.S) {
                    impl.k(createColumn)
                } else {
                    impl.t0()
                }
                s0.i_2.J(columnPolicy, i1.i_2.g, composer)
                s0.i_2.J(localMap, i1.i_2.f, composer)
                s0.i_2.J(compoundKey, i1.i_2.j, composer)
                s0.i_2.F(composer, i1.i_2.k)
                s0.i_2.J(materializedColumn, i1.i_2.d, composer)
                val options = (captured1 as OptionListItem).options
                impl.f0(1839607056)
                // captured1 must be an OptionListItem whose options iterate as NamedItem. An empty
                // list leaves an empty column. Each option gets its own box using
                // N.b_2.w(modifier, 15, 13).
                for (option in options as Iterable<NamedItem>) {
                    val boxModifier = N.b_2.w(modifier, 15, 13)
                    val boxPolicy = N.r_2.d(I0.b_2.a, false)
                    val boxKey = impl.T.hashCode()
                    val boxLocalMap = impl.l()
                    val materializedBox = I0.a_2.d(boxModifier, composer)
                    val createBox = i1.i_2.b
                    impl.j0()
                    if (impl.S) {
                        impl.k(createBox)
                    } else {
                        impl.t0()
                    }
                    s0.i_2.J(boxPolicy, i1.i_2.g, composer)
                    s0.i_2.J(boxLocalMap, i1.i_2.f, composer)
                    s0.i_2.J(boxKey, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materializedBox, i1.i_2.d, composer)
                    // Every box receives the same ModalState from captured2, Section from
                    // captured3 and callback from captured4, so only the option differs.
                    FilterIconItemKt.FilterIconItem(
                        option,
                        captured2 as ModalState,
                        captured3 as Section,
                        captured4 as Function1<*, *>,
                        composer,
                        0
                    )
                    // Each box ends with q(true), paired with the j0() call at its start.
                    impl.q(true)
                }
                // q(false) pairs with f0(1839607056), and the final q(true) pairs with the
                // column's j0() call.
                impl.q(false)
                impl.q(true)
            }
            7 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    // Full width uses 1.0f, and cornerRadius is passed as the first two values of
                    // V.h_2.e with the other two set to 0.0f.
                    val fullWidth = N.N0_2.e(I0.p.d, 1.0f)
                    val cornerRadius = 5f
                    val surfaceModifier = G.A_2.f(
                        M0.h_2.b(fullWidth, V.h_2.e(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
                        ColorPalette.surfaceBackground,
                        P0.z_2.b
                    )
                    // In kind 7, captured1 is the controller, captured2 the scope, captured3 the
                    // sheet state and captured4 the model. Nothing here is stored through q0.
                    val surfaceColor = ColorPalette.surfaceContainer
                    val sheetState = captured3 as j0.E1_2
                    val model = captured4 as PanelModel
                    val controller = captured1 as PanelController
                    val scope = captured2 as c9.A_2
                    // PanelContent is created with code 0 on every pass that draws and wrapped by
                    // C0.x_2.e with key 866912736.
                    p0.s3_2.a(
                        surfaceModifier,
                        null,
                        surfaceColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        C0.x_2.e(866912736, PanelContent(0, controller, scope, sheetState, model), composer),
                        composer,
                        12582912,
                        122
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 7, including negatives, lands here, and its receiver must
                // be an N.z0_2.
                receiver as N.z0_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.Y()
                } else {
                    val impl = composer as L_2
                    impl.f0(5004770)
                    val host = captured1 as ScheduleSheetHost
                    val changedHost = impl.h(host)
                    var onTimeChange = impl.S()
                    // This callback depends only on the host, checked with h.
                    if (changedHost || onTimeChange === m_2.a) {
                        onTimeChange = G.d_2(host, 27)
                        impl.q0(onTimeChange)
                    }
                    // The stored value is cast to KFunction and then to Function1, so G.d_2 code
                    // 27 has to satisfy both casts.
                    val timeChangeReference = onTimeChange as KFunction<*>
                    impl.q(false)
                    val onTimeChanged = timeChangeReference as Function1<*, *>
                    // The 24-hour setting is read from the host fragment on every pass.
                    // requireContext throws IllegalStateException when the fragment has no
                    // context.
                    val use24Hour = DateFormat.is24HourFormat(host.fragment.requireContext())
                    val background = G.A_2.f(N.N0_2.c, ColorPalette.screenBackground, P0.z_2.b)
                    val uiState = captured3 as ScheduleUiState
                    // captured2 must be a j0.a0_2, captured3 a ScheduleUiState and captured4 a
                    // Typeface, or the casts throw here.
                    SheetScaffoldKt.SheetScaffold(
                        onTimeChanged,
                        captured2 as j0.a0_2,
                        uiState,
                        use24Hour,
                        background,
                        captured4 as Typeface,
                        impl,
                        0
                    )
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit whether it drew or skipped.
        return Unit
    }
}
