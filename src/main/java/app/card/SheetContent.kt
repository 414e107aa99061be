/*
 * Implements one three-argument function whose behaviour is picked by kind: 0 to 12 each have a
 * branch, and any other value takes the last branch. Each branch casts the stored captured value
 * to the type it needs. invoke takes a branch-specific first argument, a composer cast to L_2, and
 * an Int of flags; most branches merge a bit for p1 into those flags and then call either impl.Y()
 * or their content. Layout branches open entries with j0, fill them through s0.i_2.J and s0.i_2.F,
 * and close them with q(true), while cached callbacks are read with S(), stored with q0 and
 * bracketed by f0 and q(false).
 */
package app.card

import D.K_2
import F5.l5_2
import H5.r6_2
import H5.s6_2
import N.H0_2
import N.N0_2
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.settings.ui.CheckboxRow
import components.OptionList
import app.settings.ui.TextBlockComposables
import callbacks.PairedCallback
import actions.IndexedAction
import gallery.GalleryScreen
import handlers.StateCallback
import ui.model.ActionItem
import j0.E1_2
import j1.u0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import app.onboarding.OnboardingPages
import options.OptionsModel
import app.textfield.F3_2
import app.textfield.I3_2
import app.textfield.Q0_2
import app.textfield.S0_2
import app.textfield.Y3_2
import refs.OptionsFunctionReference
import s0.G_2
import s0.L_2
import s0.g0_2
import s0.m0_2
import app.ui.OnboardingScreen
import app.ui.TimePickerComponents
import sheetactions.OnboardingModel
import sheetactions.ScopeLaunchAction
import sheetactions.SheetFlowCollector
import app.camera.ui.BottomSheetFilterKt
import app.camera.ui.ModalSheetDefaults
import app.theme.ColorPalette
import app.theme.TextStyles
import timepicker.PickerTab
import app.clock.TimePickerState
import charging.battery.ChargingBatteryWarningModel

/**
 * captured holds the one value that a branch needs, such as a label source, a model, a drawable or
 * a content lambda. kind fixes which branch invoke runs. A captured value of the wrong type fails
 * with a ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class SheetContent(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Keeps only content, as captured with kind 1, so invoke later runs the branch that wraps
     * content in a box and a column.
     */
    constructor(scope: c9.A_2, sheetState: E1_2, content: C0.w_2) : this(content, 1)

    /**
     * p1 is the branch's own input (text, a hide callback, a tab, a colour or tab positions) and
     * is ignored by kinds 1, 2, 5, 6 and 10 to 12. p2 must be an L_2. p3 must be a Number carrying
     * the flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                val composer = p2 as s0.n_2
                var changed = (p3 as Number).toInt()
                val impl = composer as L_2
                // When the low bits 1 and 2 of changed are both clear, the branch sets 4 if
                // impl.f(text) is true and 2 otherwise. For example, changed = 16 with f false
                // gives 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (impl.f(text)) 4 else 2
                }
                // Mask 0x13 keeps bits 1, 2 and 16, so only 18 (bits 2 and 16 set, bit 1 clear)
                // together with a true impl.G() takes the Y() path. With 18 this path is taken,
                // while 20 (p1 bit 4) always runs the else branch.
                if ((changed and 0x13) == 18 && impl.G()) {
                    impl.Y()
                } else {
                    val alignment = I0.b_2.k
                    val modifier = I0.p.d
                    val rowPolicy = H0_2.a(N.k_2.a, alignment, composer, 48)
                    val compositeKey = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = I0.a_2.d(modifier, composer)
                    val constructor = i1.i_2.b
                    impl.j0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.t0()
                    }
                    s0.i_2.J(rowPolicy, i1.i_2.g, composer)
                    s0.i_2.J(localMap, i1.i_2.f, composer)
                    s0.i_2.J(compositeKey, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    // (changed shl 3) and 0x70 moves the text's flag bits into the second
                    // argument's slot. For example, 4 becomes 32 and 2 becomes 16.
                    TextBlockComposables.textBlock(null, text, r6_2.a(composer, 2131099807), 0, 0, composer, (changed shl 3) and 0x70, 25)
                    impl.f0(-1288354056)
                    val iconRes = captured as Int?
                    if (iconRes != null) {
                        // Only that one icon resource gets 4f of start padding, and every other
                        // icon gets 0f. A null captured skips the icon entirely, leaving the text
                        // alone in the row.
                        val startPadding = if (iconRes == 2131231549) 4f else 0f
                        val painter = s6_2.a(iconRes, composer, 0)
                        val tint = r6_2.a(composer, 2131099807)
                        val colorFilter = P0.k_2(tint, 5)
                        G.A_2.c(painter, null, N.b_2.z(N0_2.g(modifier, 22f), startPadding, 0f, 0f, 0f, 14), null, null, 0f, colorFilter,
                                composer, 56, 56)
                    }
                    // q(false) closes the f0(-1288354056) group whether or not an icon was drawn.
                    // q(true) then closes the entry opened by j0 above.
                    impl.q(false)
                    impl.q(true)
                }
            }
            1 -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                val impl = composer as L_2
                // Mask 0x11 keeps bits 1 and 16, so changed = 16 with a true G() goes to Y(). The
                // values 17 and 0 run the body.
                if ((changed and 0x11) == 16 && impl.G()) {
                    impl.Y()
                } else {
                    val modifier = I0.p.d
                    val sized = N0_2.u(N0_2.s(modifier))
                    // cornerRadius is passed as the first two of the four values, and the last two
                    // are 0f.
                    val cornerRadius = 20f
                    val background = G.A_2.f(M0.h_2.b(sized, V.h_2.e(cornerRadius, cornerRadius, 0f, 0f, 12)), r6_2.a(composer, 2131099798),
                            P0.z_2.b)
                    val boxPolicy = N.r_2.d(I0.b_2.a, false)
                    val compositeKey = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = I0.a_2.d(background, composer)
                    val constructor = i1.i_2.b
                    impl.j0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.t0()
                    }
                    val setMeasurePolicy = i1.i_2.g
                    s0.i_2.J(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = i1.i_2.f
                    s0.i_2.J(localMap, setLocalMap, composer)
                    val setCompositeKey = i1.i_2.j
                    s0.i_2.J(compositeKey, setCompositeKey, composer)
                    val updateNode = i1.i_2.k
                    s0.i_2.F(composer, updateNode)
                    val setModifier = i1.i_2.d
                    s0.i_2.J(materialized, setModifier, composer)
                    val centerHorizontally = I0.b_2.o
                    val columnModifier = N.b_2.z(modifier, 0f, 8f, 0f, 0f, 13)
                    val columnPolicy = N.x_2.a(N.k_2.c, centerHorizontally, composer, 48)
                    val columnKey = impl.T.hashCode()
                    val columnLocalMap = impl.l()
                    val columnMaterialized = I0.a_2.d(columnModifier, composer)
                    // The second j0 opens a column entry inside the box entry. It reuses the same
                    // constructor and setters, so the two q(true) calls at the end close the
                    // column first and then the box.
                    impl.j0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.t0()
                    }
                    s0.i_2.J(columnPolicy, setMeasurePolicy, composer)
                    s0.i_2.J(columnLocalMap, setLocalMap, composer)
                    // This call receives the column key and the node update in one step. Unlike
                    // the box above, it does not use separate J and F calls.
                    kotlin.collections.unsigned.a_2.r(columnKey, composer, setCompositeKey, composer, updateNode)
                    s0.i_2.J(columnMaterialized, setModifier, composer)
                    impl.f0(-901213527)
                    impl.q(false)
                    (captured as C0.w_2).invoke(composer, 0)
                    impl.q(true)
                    impl.q(true)
                }
            }
            2 -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                val impl = composer as L_2
                if ((changed and 0x11) == 16 && impl.G()) {
                    impl.Y()
                } else {
                    impl.f0(5004770)
                    val model = captured as OptionsModel
                    // The cached reference is rebuilt when impl.h(model) reports a change or when
                    // the slot still holds the s0.m_2.a sentinel. Otherwise the same reference
                    // object is reused across calls.
                    val modelChanged = impl.h(model)
                    var cached = impl.S()
                    val empty = s0.m_2.a
                    if (modelChanged || cached === empty) {
                        cached = OptionsFunctionReference(model, 4)
                        impl.q0(cached)
                    }
                    val function = cached as KFunction<*>
                    impl.q(false)
                    val state = model.state
                    impl.f0(5004770)
                    val modelChangedAgain = impl.h(model)
                    var cachedSecond = impl.S()
                    // A second slot is handled in the same way with tag 5. It is passed to
                    // optionList as the one-argument callback, while tag 4 goes in the third
                    // position.
                    if (modelChangedAgain || cachedSecond === empty) {
                        cachedSecond = OptionsFunctionReference(model, 5)
                        impl.q0(cachedSecond)
                    }
                    val secondFunction = cachedSecond as KFunction<*>
                    impl.q(false)
                    OptionList.optionList(0, secondFunction as (Any?) -> Unit, function, impl, state)
                }
            }
            3 -> {
                val hideSheet = p1 as () -> Unit
                val composer = p2 as s0.n_2
                var changed = (p3 as Number).toInt()
                val impl = composer as L_2
                // The flag for hideSheet is derived from impl.h, so a hideSheet that h reports as
                // changed yields 4 in bits 1 to 3.
                if ((changed and 6) == 0) {
                    changed = changed or if (impl.h(hideSheet)) 4 else 2
                }
                if ((changed and 0x13) == 18 && impl.G()) {
                    impl.Y()
                } else {
                    impl.f0(1849434622)
                    var cached = impl.S()
                    val empty = s0.m_2.a
                    // The shown state is created only once, from s0.i_2.B(false), when the slot is
                    // empty. It is never rebuilt for a new model or callback.
                    if (cached === empty) {
                        cached = s0.i_2.B(false)
                        impl.q0(cached)
                    }
                    val shown = cached as g0_2
                    impl.q(false)
                    impl.f0(-1633490746)
                    // changed and 0xe isolates hideSheet's bits. A value of 4 forces onClose and
                    // onFinish to be rebuilt even if impl.f(model) is false, while 2 leaves them
                    // cached unless the model changed.
                    val hideSheetBits = changed and 0xe
                    val model = captured as OnboardingModel
                    val closeChanged = (hideSheetBits == 4) or impl.f(model)
                    var cachedClose = impl.S()
                    if (closeChanged || cachedClose === empty) {
                        cachedClose = PairedCallback(11, hideSheet, model)
                        impl.q0(cachedClose)
                    }
                    val onClose = cachedClose as () -> Unit
                    impl.q(false)
                    val pages = OnboardingPages.pages
                    impl.f0(1849434622)
                    var cachedAction = impl.S()
                    // The IndexedAction(22) instance has no keys, so it is built once and then
                    // reused.
                    if (cachedAction === empty) {
                        cachedAction = IndexedAction(22)
                        impl.q0(cachedAction)
                    }
                    val action = cachedAction as () -> Unit
                    impl.q(false)
                    impl.f0(-1746271574)
                    val finishChanged = impl.f(model) or (hideSheetBits == 4)
                    var cachedFinish = impl.S()
                    if (finishChanged || cachedFinish === empty) {
                        // onFinish gets the shown state as well as hideSheet and model, so it
                        // shares the state that was created once above.
                        cachedFinish = StateCallback(shown, hideSheet, model, 9)
                        impl.q0(cachedFinish)
                    }
                    val onFinish = cachedFinish as () -> Unit
                    impl.q(false)
                    OnboardingScreen.show(onClose, pages, action, onFinish, impl, 384)
                }
            }
            4 -> {
                val hideSheet = p1 as () -> Unit
                val composer = p2 as s0.n_2
                var changed = (p3 as Number).toInt()
                val impl = composer as L_2
                if ((changed and 6) == 0) {
                    changed = changed or if (impl.h(hideSheet)) 4 else 2
                }
                if ((changed and 0x13) == 18 && impl.G()) {
                    impl.Y()
                } else {
                    val screen = captured as GalleryScreen
                    val events = screen.events()
                    var cached = impl.S()
                    val empty = s0.m_2.a
                    // The coroutine scope is created once from EmptyCoroutineContext and the
                    // composer, and it is then reused on every call.
                    if (cached === empty) {
                        cached = G_2.i(EmptyCoroutineContext, composer)
                        impl.q0(cached)
                    }
                    val scope = cached as c9.A_2
                    // prepare() runs on every call that reaches this branch, while the scope and
                    // callbacks above and below stay cached.
                    screen.prepare()
                    impl.f0(-1746271574)
                    val keysChanged = impl.h(events) or impl.h(scope)
                    val hideSheetBits = changed and 0xe
                    // The collector is rebuilt when events or scope changes, or when hideSheet's
                    // bits equal 4. Otherwise G_2.f receives the same block each time.
                    val collectChanged = keysChanged or (hideSheetBits == 4)
                    var cachedCollect = impl.S()
                    if (collectChanged || cachedCollect === empty) {
                        cachedCollect = SheetFlowCollector(events, scope, hideSheet, null)
                        impl.q0(cachedCollect)
                    }
                    val collectBlock = cachedCollect as (Any?, Any?) -> Any?
                    impl.q(false)
                    G_2.f(events, collectBlock, composer)
                    val modifier = ModalSheetDefaults.modifier()
                    impl.f0(-1633490746)
                    // The dismiss action depends only on scope and hideSheet, so it is rebuilt
                    // when either one changes.
                    val dismissChanged = impl.h(scope) or (hideSheetBits == 4)
                    var cachedDismiss = impl.S()
                    if (dismissChanged || cachedDismiss === empty) {
                        cachedDismiss = ScopeLaunchAction(scope, hideSheet, 1)
                        impl.q0(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as () -> Unit
                    impl.q(false)
                    BottomSheetFilterKt.bottomSheetFilter(modifier, screen, onDismiss, composer, 0)
                }
            }
            5 -> {
                val composer = p2 as s0.n_2
                // Runs the checkbox row directly and ignores the flags, with no Y() path.
                CheckboxRow.checkboxRow(captured as (Any?) -> Unit, composer, 0)
            }
            6 -> {
                val composer = p2 as s0.n_2
                // Builds a column with 24f of start padding. This branch does not check the flags.
                val modifier = N.b_2.z(I0.p.d, 24f, 0f, 0f, 0f, 14)
                val columnPolicy = N.x_2.a(N.k_2.c, I0.b_2.m, composer, 0)
                val impl = composer as L_2
                val compositeKey = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = I0.a_2.d(modifier, composer)
                val constructor = i1.i_2.b
                impl.j0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.t0()
                }
                s0.i_2.J(columnPolicy, i1.i_2.g, composer)
                s0.i_2.J(localMap, i1.i_2.f, composer)
                s0.i_2.J(compositeKey, i1.i_2.j, composer)
                s0.i_2.F(composer, i1.i_2.k)
                s0.i_2.J(materialized, i1.i_2.d, composer)
                (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                impl.q(true)
            }
            7 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as s0.n_2
                val defaults = I3_2.a
                // The selected index is read from captured's nested state through j().
                // tabPositions must hold an F3_2 at that index, or get throws.
                val current = tabPositions[((captured as S.b_2).d.f as m0_2).j()] as F3_2
                val inspector = u0_2.a
                val offsetFactory = A8.x_2(current, 7)
                val indicatorModifier = I0.l_2(inspector, offsetFactory)
                // The indicator colour resource is resolved through the composer, and the modifier
                // is built from the current tab's position.
                defaults.a(2, 48, r6_2.a(composer, 2131100506), indicatorModifier, composer)
            }
            8 -> {
                val tab = p1 as PickerTab
                val composer = p2 as s0.n_2
                var changed = (p3 as Number).toInt()
                val impl = composer as L_2
                if ((changed and 6) == 0) {
                    // The tab's flag is derived from its ordinal through impl.d rather than from
                    // the object itself.
                    val ordinal = tab.ordinal
                    changed = changed or if (impl.d(ordinal)) 4 else 2
                }
                if ((changed and 0x13) == 18 && impl.G()) {
                    impl.Y()
                } else {
                    val ordinal = tab.ordinal
                    val state = captured as TimePickerState
                    // Ordinal 0 shows the first tab, and ordinal 1 shows the second. Any other
                    // ordinal opens and closes its group and then throws
                    // NoWhenBranchMatchedException.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            impl.f0(1241629704)
                            impl.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                        impl.f0(-163902738)
                        TimePickerComponents.secondTabContent(state, impl, 0)
                        impl.q(false)
                    } else {
                        impl.f0(-164153776)
                        // alternateMode.value must be a Boolean. true picks the alternate layout
                        // for the first tab, and both choices sit inside the outer -164153776
                        // group closed below.
                        if (state.alternateMode.value as Boolean) {
                            impl.f0(-164116576)
                            TimePickerComponents.firstTabAlternateContent(state, impl, 0)
                            impl.q(false)
                        } else {
                            impl.f0(-164025560)
                            TimePickerComponents.firstTabContent(state, impl, 0)
                            impl.q(false)
                        }
                        impl.q(false)
                    }
                }
            }
            9 -> {
                val color = (p1 as P0.r_2).a
                val composer = p2 as s0.n_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are clear, 4 or 2 is merged in from impl.e(color).
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as L_2).e(color)) 4 else 2
                }
                // shouldRun is false only when (changed and 0x13) equals 18, and forceBit is bit
                // 1. For example, 18 gives false and 0, 19 gives false and 1, and 20 gives true
                // and 0, and impl.V decides from both.
                val shouldRun = (changed and 0x13) != 18
                val forceBit = changed and 1
                val impl = composer as L_2
                if (impl.V(forceBit, shouldRun)) {
                    // The colour's flag bits are shifted into the second argument's slot. For
                    // example, 4 shl 3 = 32, and 32 and 0x70 = 32.
                    c0.k_2.b((captured as a0.d_2).c, color, composer, (changed shl 3) and 0x70)
                } else {
                    impl.Y()
                }
            }
            10 -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                // With mask 0x11, changed = 16 gives shouldRun false and forceBit 0, 17 gives
                // false and 1, and 0 gives true and 0.
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val impl = composer as L_2
                if (impl.V(forceBit, shouldRun)) {
                    c0.p.a.a(captured as Drawable, composer, 48)
                } else {
                    impl.Y()
                }
            }
            11 -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                // Follows the same check as kind 10, but it draws the RemoteAction's icon rather
                // than a Drawable.
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val impl = composer as L_2
                if (impl.V(forceBit, shouldRun)) {
                    c0.p.a.b((captured as RemoteAction).icon, composer, 48)
                } else {
                    impl.Y()
                }
            }
            12 -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                val impl = composer as L_2
                if ((changed and 0x11) == 16 && impl.G()) {
                    impl.Y()
                } else {
                    // The label is uppercased on every call. Colour, size 14 and font family come
                    // from ColorPalette, l5_2 and TextStyles.
                    val label = (captured as ActionItem).label.uppercase()
                    val textColor = ColorPalette.buttonText
                    val fontSize = l5_2.b(14)
                    val fontFamily = TextStyles.fontFamily
                    Y3_2.c(label, null, textColor, fontSize, null, x1.z_2.j, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                            14180736, 24960, 241450)
                }
            }
            else -> {
                val composer = p2 as s0.n_2
                val changed = (p3 as Number).toInt()
                val impl = composer as L_2
                if ((changed and 0x11) == 16 && impl.G()) {
                    impl.Y()
                } else {
                    // Any kind not matched above lands here, so captured must be a
                    // ChargingBatteryWarningModel. The uppercased button label is drawn with the
                    // style taken from the value read through impl.j(S0_2.a).
                    val label = (captured as ChargingBatteryWarningModel).buttonLabel.uppercase()
                    val typographyLocal = S0_2.a
                    val style = (impl.j(typographyLocal) as Q0_2).b.m
                    Y3_2.c(label, null, r6_2.a(composer, 2131099682), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 131066)
                }
            }
        }
    }
}
