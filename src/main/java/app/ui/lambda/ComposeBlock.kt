/*
 * Routes each call of this two-argument function to one of 29 bodies, chosen by the integer type
 * fixed at construction, with two captured values supplying the rest of the body's inputs. Sixteen
 * branches read p1 as a composer and p2 as an Int flag word, and gate their work on
 * composerImpl.V. The remaining branches handle list selection, float deltas, layout measurement,
 * pointer changes, map clicks, the text context menu, coroutine context folding, applier
 * callbacks, validation and a page fade-out. Branch 4 builds a type-5 instance as nested content,
 * and the secondary constructor builds a type-20 instance. Branches 4, 7, 11 and 14 return their
 * own result, and every other branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambda

import C0.C_2
import F1.a_2
import I0.p
import J.A1_2
import J.x_2
import N.B_2
import N.H0_2
import N.L0_2
import N.N0_2
import N.w_2
import N.z0_2
import P.y_2
import R.E_2
import R.F_2
import R.G_2
import R.J_2
import R.K_2
import R.r_2
import app.textmenu.g_2
import evleren.EvleRenState
import evleren.MapMode
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.ui.tooling.PreviewActivity
import app.actions.ActionLambda
import app.camera.CameraModelValidator
import app.debug.DebugFlags
import app.effect.EffectLambda
import app.map.ui.EvleRenViewModel
import app.modifier.ModifierLambda
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.photoviewer3.PhotoViewerState
import app.valdara.LandeNexModel
import app.semantics.SemanticsLambda
import app.state.StateLambda
import app.telritro.DraneNexListModel
import app.validation.ValidationRules
import app.ui7.k_2
import c1.v_2
import c9.A_2
import com.mapbox.maps.InteractionContext
import com.mapbox.maps.interactions.FeaturesetFeature
import g1.X_2
import g1.x0_2
import i0.W_2
import i0.i0_2
import i0.t_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.textfield.Q3_2
import app.textfield.T1_2
import app.textfield.X2_2
import app.textfield.b3_2
import app.textfield.i2_2
import app.textfield.o_2
import ui.component.V_2
import s0.A0_2
import s0.L_2
import s0.M0_2
import s0.Q0_2
import s0.g0_2
import s0.g1_2
import s0.m_2
import s0.n_2
import dalritor.applink.cameralist.data.CameraDO
import t1.M_2
import slottable.l_2

/**
 * Several merged two-argument lambdas in one class: [type] selects the body that runs,
 * [capture0] and [capture1] hold the values the selected body captured.
 */
class ComposeBlock(
    @JvmField val type: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the type-20 block, which reads capture0 as the String title and capture1 as the b3_2
     * state. The argument order is therefore swapped relative to this constructor's parameters.
     */
    constructor(onClick: b3_2, title: String) : this(20, title, onClick)

    /**
     * Every cast below throws ClassCastException if the captures or arguments do not match the
     * branch selected by type. Any type outside 0..27 falls through to the fade-out branch at the
     * end.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read on every call, whichever branch runs. Only the branches that
        // use them depend on them.
        val defaultAlignment = I0.b_2.a
        // Each caching branch compares this value by identity (===) with the result of
        // composerImpl.S(). On a match it builds a new value and stores it with q0.
        val emptySlot = m_2.a
        val baseModifier = p.d
        when (type) {
            // Invokes a composable looked up by class and method name
            0 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                PreviewActivity.k
                val composerImpl = composer as L_2
                // V receives (changed and 1) and a flag for whether the low two bits of changed
                // differ from 2. For example, changed = 6 has low bits 2, so the flag is false,
                // while changed = 7 has low bits 3, so the flag is true. When V returns false,
                // only Y() runs. Every composer branch in this method repeats the same gate.
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Both captures must be Strings. The spread array is empty, so no extra
                    // arguments follow the composer.
                    a_2.c(capture0 as String, capture1 as String, composer, *arrayOf<Any?>())
                } else {
                    composerImpl.Y()
                }
            }
            // Stores the id of the selected list item
            1 -> {
                // p1 is not read in this branch, and only the Int in p2 matters.
                val index = p2 as Int
                // A negative index or one at or past the list size leaves the stored id unchanged.
                // Every element in range must be a LandeNexModel, or the cast fails.
                if (index >= 0) {
                    val list = capture0 as ArrayList<*>
                    if (index < list.size) {
                        val id = (list[index] as LandeNexModel).id
                        (capture1 as g0_2).value = id
                    }
                }
            }
            2 -> {
                val value = p1 as Float
                // The float is forwarded to x_2.a first and then stored in the shared FloatRef.
                // Code holding the same ref sees the most recent value after each call.
                val velocity = p2 as Float
                (capture0 as x_2).a(value, velocity)
                (capture1 as Ref.FloatRef).element = value
            }
            3 -> {
                val value = p1 as Float
                val ref = capture0 as Ref.FloatRef
                // Worked example: if element is 10 and value is 16, A1_2.a receives 6. If it
                // returns 3, the ref becomes 13. The ref therefore accumulates the outputs of
                // A1_2.a rather than the raw values.
                val element = ref.element
                ref.element = (capture1 as A1_2).a(value - element) + element
            }
            4 -> {
                val scope = p1 as x0_2
                val constraints = p2 as G1.a_2
                // The measure scope combines the incoming scope with constraints.a. It is captured
                // by the type-5 block, which passes it to the content when that block runs.
                val measureScope = w_2(scope, constraints.a)
                val content = capture1 as C0.w_2
                val inner = ComposeBlock(5, content, measureScope)
                // The type-5 block is wrapped in C0.w_2 under a fixed key and handed to scope.o
                // with Unit. The result is then passed to X_2.a together with the same
                // constraints.
                val placeables = scope.o(Unit, C0.w_2(-431986394, inner, true))
                return (capture0 as X_2).a(scope, placeables, constraints.a)
            }
            5 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    (capture0 as C0.w_2).invoke(capture1 as w_2, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            6 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val provider = capture0 as F_2
                    // The item provider is fetched fresh on each call through provider.b, so the
                    // cached index below is checked against the current provider and not a saved
                    // one.
                    val itemProvider = provider.b.invoke() as G_2
                    val cacheHolder = capture1 as E_2
                    var index = cacheHolder.c
                    val key = cacheHolder.a
                    // The cached index is stale when it is out of range or now holds another key
                    if (index >= itemProvider.a() || itemProvider.d(index) != key) {
                        index = itemProvider.c(key)
                        // A result of -1 means the key was not found. The old index stays in
                        // cacheHolder, and the "not found" branch below runs.
                        if (index != -1) {
                            cacheHolder.c = index
                        }
                    }
                    if (index != -1) {
                        // The two outcomes open f0 groups under different fixed keys, and each
                        // group is closed by q(false). Both branches therefore leave the same
                        // nesting depth whether or not the item exists.
                        composerImpl.f0(-1664741271)
                        r_2.f(itemProvider, provider.a, index, cacheHolder.a, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.f0(-1664505826)
                        composerImpl.q(false)
                    }
                    // The effect lambda is rebuilt only when h reports that cacheHolder changed,
                    // or when the slot is still empty. Otherwise the stored instance is reused.
                    val changedHolder = composerImpl.h(cacheHolder)
                    var effect = composerImpl.S()
                    if (changedHolder || effect === emptySlot) {
                        effect = EffectLambda(cacheHolder, 27)
                        composerImpl.q0(effect)
                    }
                    // The original key is passed here even when the lookup failed and no item was
                    // shown.
                    s0.G_2.c(key, effect as Function1<*, *>, composer)
                } else {
                    composerImpl.Y()
                }
            }
            7 -> {
                val scope = p1 as x0_2
                val constraints = p2 as G1.a_2
                val itemScope = K_2(capture0 as F_2, scope)
                // The item scope wraps the incoming scope with the provider from capture0. The
                // measuring function in capture1 returns its result straight to the caller.
                return (capture1 as J_2).a(itemScope, constraints.a)
            }
            8 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    (capture0 as C0.w_2).invoke(capture1 as R.g0_2, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            9 -> {
                val value = p1 as Float
                val ref = capture0 as Ref.FloatRef
                // Worked example: if ref.element is 4 and value is 10, the delta 6 is offered to
                // y_2's b.a. If that returns 2, the ref becomes 6, and the next call measures its
                // delta from 6. The ref therefore advances only by the amount reported back.
                val delta = value - ref.element
                val consumed = (capture1 as y_2).b.a(delta)
                ref.element += consumed
            }
            10 -> {
                val change = p1 as c1.w_2
                val position = O0.b_2(change.c)
                // The position taken from change.c is mapped by the function in capture1, and the
                // result is written into the g0_2 holder.
                val result = (capture1 as Function1<Any?, Any?>).invoke(position)
                (capture0 as g0_2).value = result
                // change.a() runs only when O0.b_2.c returns false comparing v_2.i(change, false)
                // with 0L.
                if (!O0.b_2.c(v_2.i(change, false), 0L)) {
                    change.a()
                }
            }
            // Map feature click, ignored while drawing or measuring
            11 -> {
                val feature = p1 as FeaturesetFeature<*>
                val context = p2 as InteractionContext
                val viewModel = capture0 as EvleRenViewModel
                val mode = (viewModel.uiState.value as EvleRenState).mode
                // The Boolean result tells the caller whether the click was taken. It is true only
                // after the handler in capture1 has run. In the drawing and measuring modes the
                // handler is never called, and false is returned.
                return if (mode != MapMode.DrawingMarker && mode != MapMode.DrawingShape &&
                    mode != MapMode.Measure) {
                    (capture1 as Function1<Any?, Any?>).invoke(feature)
                    true
                } else {
                    false
                }
            }
            12 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val itemPresenter = capture0 as e0.e_2
                    // The derived state is recreated only when f reports that the presenter
                    // changed, or when the slot is empty. Otherwise the stored instance from an
                    // earlier pass is read.
                    val changedPresenter = composerImpl.f(itemPresenter)
                    var derivedState = composerImpl.S()
                    if (changedPresenter || derivedState === emptySlot) {
                        derivedState = s0.i_2.s(StateLambda(itemPresenter, 7))
                        composerImpl.q0(derivedState)
                    }
                    // The state's current value must be an a0.c_2. It is passed, together with
                    // capture1 as a g_2, to k_2.a.
                    val menuData = (derivedState as g1_2).value as a0.c_2
                    k_2.a(capture1 as g_2, menuData, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            // Builds the text context menu, adding text classification actions when available
            13 -> {
                val view = p1 as Z.a_2
                val context = p2 as Context
                val menuState = capture0 as i0_2
                val editable = menuState.j()
                val transformedText = menuState.m()
                var callback: TextClassification? = null
                // selectedText stays null when m() returns null. The later classification and
                // Y.b_2.a calls are then skipped, and only the controller's actions are added.
                val selectedText: String? = if (transformedText != null) transformedText.e else null
                val textFieldSelectionRange = menuState.w
                val range: M_2? = if (textFieldSelectionRange != null) {
                    val offsetMapping = menuState.b
                    // The selection is packed into one Long, with the start in the high 32 bits
                    // and the end in the low 32 bits. For example, (5 shl 32) or 9 gives 5 and 9.
                    // Each end is mapped through offsetMapping.d before the range is rebuilt.
                    val packed = textFieldSelectionRange.a
                    val converted = t1.E_2.b(
                        offsetMapping.d((packed shr 32).toInt()),
                        offsetMapping.d((packed and 0xffffffffL).toInt())
                    )
                    M_2(converted)
                } else {
                    null
                }
                val controller = menuState.j
                val scope = capture1 as A_2
                // This action block is invoked in every path below, so the controller's own menu
                // items are always added. Only its position relative to the classification items
                // changes.
                val controllerActionReferenceBlock = ActionLambda(menuState, scope, context, 21)
                i0.v_2.a
                if (selectedText != null && range != null && controller != null && controller is t_2) {
                    val mutex = controller.e
                    // The cached classification is read only when mutex.f(null) returns true, and
                    // i(null) is called right after the read. When f returns false, callback stays
                    // null and the menu is built without classification items.
                    if (mutex.f(null)) {
                        val cached = controller.g.value as W_2?
                        callback = if (cached != null) {
                            // A cached classification is reused only when both the range and the
                            // selected text equal the cached ones. Any mismatch leaves callback
                            // null.
                            if (M_2.b(range.a, cached.b) && selectedText == cached.a) {
                                cached.c
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        mutex.i(null)
                    }
                    if (callback == null) {
                        controllerActionReferenceBlock.invoke(view)
                    } else {
                        val empty = callback.actions.isEmpty()
                        val actionStartIndex = controller.h
                        // With actions present, the item for action 0 is added before the
                        // controller's items. With no actions, a single item with index -1 is
                        // added, but only if the classification has an icon or a label and also
                        // has an intent or a click listener.
                        if (!empty) {
                            view.a.g(a0.h_2(actionStartIndex, callback, 0))
                        } else if ((callback.icon != null || !TextUtils.isEmpty(callback.label)) &&
                            (callback.intent != null || callback.onClickListener != null)) {
                            view.a.g(a0.h_2(actionStartIndex, callback, -1))
                        }
                        controllerActionReferenceBlock.invoke(view)
                        val actions = callback.actions
                        val size = actions.size
                        // The loop starts adding at i = 1 because action 0 was already placed
                        // ahead of the controller's items. For three actions, the menu order is
                        // therefore 0, then the controller's items, then 1 and 2.
                        for (i in 0 until size) {
                            actions.get(i)
                            if (i > 0) {
                                view.a.g(a0.h_2(actionStartIndex, callback, i))
                            }
                        }
                    }
                    // This call runs whether or not a classification was found, as long as
                    // selectedText and range are both non-null.
                    Y.b_2.a(view, context, editable, selectedText, range.a)
                } else {
                    // Reached when there is no text, no range, or a controller that is missing or
                    // not a t_2. The Y.b_2.a call still happens if text and range exist.
                    controllerActionReferenceBlock.invoke(view)
                    if (selectedText != null && range != null) {
                        Y.b_2.a(view, context, editable, selectedText, range.a)
                    }
                }
            }
            14 -> {
                val unit = p1 as Unit
                val element = p2 as CoroutineContext.Element
                // The accumulator p1 must be Unit. The captured array and IntRef are passed
                // through unchanged to CombinedContext.b with each element, and its result is
                // returned.
                return CombinedContext.b(
                    capture0 as Array<CoroutineContext>,
                    capture1 as Ref.IntRef,
                    unit,
                    element
                )
            }
            15 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val sized = N.b_2.u(baseModifier, p0.i_2.g)
                    // The alignment depends only on whether capture0 is null: m when it is null, n
                    // when it is not.
                    val alignment = if ((capture0 as Function2<*, *, *>?) == null) I0.b_2.m else I0.b_2.n
                    val modifier = B_2.a.b(sized, alignment)
                    val measurePolicy = N.r_2.d(defaultAlignment, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = I0.a_2.d(modifier, composer)
                    val factory = i1.i_2.b
                    // j0 opens the node, and q(true) after the content closes it. Between them,
                    // k(factory) runs when S is true and t0() runs otherwise, followed by the
                    // fixed series of J and F writes. Branches 17, 18, 23 and 25 repeat this exact
                    // sequence with different modifiers and policies.
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(measurePolicy, i1.i_2.g, composer)
                    s0.i_2.J(locals, i1.i_2.f, composer)
                    s0.i_2.J(hash, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    (capture1 as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            16 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // Only the b field of the J_2 capture reaches the content function, not the
                    // holder itself.
                    val content = (capture1 as app.textfield.J_2).b
                    (capture0 as Function3<Any?, Any?, Any?, Any?>).invoke(content, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            17 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // The base modifier is first given the two L_2 bounds through N0_2.a. It is
                    // then combined with the z0_2 in capture0 through N.b_2.u.
                    val modifier = N.b_2.u(N0_2.a(baseModifier, app.textfield.L_2.c, app.textfield.L_2.d), capture0 as z0_2)
                    val rowPolicy = H0_2.a(N.k_2.e, I0.b_2.k, composer, 54)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = I0.a_2.d(modifier, composer)
                    val factory = i1.i_2.b
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(rowPolicy, i1.i_2.g, composer)
                    s0.i_2.J(locals, i1.i_2.f, composer)
                    s0.i_2.J(hash, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    (capture1 as Function3<Any?, Any?, Any?, Any?>).invoke(L0_2.a, composer, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            18 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = N.r_2.d(defaultAlignment, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    // Unlike the other node-building branches, the base modifier is used unchanged
                    // here.
                    val materialized = I0.a_2.d(baseModifier, composer)
                    val factory = i1.i_2.b
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(measurePolicy, i1.i_2.g, composer)
                    s0.i_2.J(locals, i1.i_2.f, composer)
                    s0.i_2.J(hash, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    (capture0 as C0.w_2).invoke(capture1 as T1_2, composer, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            19 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // A null capture1 throws NullPointerException here, before the content
                    // function is called.
                    val state = (capture1 as b3_2?)!!
                    (capture0 as Function3<Any?, Any?, Any?, Any?>).invoke(state, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            20 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val state = capture1 as b3_2
                    // The click handler X2_2 is rebuilt only when f reports that the state
                    // changed, or when the slot is empty. An unchanged state keeps the same
                    // handler instance across passes.
                    val changedState = composerImpl.f(state)
                    var onClick = composerImpl.S()
                    if (changedState || onClick === emptySlot) {
                        onClick = X2_2(state, 1)
                        composerImpl.q0(onClick)
                    }
                    val title = capture0 as String
                    // The title is wrapped in an i2_2 content lambda under a fixed key. The two
                    // trailing integers are passed as they stand.
                    o_2.j(
                        onClick as Function0<*>, null, false, null, null, null,
                        C0.x_2.e(1306131274, i2_2(title, 2), composer), composer,
                        1572864, 62
                    )
                } else {
                    composerImpl.Y()
                }
            }
            21 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val list = capture1 as ArrayList<*>
                    (capture0 as Function3<Any?, Any?, Any?, Any?>).invoke(list, composer, 0)
                } else {
                    composerImpl.Y()
                }
            }
            22 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    (capture0 as Function3<Any?, Any?, Any?, Any?>).invoke(capture1 as Q3_2, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            23 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // The onPlaced lambda is built only when the slot is empty and is never
                    // rebuilt. A later pass with a different g0_2 in capture0 keeps using the
                    // lambda created first.
                    var onPlaced = composerImpl.S()
                    if (onPlaced === emptySlot) {
                        onPlaced = ModifierLambda(capture0 as g0_2, 20)
                        composerImpl.q0(onPlaced)
                    }
                    val modifier = g1.D_2.p(baseModifier, onPlaced as Function1<*, *>)
                    val measurePolicy = N.r_2.d(defaultAlignment, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = I0.a_2.d(modifier, composer)
                    val factory = i1.i_2.b
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(measurePolicy, i1.i_2.g, composer)
                    s0.i_2.J(locals, i1.i_2.f, composer)
                    s0.i_2.J(hash, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    (capture1 as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            // Validates a camera after clearing previous results
            24 -> {
                val validator = p1 as CameraModelValidator
                val camera = p2 as CameraDO
                val rules = capture0 as ValidationRules
                val planList = capture1 as DraneNexListModel
                // The listener is built before the lists are cleared, but it is invoked only
                // afterwards. When it runs, errors and warnings hold only what is added from this
                // call onward.
                val listener = ActionLambda(validator, rules, planList, 26)
                validator.errors.clear()
                validator.warnings.clear()
                listener.invoke(camera)
            }
            25 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    val text = capture0 as String
                    val changedText = composerImpl.f(text)
                    var semantics = composerImpl.S()
                    // The semantics lambda is recreated only when f reports that the text changed,
                    // or when the slot is empty.
                    if (changedText || semantics === emptySlot) {
                        semantics = SemanticsLambda(text, 14)
                        composerImpl.q0(semantics)
                    }
                    // The semantics lambda is attached to the base modifier through q1.r_2.a, with
                    // false as the second argument.
                    val modifier = q1.r_2.a(baseModifier, false, semantics as Function1<*, *>)
                    val measurePolicy = N.r_2.d(defaultAlignment, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = I0.a_2.d(modifier, composer)
                    val factory = i1.i_2.b
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.t0()
                    }
                    s0.i_2.J(measurePolicy, i1.i_2.g, composer)
                    s0.i_2.J(locals, i1.i_2.f, composer)
                    s0.i_2.J(hash, i1.i_2.j, composer)
                    s0.i_2.F(composer, i1.i_2.k)
                    s0.i_2.J(materialized, i1.i_2.d, composer)
                    (capture1 as C0.w_2).invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            26 -> {
                val composer = p1 as n_2
                val changed = p2 as Int
                val composerImpl = composer as L_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    (capture0 as C0.w_2).invoke(capture1 as V_2, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            27 -> {
                val index = p1 as Int
                val applier = capture0 as C_2
                // The runtime type of p2 decides the action. An s0.j_2 goes to applier.e's b, and
                // a Q0_2 is ignored. An M0_2 or an A0_2 is first passed to s0.M_2.e with the slots
                // and index, and is then handed to applier.f or has its own e() called. Any other
                // type does nothing.
                if (p2 is s0.j_2) {
                    (applier.e as t0.b_2).b(p2)
                } else if (p2 !is Q0_2) {
                    val slots = capture1 as l_2
                    if (p2 is M0_2) {
                        s0.M_2.e(slots, index, p2)
                        applier.f(p2)
                    } else if (p2 is A0_2) {
                        s0.M_2.e(slots, index, p2)
                        p2.e()
                    }
                }
            }
            // Fades a page view out; the first page also runs an end action
            else -> {
                val position = p1 as Int
                val view = p2 as View
                // The fade always targets alpha 0. The duration is 0 ms when DebugFlags reports
                // animations disabled and 200 ms otherwise.
                val animator = view.animate().alpha(0.0f)
                if (DebugFlags.isAnimationDisabled()) {
                    animator.setDuration(0L)
                } else {
                    animator.setDuration(200L)
                }
                // Only position 0 gets the end action that receives the photo viewer state and
                // view holder. Pages at other positions fade with no follow-up.
                if (position == 0) {
                    val holder = capture1 as PhotoViewerViewPagerViewHolder
                    val photoViewer = capture0 as PhotoViewerState
                    animator.withEndAction(com.google.firebase.messaging.k_2(25, photoViewer, holder))
                }
            }
        }
        // Branches 4, 7, 11 and 14 return early with their own values. Every other branch ends
        // here.
        return Unit
    }
}
