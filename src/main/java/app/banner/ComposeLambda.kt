@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.banner

import modifier.ComposedModifier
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
import androidx.compose.runtime.ComposerImpl as L_2
import androidx.compose.runtime.MutableState as g0_2
import androidx.compose.runtime.MutableIntState as m0_2
import s0.m_2
import androidx.compose.runtime.Composer as n_2
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Holds one of nine composable bodies chosen by kind: 0 to 7 pick their own branch and any other
 * value runs the schedule sheet branch. Each branch casts captured1 to captured4 to its own types,
 * so a slot holding the wrong type throws ClassCastException on first invoke.
 */
class ComposeLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Stores the arguments in a different order than they are passed: actionIndex in captured2,
     * displayIndex in captured3, dialogState in captured4. Branch 5 reads them back in that
     * layout.
     */
    constructor(
        logger: Logger2,
        dialogState: g0_2,
        actionIndex: m0_2,
        displayIndex: m0_2
    ) : this(5, logger, actionIndex, displayIndex, dialogState)

    /**
     * Stores scope in captured3 and sheetVisible in captured4, the layout branch 4 casts back, not
     * the parameter order.
     */
    constructor(
        fragment: EvleRenFragment,
        sheetState: j0.E1_2,
        sheetVisible: g0_2,
        scope: kotlinx.coroutines.CoroutineScope
    ) : this(4, fragment, sheetState, scope, sheetVisible)

    /**
     * Always returns Unit. changed carries bit flags tested below; branches 5 and 6 never test
     * them.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val scope = receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                // Mask 6 covers bits 2 and 4. When the caller set neither, one is filled in from
                // composer.changedInstance(scope): changed 0 with f true gives 4, with f false gives 2.
                val dirty = if ((changedBits and 6) == 0) {
                    changedBits or (if ((composer as L_2).f(scope)) 4 else 2)
                } else {
                    changedBits
                }
                // 0x13 is 19. The result equals 18 only when bits 0x10 and 0x02 are set and bit
                // 0x01 is clear, e.g. dirty 18. Only then, and only if G() also holds, is the list
                // body skipped for Y().
                if ((dirty and 0x13) == 18 && (composer as L_2).G()) {
                    composer.skipToGroupEnd()
                } else {
                    val items = captured1 as List<*>
                    // An empty list emits nothing. Each row's label lambda captures its own index,
                    // so rows stay tied to their position.
                    items.forEachIndexed { index, item ->
                        val label = C0.x_2.e(1305107558, MenuItemLabel(item as LocationItemModel, items, index, scope), composer)
                        val impl = composer as L_2
                        impl.startReplaceGroup(-1224400529)
                        val selectedIndex = captured2 as m0_2
                        // The cached click is rebuilt when the selection, the row index, the
                        // scaffold state or the list changes. captured4 is passed in but not
                        // checked.
                        val changedSelection = impl.changedInstance(selectedIndex) or impl.changed(index)
                        val scaffoldState = captured3 as ScaffoldState
                        val invalid = changedSelection or impl.changedInstance(scaffoldState) or impl.changed(items)
                        var onClick = impl.rememberedValue()
                        // A cached value identical to m_2.a also forces a new instance, which
                        // covers the first pass.
                        if (invalid || onClick === m_2.a) {
                            val click = CalendarFooter(selectedIndex, index, scaffoldState, items, captured4 as g0_2)
                            impl.updateRememberedValue(click)
                            onClick = click
                        }
                        // Closes the f0(-1224400529) call above; every f0 in this class is closed
                        // by q(false) before the next one opens.
                        impl.endReplaceGroup()
                        p0.n_2.b(label, onClick as Function0<*>, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }
            1 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                // Same test as the list branch without the 0x02 bit: 0x11 masked to 16 means 0x10
                // set and 0x01 clear.
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as L_2
                    impl.startReplaceGroup(5004770)
                    var onVisibilityChange = impl.rememberedValue()
                    val empty = m_2.a
                    val sheetVisible = captured4 as g0_2
                    // No input is checked here, so the first StateSetterBlock built is reused for
                    // every later pass.
                    if (onVisibilityChange === empty) {
                        onVisibilityChange = StateSetterBlock(sheetVisible, 1)
                        impl.updateRememberedValue(onVisibilityChange)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1224400529)
                    val scope = captured1 as kotlinx.coroutines.CoroutineScope
                    val changedScope = impl.changed(scope)
                    val sheetState = captured2 as j0.E1_2
                    val changedSheet = changedScope or impl.changed(sheetState)
                    val activity = captured3 as MyGroupsActivity
                    // onConfirm captures scope, activity, sheetVisible and sheetState. Only scope,
                    // sheetState and activity are checked, so it is rebuilt when one of those
                    // three changes.
                    val invalid = impl.changed(activity) or changedSheet
                    var onConfirm = impl.rememberedValue()
                    if (invalid || onConfirm === empty) {
                        onConfirm = ActionRunnable(1, scope, activity, sheetVisible, sheetState)
                        impl.updateRememberedValue(onConfirm)
                    }
                    impl.endReplaceGroup()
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
                    composer.skipToGroupEnd()
                } else {
                    // All three items share the modifier, background and shape inputs. Each builds
                    // its own modifier from them, in the same order.
                    val modifier = androidx.compose.ui.Modifier
                    val background = ColorPalette.surfaceBackground
                    val shape = P0.z_2.b
                    val firstModifier = G.A_2.f(modifier, background, shape)
                    val firstText = PreviewLambdas.firstItemText
                    val impl = composer as L_2
                    impl.startReplaceGroup(-1633490746)
                    val onFirst = captured1 as Function0<*>
                    val changedFirst = impl.changedInstance(onFirst)
                    var firstClick = impl.rememberedValue()
                    val empty = m_2.a
                    val expanded = captured4 as g0_2
                    if (changedFirst || firstClick === empty) {
                        // The last argument (0, 1, 2) is the only difference between the three
                        // callbacks. All of them share the expanded state in captured4.
                        firstClick = DismissCallback(onFirst, expanded, 0)
                        impl.updateRememberedValue(firstClick)
                    }
                    impl.endReplaceGroup()
                    p0.n_2.b(firstText, firstClick as Function0<*>, firstModifier, null, null, false, null, null, null, impl, 6, 504)
                    val secondModifier = G.A_2.f(modifier, background, shape)
                    val secondText = PreviewLambdas.secondItemText
                    impl.startReplaceGroup(-1633490746)
                    val onSecond = captured2 as Function0<*>
                    val changedSecond = impl.changedInstance(onSecond)
                    var secondClick = impl.rememberedValue()
                    if (changedSecond || secondClick === empty) {
                        secondClick = DismissCallback(onSecond, expanded, 1)
                        impl.updateRememberedValue(secondClick)
                    }
                    impl.endReplaceGroup()
                    p0.n_2.b(secondText, secondClick as Function0<*>, secondModifier, null, null, false, null, null, null, impl, 6, 504)
                    val thirdModifier = G.A_2.f(modifier, background, shape)
                    val thirdText = PreviewLambdas.thirdItemText
                    impl.startReplaceGroup(-1633490746)
                    val onThird = captured3 as Function0<*>
                    val changedThird = impl.changedInstance(onThird)
                    var thirdClick = impl.rememberedValue()
                    if (changedThird || thirdClick === empty) {
                        thirdClick = DismissCallback(onThird, expanded, 2)
                        impl.updateRememberedValue(thirdClick)
                    }
                    impl.endReplaceGroup()
                    p0.n_2.b(thirdText, thirdClick as Function0<*>, thirdModifier, null, null, false, null, null, null, impl, 6, 504)
                }
            }
            3 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as L_2
                    impl.startReplaceGroup(5004770)
                    var onVisibilityChange = impl.rememberedValue()
                    val empty = m_2.a
                    val sheetVisible = captured4 as g0_2
                    if (onVisibilityChange === empty) {
                        // Same pattern as branch 1 but with tag 4 instead of 1; the instance is
                        // built once and never rebuilt.
                        onVisibilityChange = StateSetterBlock(sheetVisible, 4)
                        impl.updateRememberedValue(onVisibilityChange)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1224400529)
                    val controller = captured1 as HomeActivityController
                    val changedController = impl.changed(controller)
                    val scope = captured2 as kotlinx.coroutines.CoroutineScope
                    val changedScope = changedController or impl.changed(scope)
                    val sheetState = captured3 as j0.E1_2
                    val invalid = impl.changed(sheetState) or changedScope
                    var onConfirm = impl.rememberedValue()
                    if (invalid || onConfirm === empty) {
                        onConfirm = ActionRunnable(3, controller, sheetVisible, scope, sheetState)
                        impl.updateRememberedValue(onConfirm)
                    }
                    impl.endReplaceGroup()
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
                    composer.skipToGroupEnd()
                } else {
                    val fragment = captured1 as EvleRenFragment
                    val stringProvider: StringProvider = fragment.getStringProvider()
                    val viewModel: EvleRenViewModel = fragment.getEvleRenViewModel()
                    val impl = composer as L_2
                    impl.startReplaceGroup(-1633490746)
                    val sheetVisible = captured4 as g0_2
                    // onDismiss depends only on sheetVisible and the fragment.
                    val changedDismiss = impl.changedInstance(sheetVisible) or impl.changed(fragment)
                    var onDismiss = impl.rememberedValue()
                    val empty = m_2.a
                    if (changedDismiss || onDismiss === empty) {
                        onDismiss = DispatchingLambda(9, sheetVisible, fragment)
                        impl.updateRememberedValue(onDismiss)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1746271574)
                    val scope = captured3 as kotlinx.coroutines.CoroutineScope
                    val changedScope = impl.changed(scope)
                    val sheetState = captured2 as j0.E1_2
                    // onSelect and onClose capture the same three values and are checked against
                    // the same three, so both are rebuilt together.
                    val changedSelect = changedScope or impl.changed(sheetState) or impl.changed(fragment)
                    var onSelect = impl.rememberedValue()
                    if (changedSelect || onSelect === empty) {
                        onSelect = ActionLambda(scope, fragment, sheetState, 11)
                        impl.updateRememberedValue(onSelect)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1746271574)
                    val changedClose = impl.changed(scope) or impl.changed(sheetState) or impl.changed(fragment)
                    var onClose = impl.rememberedValue()
                    if (changedClose || onClose === empty) {
                        onClose = C0.b_2(scope, fragment, sheetState, 17)
                        impl.updateRememberedValue(onClose)
                    }
                    impl.endReplaceGroup()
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
                receiver as D.K_2
                val composer = composerArg as n_2
                (changed as Number).toInt()
                val dialogVisible = captured4 as g0_2
                // Reads the dialog state on every pass. A value that is not a DialogState throws
                // here.
                val dialogState = dialogVisible.value as DialogState
                // No skip test guards this branch, so the strings and both callbacks are looked up
                // or checked on each invocation.
                val displayIndex = (captured3 as m0_2).j()
                val title = AppComponentKt.getAppComponent(composer).getString(2131953984)
                val message = AppComponentKt.getAppComponent(composer).getString(2131953982)
                val confirmText = AppComponentKt.getAppComponent(composer).getString(2131953983)
                val impl = composer as L_2
                impl.startReplaceGroup(-1746271574)
                val logger = captured1 as Logger2
                val changedLogger = impl.changed(logger) or impl.changedInstance(dialogVisible)
                val actionIndex = captured2 as m0_2
                val changedConfirm = changedLogger or impl.changedInstance(actionIndex)
                var onConfirm = impl.rememberedValue()
                val empty = m_2.a
                // Confirm and dismiss are built from the same inputs and differ only in the final
                // 0 or 1 passed to StillWatchingAction.
                if (changedConfirm || onConfirm === empty) {
                    onConfirm = StillWatchingAction(logger, dialogVisible, actionIndex, 0)
                    impl.updateRememberedValue(onConfirm)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1746271574)
                val changedDismiss = impl.changed(logger) or impl.changedInstance(dialogVisible) or impl.changedInstance(actionIndex)
                var onDismiss = impl.rememberedValue()
                if (changedDismiss || onDismiss === empty) {
                    onDismiss = StillWatchingAction(logger, dialogVisible, actionIndex, 1)
                    impl.updateRememberedValue(onDismiss)
                }
                impl.endReplaceGroup()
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
                val modifier = androidx.compose.ui.Modifier
                val columnModifier = G.A_2.f(modifier, P0.z_2.e(4280624421L), P0.z_2.b)
                val columnPolicy = N.x_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val impl = composer as L_2
                val compoundKey = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materializedColumn = ComposedModifier.materialize(columnModifier, composer)
                val createColumn = androidx.compose.ui.node.ComposeUiNode.Constructor
                // impl.inserting picks between k(createColumn) and t0(). The J calls that follow must keep
                // this order, which the box loop repeats.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createColumn)
                } else {
                    impl.useNode()
                }
                runtime.ComposerUtils.set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, composer)
                runtime.ComposerUtils.set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals, composer)
                runtime.ComposerUtils.set(compoundKey, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, composer)
                runtime.ComposerUtils.setCompositeHash(composer, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                runtime.ComposerUtils.set(materializedColumn, androidx.compose.ui.node.ComposeUiNode.SetModifier, composer)
                val options = (captured1 as OptionListItem).options
                impl.startReplaceGroup(1839607056)
                // Each option gets its own box. An empty options list leaves the column with no
                // children.
                for (option in options as Iterable<NamedItem>) {
                    val boxModifier = N.b_2.w(modifier, 15, 13)
                    val boxPolicy = app.compose.layout.BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKey = impl.compositeKeyHashCode.hashCode()
                    val boxLocalMap = impl.currentCompositionLocalMap
                    val materializedBox = ComposedModifier.materialize(boxModifier, composer)
                    val createBox = androidx.compose.ui.node.ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(createBox)
                    } else {
                        impl.useNode()
                    }
                    runtime.ComposerUtils.set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, composer)
                    runtime.ComposerUtils.set(boxLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals, composer)
                    runtime.ComposerUtils.set(boxKey, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, composer)
                    runtime.ComposerUtils.setCompositeHash(composer, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                    runtime.ComposerUtils.set(materializedBox, androidx.compose.ui.node.ComposeUiNode.SetModifier, composer)
                    FilterIconItemKt.FilterIconItem(
                        option,
                        captured2 as ModalState,
                        captured3 as Section,
                        captured4 as Function1<*, *>,
                        composer,
                        0
                    )
                    // Closes the box opened by j0() at the top of this iteration. It must run once
                    // per option.
                    impl.endNode()
                }
                // q(false) closes f0(1839607056) and q(true) closes the column. Reordering them
                // breaks the pairing.
                impl.endReplaceGroup()
                impl.endNode()
            }
            7 -> {
                receiver as N.A_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = N.N0_2.e(androidx.compose.ui.Modifier, 1.0f)
                    // 5f is passed for the first two radii and 0 for the other two.
                    val cornerRadius = 5f
                    val surfaceModifier = G.A_2.f(
                        M0.h_2.b(fullWidth, V.h_2.e(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
                        ColorPalette.surfaceBackground,
                        P0.z_2.b
                    )
                    val surfaceColor = ColorPalette.surfaceContainer
                    val sheetState = captured3 as j0.E1_2
                    val model = captured4 as PanelModel
                    val controller = captured1 as PanelController
                    val scope = captured2 as kotlinx.coroutines.CoroutineScope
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
                receiver as N.z0_2
                val composer = composerArg as n_2
                val changedBits = (changed as Number).toInt()
                if ((changedBits and 0x11) == 16 && (composer as L_2).G()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as L_2
                    impl.startReplaceGroup(5004770)
                    val host = captured1 as ScheduleSheetHost
                    val changedHost = impl.changed(host)
                    var onTimeChange = impl.rememberedValue()
                    // Rebuilt only when the host instance changes or the cache holds m_2.a.
                    if (changedHost || onTimeChange === m_2.a) {
                        onTimeChange = G.d_2(host, 27)
                        impl.updateRememberedValue(onTimeChange)
                    }
                    // The cached reference is cast to KFunction and then to Function1, so G.d_2
                    // must yield something that is both.
                    val timeChangeReference = onTimeChange as KFunction<*>
                    impl.endReplaceGroup()
                    val onTimeChanged = timeChangeReference as Function1<*, *>
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    // The 24-hour setting is read again on every pass, not cached.
                    val use24Hour = DateFormat.is24HourFormat(host.fragment.requireContext())
                    val background = G.A_2.f(N.N0_2.c, ColorPalette.screenBackground, P0.z_2.b)
                    val uiState = captured3 as ScheduleUiState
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
        return Unit
    }
}
