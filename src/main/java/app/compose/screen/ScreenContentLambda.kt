/*
 * Draws one of three screen bodies, chosen by kind, when invoked with a composer and an int. Kind
 * 0 passes a value's content to J_2.a together with key, modifier and enter/exit objects. Kind 1
 * places an icon and four detail texts with constraint blocks, then emits a header row and a
 * column holding a heading and one forecast item per index. Any other kind builds a modifier from
 * a sheet state and hands it to j1_2.a. Throughout, a value read with S() is reused unless it is
 * emptyMarker or a change check returned true; in that case a new object is built and passed to
 * q0.
 */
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
import H5.r6_2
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
     * Each kind casts the same seven fields to different types. For example, data is a z_2 for
     * kind 0, a String for kind 1 and an R0_2 for any other kind, so a caller must fill the fields
     * to match the kind it passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every cache check below compares against this object by identity (===), not by equals.
        val emptyMarker = s0.m_2.a
        when (kind) {
            0 -> {
                val composer = p1 as s0.n_2
                val intValue = (p2 as Number).toInt()
                // Only the low two bits of intValue count here. 2 (binary 10) gives false, 3 or 0
                // give true, and 6 also gives false because 6 and 3 is 2. V receives the low bit
                // and this flag; a false result sends control to Y() instead of the body.
                val changed = (3 and intValue) != 2
                val composerImpl = composer as s0.L_2
                if (composerImpl.V(intValue and 1, changed)) {
                    var specState = composerImpl.S()
                    val function = model as Function1<Any?, Any?>
                    val contentScope = data as z_2
                    // spec has no change check, so after the first pass the stored P_2 is used as
                    // is.
                    if (specState === emptyMarker) {
                        specState = function.invoke(contentScope) as P_2
                        composerImpl.q0(specState)
                    }
                    val spec = specState as P_2
                    val transition = scope as E.v0_2
                    // When g returns true for this comparison, or nothing is stored, exitState is
                    // recomputed.
                    val targetChanged = composerImpl.g(transition.f().a() == value)
                    var exitState = composerImpl.S()
                    if (targetChanged || exitState === emptyMarker) {
                        // If the transition's f().a() equals value, the fixed j0_2.b is used.
                        // Otherwise model(data) is invoked again and the b field of that fresh P_2
                        // is taken, not the field of the stored spec.
                        exitState = if (transition.f().a() == value) j0_2.b else (function.invoke(contentScope) as P_2).b
                        composerImpl.q0(exitState)
                    }
                    val exit = exitState as j0_2
                    var dataState = composerImpl.S()
                    val targetState = transition.d
                    // The u_2 is created only once, from the first comparison. The setValue call
                    // below writes the current comparison into its d field on every pass, so the
                    // stored object stays current without being rebuilt.
                    if (dataState === emptyMarker) {
                        dataState = u_2(value == targetState.getValue())
                        composerImpl.q0(dataState)
                    }
                    val childData = dataState as u_2
                    val enter = spec.a
                    val modifierCompanion = I0.p.d
                    val specChanged = composerImpl.h(spec)
                    var layoutState = composerImpl.S()
                    if (specChanged || layoutState === emptyMarker) {
                        layoutState = f_2(spec, 0)
                        composerImpl.q0(layoutState)
                    }
                    // The cached f_2 goes through g1.D_2.m on the I0.p.d companion. childData is
                    // then added with l, so contentModifier carries both.
                    val layoutModifier = g1.D_2.m(modifierCompanion, layoutState as Function3<*, *, *>)
                    val isTarget = value == targetState.getValue()
                    childData.d.setValue(isTarget)
                    val contentModifier = layoutModifier.l(childData)
                    val valueChanged = composerImpl.h(value)
                    var keyState = composerImpl.S()
                    if (valueChanged || keyState === emptyMarker) {
                        keyState = g_2(value, 0)
                        composerImpl.q0(keyState)
                    }
                    val contentKey = keyState as Function1<*, *>
                    val exitChanged = composerImpl.f(exit)
                    var disposeState = composerImpl.S()
                    if (exitChanged || disposeState === emptyMarker) {
                        disposeState = h_2(exit, 0)
                        composerImpl.q0(disposeState)
                    }
                    // k_2 captures title, value, contentScope and content. C0.x_2.e wraps it with
                    // a fixed key, and the result goes to J_2.a beside the cached key, modifier,
                    // enter, exit and h_2 objects.
                    J_2.a(transition, contentKey, contentModifier, enter, exit, disposeState as Function2<*, *, *>,
                        C0.x_2.e(-143346359, k_2(title as G0.w_2, value, contentScope, content as C0.w_2), composer), composer, 12582912)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as s0.n_2
                // `and 0xb` keeps bits 0, 1 and 3. The body is skipped via Y() only when the mask
                // gives 2 and G() is true: p2 = 2 or 6 can skip, while p2 = 3 never does.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as s0.L_2).G()) {
                    (composer as s0.L_2).Y()
                } else {
                    val layoutScope = scope as M1.r_2
                    // Read before m() and before any child is emitted, so the end of this branch
                    // can compare the field against its starting value.
                    val helpersHashCode = layoutScope.a
                    layoutScope.m()
                    val composerImpl = composer as s0.L_2
                    composerImpl.f0(-135540386)
                    // References for the current condition values
                    val refs = layoutScope.l().e as M1.r_2
                    // All six refs are taken before any child is placed, so a block can name a ref
                    // whose child comes later; the primary text's block uses quaternaryRef.
                    // anchorRef gets no child of its own and only serves as the icon block's
                    // target.
                    val anchorRef = refs.k()
                    val primaryRef = refs.k()
                    val iconRef = refs.k()
                    val secondaryRef = refs.k()
                    val tertiaryRef = refs.k()
                    val quaternaryRef = refs.k()
                    val weather = model as WeatherModel
                    val condition = weather.currentCondition
                    val iconSpec = E.d_2.q(0, 0, null, 7)
                    val modifierCompanion = I0.p.d
                    val iconModifier = N0_2.b(160)
                    // Each f0(key) opened before a cached constraint block is matched by a
                    // q(false) once that block has been read.
                    composerImpl.f0(5004770)
                    val anchorChanged = composerImpl.f(anchorRef)
                    var iconConstraints = composerImpl.S()
                    if (anchorChanged || iconConstraints === emptyMarker) {
                        // The icon's ConstraintLambda is rebuilt only when f(anchorRef) returns
                        // true. The second argument, 0 here, differs for each later
                        // ConstraintLambda (1 for tertiary, 2 for the header, 3 for the list).
                        iconConstraints = ConstraintLambda(anchorRef, 0)
                        composerImpl.q0(iconConstraints)
                    }
                    val iconBlock = iconConstraints as Function1<*, *>
                    composerImpl.q(false)
                    // M1.r_2.j ties a modifier to a ref with its cached block; each detail text
                    // below repeats this with its own ref, block and J_2.g call.
                    val iconConstrained = M1.r_2.j(iconModifier, iconRef, iconBlock)
                    val iconContent = ComposableCache.iconContent
                    J_2.g(condition.icon, iconConstrained, iconSpec, null, iconContent, composerImpl, 24960, 8)
                    // The primary block receives the result of layoutScope.d on iconRef together
                    // with quaternaryRef. It is rebuilt if f reports a change in either one.
                    val primaryBarrier = layoutScope.d(arrayOf<M1.B_2>(iconRef), 32)
                    val details = weather.currentCondition
                    val primarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.f0(-1633490746)
                    val primaryChanged = composerImpl.f(primaryBarrier) or composerImpl.f(quaternaryRef)
                    var primaryConstraints = composerImpl.S()
                    if (primaryChanged || primaryConstraints === emptyMarker) {
                        primaryConstraints = AnchorConstraintLambda(primaryBarrier, quaternaryRef, 0)
                        composerImpl.q0(primaryConstraints)
                    }
                    val primaryBlock = primaryConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val primaryModifier = M1.r_2.j(modifierCompanion, primaryRef, primaryBlock)
                    val primaryContent = C0.x_2.e(-497705006, ConditionContentLambda(weather, 0), composerImpl)
                    J_2.g(details.primary, primaryModifier, primarySpec, null, primaryContent, composerImpl, 24960, 8)
                    val iconRefs = arrayOf<M1.B_2>(iconRef)
                    val spacing = 8f
                    // This spacing of 8f is reused later, for the header's V.h_2.e argument and
                    // for the heading's padding.
                    val secondaryGuide = layoutScope.c(iconRefs, spacing)
                    val secondarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.f0(-1633490746)
                    val secondaryChanged = composerImpl.f(primaryRef) or composerImpl.f(secondaryGuide)
                    var secondaryConstraints = composerImpl.S()
                    if (secondaryChanged || secondaryConstraints === emptyMarker) {
                        // The secondary block pairs primaryRef with the value layoutScope.c built
                        // from iconRef and the spacing.
                        secondaryConstraints = AnchorConstraintLambda(primaryRef, secondaryGuide, 1)
                        composerImpl.q0(secondaryConstraints)
                    }
                    val secondaryBlock = secondaryConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val secondaryModifier = M1.r_2.j(modifierCompanion, secondaryRef, secondaryBlock)
                    val secondaryContent = ComposableCache.secondaryContent
                    J_2.g(details.secondary, secondaryModifier, secondarySpec, null, secondaryContent, composerImpl, 24960, 8)
                    val tertiarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.f0(5004770)
                    val tertiaryChanged = composerImpl.f(secondaryRef)
                    var tertiaryConstraints = composerImpl.S()
                    if (tertiaryChanged || tertiaryConstraints === emptyMarker) {
                        tertiaryConstraints = ConstraintLambda(secondaryRef, 1)
                        composerImpl.q0(tertiaryConstraints)
                    }
                    val tertiaryBlock = tertiaryConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val tertiaryModifier = M1.r_2.j(modifierCompanion, tertiaryRef, tertiaryBlock)
                    val tertiaryContent = ComposableCache.tertiaryContent
                    J_2.g(details.tertiary, tertiaryModifier, tertiarySpec, null, tertiaryContent, composerImpl, 24960, 8)
                    val quaternarySpec = E.d_2.q(0, 0, null, 7)
                    composerImpl.f0(-1633490746)
                    // The quaternary block depends on two refs at once, iconRef and tertiaryRef,
                    // both handed to CenterConstraintLambda.
                    val quaternaryChanged = composerImpl.f(iconRef) or composerImpl.f(tertiaryRef)
                    var quaternaryConstraints = composerImpl.S()
                    if (quaternaryChanged || quaternaryConstraints === emptyMarker) {
                        quaternaryConstraints = CenterConstraintLambda(iconRef, tertiaryRef, 0)
                        composerImpl.q0(quaternaryConstraints)
                    }
                    val quaternaryBlock = quaternaryConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val quaternaryModifier = M1.r_2.j(modifierCompanion, quaternaryRef, quaternaryBlock)
                    J_2.g(details.quaternary, quaternaryModifier, quaternarySpec, null, ComposableCache.quaternaryContent, composerImpl, 24960, 8)
                    // References for the header row and the forecast column
                    val listRefs = layoutScope.l().e as M1.r_2
                    // headerRef and listRef come from a second l().e call, and the list's block is
                    // built from headerRef.
                    val headerRef = listRefs.k()
                    val listRef = listRefs.k()
                    val scrollState = G.A_2.n(composerImpl)
                    val padding = 16f
                    // The header modifier starts from 16f passed to N.b_2.z on the companion.
                    // G.A_2.f then combines it with results of P0.z_2.e and V.h_2.e, the latter
                    // taking spacing twice.
                    val headerBackground = G.A_2.f(N.b_2.z(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14), P0.z_2.e(2150312233L),
                        V.h_2.e(spacing, 0.0f, 0.0f, spacing, 6))
                    composerImpl.f0(5004770)
                    val headerChanged = composerImpl.f(secondaryRef)
                    var headerConstraints = composerImpl.S()
                    if (headerChanged || headerConstraints === emptyMarker) {
                        headerConstraints = ConstraintLambda(secondaryRef, 2)
                        composerImpl.q0(headerConstraints)
                    }
                    val headerBlock = headerConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val headerModifier = M1.r_2.j(headerBackground, headerRef, headerBlock)
                    val rowPolicy = H0_2.a(N.k_2.a, I0.b_2.j, composerImpl, 0)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowModifier = I0.a_2.d(headerModifier, composerImpl)
                    val nodeFactory = i1.i_2.b
                    composerImpl.j0()
                    // The S flag on composerImpl picks k(nodeFactory) or t0(). Either way, the
                    // calls that follow pass the row's policy, locals and hash with their i1.i_2
                    // setters, then F runs with applyHash, and the modifier comes last.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    val setMeasurePolicy = i1.i_2.g
                    s0.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = i1.i_2.f
                    s0.i_2.J(rowLocals, setLocals, composerImpl)
                    val setHash = i1.i_2.j
                    s0.i_2.J(rowHash, setHash, composerImpl)
                    val applyHash = i1.i_2.k
                    s0.i_2.F(composerImpl, applyHash)
                    val baseScope: M1.m_2 = layoutScope
                    val setModifier = i1.i_2.d
                    s0.i_2.J(rowModifier, setModifier, composerImpl)
                    // In this branch data and title are read as Strings, unlike kind 0 and the
                    // last branch, which cast those fields to other types.
                    WeatherComposables.Header(scrollState, weather.headerInfo, data as String, title as String, composerImpl, 0)
                    composerImpl.q(true)
                    // N0_2.e with 1.0f is applied to the companion after 16f is passed twice to
                    // N.b_2.z; the headerRef block is then attached to the result.
                    val listModifier = N0_2.e(N.b_2.z(modifierCompanion, padding, 0.0f, padding, 0.0f, 10), 1.0f)
                    composerImpl.f0(5004770)
                    val listChanged = composerImpl.f(headerRef)
                    var listConstraints = composerImpl.S()
                    if (listChanged || listConstraints === emptyMarker) {
                        listConstraints = ConstraintLambda(headerRef, 3)
                        composerImpl.q0(listConstraints)
                    }
                    val listBlock = listConstraints as Function1<*, *>
                    composerImpl.q(false)
                    val listConstrained = M1.r_2.j(listModifier, listRef, listBlock)
                    val columnPolicy = N.x_2.a(N.k_2.c, I0.b_2.m, composerImpl, 0)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnModifier = I0.a_2.d(listConstrained, composerImpl)
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(columnPolicy, setMeasurePolicy, composerImpl)
                    s0.i_2.J(columnLocals, setLocals, composerImpl)
                    // One D0_2.p call takes the column's hash with setHash and applyHash, where
                    // the row used separate J and F calls.
                    D0_2.p(columnHash, composerImpl, setHash, composerImpl, applyHash)
                    s0.i_2.J(columnModifier, setModifier, composerImpl)
                    val noInputs = arrayOf<Any?>()
                    composerImpl.f0(1849434622)
                    var initialState = composerImpl.S()
                    // DefaultStateFactory.INSTANCE is stored only when the slot is empty. F0.k_2.e
                    // receives it with an empty input array, and the result becomes selectedIndex.
                    if (initialState === emptyMarker) {
                        initialState = DefaultStateFactory.INSTANCE
                        composerImpl.q0(initialState)
                    }
                    val initialFactory = initialState as Function0<*>
                    composerImpl.q(false)
                    val selectedIndex = F0.k_2.e(noInputs, initialFactory, composerImpl, 48) as s0.m0_2
                    // The column reads forecasts and title from content's LoadState value, not
                    // from model, so both must hold a WeatherModel when kind is 1.
                    val loaded = (content as LoadState).value as WeatherModel
                    val forecasts = loaded.forecasts
                    val locale = Locale.ROOT
                    // Locale.ROOT makes the uppercasing the same on every device locale; under a
                    // Turkish locale, for example, `i` would otherwise become a dotted capital.
                    val heading = loaded.title.uppercase(locale)
                    val headingColor = r6_2.a(composerImpl, 2131099807)
                    val headingStyle = (composerImpl.j(S0_2.a) as Q0_2).b.g
                    Y3_2.c(heading, N.b_2.z(N0_2.e(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7), headingColor, 0L, null, null, null, 0L,
                        null, E1.k_2(3), 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 48, 0, 130040)
                    composerImpl.f0(964598423)
                    // For each index, selected is true only when it equals selectedIndex.j(). A
                    // SelectItemLambda carrying the index and selectedIndex is rebuilt when
                    // f(selectedIndex) or d(index) returns true.
                    forecasts.forEachIndexed { index, item ->
                        item as Forecast
                        val selected = selectedIndex.j() == index
                        composerImpl.f0(-1633490746)
                        val selectionChanged = composerImpl.f(selectedIndex) or composerImpl.d(index)
                        var onClickState = composerImpl.S()
                        if (selectionChanged || onClickState === emptyMarker) {
                            onClickState = SelectItemLambda(index, 0, selectedIndex)
                            composerImpl.q0(onClickState)
                        }
                        val onClick = onClickState as Function0<*>
                        composerImpl.q(false)
                        WeatherComposables.ForecastItem(loaded, index, selected, onClick, composerImpl, 0)
                    }
                    kotlin.collections.unsigned.a_2.y(composerImpl, false, true, false)
                    // baseScope is the same object as layoutScope. After all children are emitted
                    // its a field is compared with the value read before m(), and value runs as a
                    // Function0 only when the two differ.
                    if (baseScope.a != helpersHashCode) {
                        (value as Function0<*>).invoke()
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as s0.n_2
                val intValue = (p2 as Number).toInt()
                // This uses the same test as kind 0: intValue 2 or 6 gives false, and skipBit is
                // intValue's low bit. V picks between the body and Y().
                val changed = (intValue and 3) != 2
                val skipBit = intValue and 1
                val composerImpl = composer as s0.L_2
                if (composerImpl.V(skipBit, changed)) {
                    val sheetState = data as R0_2
                    // Both sheetState.b.j() and sheetState.c.j() pass through density.r0. The
                    // first result goes to N0_2.h with 0.0f over the title modifier, and the
                    // second to N0_2.q applied on that result.
                    val maxHeight = sheetState.b.j()
                    val density = sheetState.a
                    val maxHeightDp = density.r0(maxHeight)
                    val sized = N0_2.q(N0_2.h(title as I0.s_2, 0.0f, maxHeightDp, 1), density.r0(sheetState.c.j()))
                    val sheetContent = content as C0.w_2
                    // scope, value and model are cast to E.S_2, s0.g0_2 and X0_2 and passed to
                    // j1_2.a together with the sized modifier and content.
                    j1_2.a(scope as E.S_2, value as s0.g0_2, model as X0_2, sized, sheetContent, composer, 48)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }
}
