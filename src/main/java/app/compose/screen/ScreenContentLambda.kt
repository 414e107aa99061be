package app.compose.screen

import D.J_2
import D.P_2
import D.f_2
import D.g_2
import D.h_2
import D.j0_2
import D.k_2
import D.u_2
import D.z_2
import G.X0_2
import H5.D0_2
import androidx.compose.ui.res.ColorResources_androidKt as r6_2
import N.H0_2
import N.N0_2
import app.card.AnchorConstraintLambda
import app.card.CenterConstraintLambda
import app.card.ComposableCache
import app.card.ConditionContentLambda
import app.card.ConstraintLambda
import app.card.DefaultStateFactory
import app.card.SelectItemLambda
import app.card.WeatherComposables
import app.request.LoadState
import app.weather.Forecast
import app.weather.WeatherModel
import j0.R0_2
import j0.j1_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.textfield.Q0_2
import app.textfield.S0_2
import app.textfield.Y3_2

/**
 * Screen content lambda; kind selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val scope: Any?,
    @JvmField val value: Any?,
    @JvmField val model: Any?,
    @JvmField val data: Any?,
    @JvmField val title: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * kind is fixed per instance: 0 runs the animated-content body, 1 the weather layout, anything
     * else the sheet body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val composer = p1 as s0.n_2
                val intValue = (p2 as Number).toInt()
                val changed = (3 and intValue) != 2
                val composerImpl = composer as s0.L_2
                // Body runs only when V accepts the low bit of p2 and the changed flag; otherwise
                // Y() is called and nothing is emitted for this pass.
                if (composerImpl.shouldExecute(changed, intValue and 1)) {
                    // Each S() read must meet the same remembered slot on every pass, so these
                    // read/q0 pairs must keep their order and count; adding or moving one shifts
                    // every later cached value.
                    var specState = composerImpl.rememberedValue()
                    val function = model as Function1<Any?, Any?>
                    val contentScope = data as z_2
                    // The spec is built once from model and data and then reused, so later changes
                    // to model alone do not rebuild it.
                    if (specState === emptyMarker) {
                        specState = function.invoke(contentScope) as P_2
                        composerImpl.updateRememberedValue(specState)
                    }
                    val spec = specState as P_2
                    val transition = scope as E.v0_2
                    // g() reports a change in whether the transition's current state equals value;
                    // that flip is what forces the exit spec to be recomputed.
                    val targetChanged = composerImpl.changed(transition.f().a() == value)
                    var exitState = composerImpl.rememberedValue()
                    if (targetChanged || exitState === emptyMarker) {
                        // While this entry is the current state it gets j0_2.b as its exit, so the
                        // exit part of a fresh spec applies only once another value has taken
                        // over.
                        exitState = if (transition.f().a() == value) j0_2.b else (function.invoke(contentScope) as P_2).b
                        composerImpl.updateRememberedValue(exitState)
                    }
                    val exit = exitState as j0_2
                    var dataState = composerImpl.rememberedValue()
                    val targetState = transition.d
                    if (dataState === emptyMarker) {
                        // childData is created once with the first comparison; the flag is
                        // refreshed every pass below, so only its initial value comes from here.
                        dataState = u_2(value == targetState.getValue())
                        composerImpl.updateRememberedValue(dataState)
                    }
                    val childData = dataState as u_2
                    val enter = spec.a
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val specChanged = composerImpl.changed(spec)
                    var layoutState = composerImpl.rememberedValue()
                    if (specChanged || layoutState === emptyMarker) {
                        layoutState = f_2(spec, 0)
                        composerImpl.updateRememberedValue(layoutState)
                    }
                    val layoutModifier = g1.D_2.m(modifierCompanion, layoutState as Function3<*, *, *>)
                    val isTarget = value == targetState.getValue()
                    // Set on every pass, so contentModifier always carries the current comparison,
                    // not the one cached above.
                    childData.d.setValue(isTarget)
                    val contentModifier = layoutModifier.l(childData)
                    val valueChanged = composerImpl.changed(value)
                    var keyState = composerImpl.rememberedValue()
                    if (valueChanged || keyState === emptyMarker) {
                        keyState = g_2(value, 0)
                        composerImpl.updateRememberedValue(keyState)
                    }
                    val contentKey = keyState as Function1<*, *>
                    val exitChanged = composerImpl.changedInstance(exit)
                    var disposeState = composerImpl.rememberedValue()
                    if (exitChanged || disposeState === emptyMarker) {
                        disposeState = h_2(exit, 0)
                        composerImpl.updateRememberedValue(disposeState)
                    }
                    J_2.a(transition, contentKey, contentModifier, enter, exit, disposeState as Function2<*, *, *>,
                        C0.x_2.e(-143346359, k_2(title as G0.w_2, value, contentScope, content as C0.w_2), composer), composer, 12582912)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as s0.n_2
                // Skips only when the masked flags equal 2 and G() also agrees; otherwise the
                // whole layout is emitted again.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as s0.L_2).G()) {
                    (composer as s0.L_2).Y()
                } else {
                    val layoutScope = scope as M1.r_2
                    // Captured before composing the children; compared at the end to decide
                    // whether value is invoked.
                    val helpersHashCode = layoutScope.a
                    layoutScope.m()
                    val composerImpl = composer as s0.L_2
                    composerImpl.startReplaceGroup(-135540386)
                    // References for the current condition values
                    val refs = layoutScope.l().e as M1.r_2
                    val anchorRef = refs.k()
                    val primaryRef = refs.k()
                    val iconRef = refs.k()
                    val secondaryRef = refs.k()
                    val tertiaryRef = refs.k()
                    val quaternaryRef = refs.k()
                    val weather = model as WeatherModel
                    val condition = weather.currentCondition
                    val iconSpec = E.d_2.q(0, 0, null, 7)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val iconModifier = N0_2.b(160)
                    composerImpl.startReplaceGroup(5004770)
                    val anchorChanged = composerImpl.changedInstance(anchorRef)
                    var iconConstraints = composerImpl.rememberedValue()
                    if (anchorChanged || iconConstraints === emptyMarker) {
                        iconConstraints = ConstraintLambda(anchorRef, 0)
                        composerImpl.updateRememberedValue(iconConstraints)
                    }
                    val iconBlock = iconConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val iconConstrained = M1.r_2.j(iconModifier, iconRef, iconBlock)
                    val iconContent = ComposableCache.iconContent
                    J_2.g(condition.icon, iconConstrained, iconSpec, null, iconContent, composerImpl, 24960, 8)
                    // Built from iconRef, so the primary text is placed relative to the icon's
                    // placement.
                    val primaryBarrier = layoutScope.d(arrayOf<M1.B_2>(iconRef), 32)
                    val details = weather.currentCondition
                    val primarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.startReplaceGroup(-1633490746)
                    val primaryChanged = composerImpl.changedInstance(primaryBarrier) or composerImpl.changedInstance(quaternaryRef)
                    var primaryConstraints = composerImpl.rememberedValue()
                    if (primaryChanged || primaryConstraints === emptyMarker) {
                        // The primary block uses quaternaryRef, whose placement is only described
                        // further down; refs allow this forward use.
                        primaryConstraints = AnchorConstraintLambda(primaryBarrier, quaternaryRef, 0)
                        composerImpl.updateRememberedValue(primaryConstraints)
                    }
                    val primaryBlock = primaryConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val primaryModifier = M1.r_2.j(modifierCompanion, primaryRef, primaryBlock)
                    val primaryContent = C0.x_2.e(-497705006, ConditionContentLambda(weather, 0), composerImpl)
                    J_2.g(details.primary, primaryModifier, primarySpec, null, primaryContent, composerImpl, 24960, 8)
                    val iconRefs = arrayOf<M1.B_2>(iconRef)
                    // One spacing value of 8 is reused for the guide offset, the header
                    // background's shape and the heading's bottom padding.
                    val spacing = 8f
                    // Guide sits spacing away from iconRef; the secondary block is rebuilt
                    // whenever the guide or primaryRef changes.
                    val secondaryGuide = layoutScope.c(iconRefs, spacing)
                    val secondarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.startReplaceGroup(-1633490746)
                    val secondaryChanged = composerImpl.changedInstance(primaryRef) or composerImpl.changedInstance(secondaryGuide)
                    var secondaryConstraints = composerImpl.rememberedValue()
                    if (secondaryChanged || secondaryConstraints === emptyMarker) {
                        secondaryConstraints = AnchorConstraintLambda(primaryRef, secondaryGuide, 1)
                        composerImpl.updateRememberedValue(secondaryConstraints)
                    }
                    val secondaryBlock = secondaryConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val secondaryModifier = M1.r_2.j(modifierCompanion, secondaryRef, secondaryBlock)
                    val secondaryContent = ComposableCache.secondaryContent
                    J_2.g(details.secondary, secondaryModifier, secondarySpec, null, secondaryContent, composerImpl, 24960, 8)
                    val tertiarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.startReplaceGroup(5004770)
                    val tertiaryChanged = composerImpl.changedInstance(secondaryRef)
                    var tertiaryConstraints = composerImpl.rememberedValue()
                    if (tertiaryChanged || tertiaryConstraints === emptyMarker) {
                        tertiaryConstraints = ConstraintLambda(secondaryRef, 1)
                        composerImpl.updateRememberedValue(tertiaryConstraints)
                    }
                    val tertiaryBlock = tertiaryConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val tertiaryModifier = M1.r_2.j(modifierCompanion, tertiaryRef, tertiaryBlock)
                    val tertiaryContent = ComposableCache.tertiaryContent
                    J_2.g(details.tertiary, tertiaryModifier, tertiarySpec, null, tertiaryContent, composerImpl, 24960, 8)
                    val quaternarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.startReplaceGroup(-1633490746)
                    val quaternaryChanged = composerImpl.changedInstance(iconRef) or composerImpl.changedInstance(tertiaryRef)
                    var quaternaryConstraints = composerImpl.rememberedValue()
                    if (quaternaryChanged || quaternaryConstraints === emptyMarker) {
                        // The quaternary block depends on both iconRef and tertiaryRef, so a
                        // change to either rebuilds it.
                        quaternaryConstraints = CenterConstraintLambda(iconRef, tertiaryRef, 0)
                        composerImpl.updateRememberedValue(quaternaryConstraints)
                    }
                    val quaternaryBlock = quaternaryConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val quaternaryModifier = M1.r_2.j(modifierCompanion, quaternaryRef, quaternaryBlock)
                    J_2.g(details.quaternary, quaternaryModifier, quaternarySpec, null, ComposableCache.quaternaryContent, composerImpl, 24960, 8)
                    // References for the header row and the forecast column
                    val listRefs = layoutScope.l().e as M1.r_2
                    val headerRef = listRefs.k()
                    val listRef = listRefs.k()
                    val scrollState = G.A_2.n(composerImpl)
                    val padding = 16f
                    val headerBackground = G.A_2.f(app.compose.layout.PaddingModifiers.padding(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14), P0.z_2.e(2150312233L),
                        V.h_2.e(spacing, 0.0f, 0.0f, spacing, 6))
                    composerImpl.startReplaceGroup(5004770)
                    val headerChanged = composerImpl.changedInstance(secondaryRef)
                    var headerConstraints = composerImpl.rememberedValue()
                    if (headerChanged || headerConstraints === emptyMarker) {
                        // The header is placed against secondaryRef from the first ref set.
                        headerConstraints = ConstraintLambda(secondaryRef, 2)
                        composerImpl.updateRememberedValue(headerConstraints)
                    }
                    val headerBlock = headerConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val headerModifier = M1.r_2.j(headerBackground, headerRef, headerBlock)
                    val rowPolicy = H0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
                    val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = modifier.ComposedModifier.materialize(headerModifier, composerImpl)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused and only its properties are set again.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    runtime.ComposerUtils.set(rowPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposerUtils.set(rowLocals, setLocals, composerImpl)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    runtime.ComposerUtils.set(rowHash, setHash, composerImpl)
                    val applyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    runtime.ComposerUtils.setCompositeHash(composerImpl, applyHash)
                    val baseScope: M1.m_2 = layoutScope
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposerUtils.set(rowModifier, setModifier, composerImpl)
                    WeatherComposables.Header(scrollState, weather.headerInfo, data as String, title as String, composerImpl, 0)
                    // Closes the row node opened above; the header must be emitted before this
                    // call.
                    composerImpl.endNode()
                    // Padding of 16 on the left and right only; top and bottom stay 0.
                    val listModifier = N0_2.e(app.compose.layout.PaddingModifiers.padding(modifierCompanion, padding, 0.0f, padding, 0.0f, 10), 1.0f)
                    composerImpl.startReplaceGroup(5004770)
                    val listChanged = composerImpl.changedInstance(headerRef)
                    var listConstraints = composerImpl.rememberedValue()
                    if (listChanged || listConstraints === emptyMarker) {
                        listConstraints = ConstraintLambda(headerRef, 3)
                        composerImpl.updateRememberedValue(listConstraints)
                    }
                    val listBlock = listConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val listConstrained = M1.r_2.j(listModifier, listRef, listBlock)
                    val columnPolicy = N.x_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = modifier.ComposedModifier.materialize(listConstrained, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposerUtils.set(columnPolicy, setMeasurePolicy, composerImpl)
                    runtime.ComposerUtils.set(columnLocals, setLocals, composerImpl)
                    D0_2.p(columnHash, composerImpl, setHash, composerImpl, applyHash)
                    runtime.ComposerUtils.set(columnModifier, setModifier, composerImpl)
                    val noInputs = arrayOf<Any?>()
                    composerImpl.startReplaceGroup(1849434622)
                    var initialState = composerImpl.rememberedValue()
                    // The selection state is created once per position and survives recomposition;
                    // noInputs means no key ever resets it.
                    if (initialState === emptyMarker) {
                        initialState = DefaultStateFactory.INSTANCE
                        composerImpl.updateRememberedValue(initialState)
                    }
                    val initialFactory = initialState as Function0<*>
                    composerImpl.endReplaceGroup()
                    val selectedIndex = F0.k_2.e(noInputs, initialFactory, composerImpl, 48) as s0.m0_2
                    // content must hold a loaded WeatherModel, or the cast throws; conditions come
                    // from model while forecasts and title come from this value.
                    val loaded = (content as LoadState).value as WeatherModel
                    val forecasts = loaded.forecasts
                    // ROOT keeps the uppercase heading the same on every device locale, e.g. a
                    // lowercase i never becomes a dotless or dotted capital.
                    val locale = Locale.ROOT
                    val heading = loaded.title.uppercase(locale)
                    val headingColor = r6_2.a(composerImpl, 2131099807)
                    val headingStyle = (composerImpl.consume(S0_2.a) as Q0_2).b.g
                    Y3_2.c(heading, app.compose.layout.PaddingModifiers.padding(N0_2.e(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7), headingColor, 0L, null, null, null, 0L,
                        null, E1.k_2(3), 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 48, 0, 130040)
                    composerImpl.startReplaceGroup(964598423)
                    forecasts.forEachIndexed { index, item ->
                        item as Forecast
                        // Exactly one item at most is marked selected: the one whose index matches
                        // the stored state.
                        val selected = selectedIndex.j() == index
                        composerImpl.startReplaceGroup(-1633490746)
                        // The click handler is rebuilt when the state object or the index changes,
                        // so each item keeps a handler bound to its own index.
                        val selectionChanged = composerImpl.changedInstance(selectedIndex) or composerImpl.changed(index)
                        var onClickState = composerImpl.rememberedValue()
                        if (selectionChanged || onClickState === emptyMarker) {
                            onClickState = SelectItemLambda(index, 0, selectedIndex)
                            composerImpl.updateRememberedValue(onClickState)
                        }
                        val onClick = onClickState as Function0<*>
                        composerImpl.endReplaceGroup()
                        WeatherComposables.ForecastItem(loaded, index, selected, onClick, composerImpl, 0)
                    }
                    // Closes the groups and nodes opened for the loop, column and layout in one
                    // call.
                    kotlin.collections.unsigned.a_2.y(composerImpl, false, true, false)
                    // value is invoked only when composing the children changed a on the layout
                    // scope.
                    if (baseScope.a != helpersHashCode) {
                        (value as Function0<*>).invoke()
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as s0.n_2
                val intValue = (p2 as Number).toInt()
                val changed = (intValue and 3) != 2
                val skipBit = intValue and 1
                val composerImpl = composer as s0.L_2
                if (composerImpl.shouldExecute(changed, skipBit)) {
                    val sheetState = data as R0_2
                    // Both heights come from sheetState and pass through its density before being
                    // applied to title.
                    val maxHeight = sheetState.b.j()
                    val density = sheetState.a
                    val maxHeightDp = density.r0(maxHeight)
                    val sized = N0_2.q(N0_2.h(title as I0.s_2, 0.0f, maxHeightDp, 1), density.r0(sheetState.c.j()))
                    val sheetContent = content as C0.w_2
                    j1_2.a(scope as E.S_2, value as s0.g0_2, model as X0_2, sized, sheetContent, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
