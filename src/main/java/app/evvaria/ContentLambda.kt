/*
 * Packs three unrelated Compose callbacks into one two-argument function object. The branch is
 * picked by kind, which each public constructor fixes at 0, 1 or 2, along with the type that
 * owner, state, action and extra must have. Kind 0 writes a selection index into a MutableIntState
 * and forwards two key lists to action. Kinds 1 and 2 treat p1 as a Composer and emit a Box around
 * the action content. Every branch casts its fields without checking, so a field of the wrong type
 * throws ClassCastException only when invoke runs.
 */
package app.evvaria

import M0.h_2
import N.z0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.actions.ActionLambda
import app.camera.tasks.StateAction
import app.compose.host.ButtonHost
import filters.FilterListModel
import app.sheet.StateSetterBlock
import g1.D_2
import app.textfield.A1_2
import app.textfield.V3_2
import ui.component.Y_2

/**
 * The fields are stored untyped, and their meaning changes with kind, so the constructor that was
 * used decides how invoke reads them.
 */
class ContentLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val state: Any?,
    val action: Function2<*, *, *>,
    val extra: Any?
) : Function2<Any?, Any?, Unit> {

    constructor(
        owner: Modifier,
        state: MutableState<Any?>,
        action: ComposableLambda,
        extra: ButtonHost
    ) : this(1, owner, state, action, extra)

    constructor(
        owner: MutableState<Any?>,
        state: V3_2,
        extra: z0_2,
        action: Function2<Any?, Any?, Unit>
    ) : this(2, owner, state, action, extra)

    /**
     * For kind 0, owner receives the newly picked index and state holds the other selection's
     * index into extra. Action then receives the first key list and the second key list, in that
     * order.
     */
    constructor(
        owner: MutableIntState,
        action: Function2<Any?, Any?, Unit>,
        state: MutableIntState,
        extra: ArrayList<FilterListModel>
    ) : this(0, owner, state, action, extra)

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (kind) {
            // Selection changed: stores the new index and reports the keys of both selections.
            0 -> {
                val index = p2 as Int
                val item = p1 as FilterListModel
                (owner as MutableIntState).intValue = index
                // Index 0 means no selection. With index 3 and other.intValue 0, action gets
                // ([item.key], []). With index 0 and other.intValue 2, it gets ([],
                // [extra[2].key]).
                val firstKeys =
                    if (index != 0) mutableListOf(item.key) else emptyList()
                val other = state as MutableIntState
                val secondKeys =
                    if (other.intValue != 0)
                        mutableListOf((extra as ArrayList<FilterListModel>)[other.intValue].key)
                    else emptyList()
                (action as Function2<Any?, Any?, Unit>)(firstKeys, secondKeys)
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // remember keeps one StateSetterBlock for this call site across recompositions. It
                // wraps the same MutableState as the StateAction below, so both objects refer to
                // that one state.
                val onResult = remember {
                    StateSetterBlock(state as MutableState<Any?>, 16)
                }
                // The Box gets the modifier returned here, not owner directly. The Box aligns its
                // content to the top start and passes its minimum constraints on to the action
                // content.
                val modifier = D_2.p(owner as Modifier, onResult)
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    (action as ComposableLambda)(composer, 0)
                }
                val invoke = remember {
                    StateAction(state as MutableState<Any?>, 28)
                }
                (extra as ButtonHost).Content(invoke, composer, 6)
            }

            else -> {
                val composer = p1 as Composer
                p2 as Int
                // layoutId tags the wrapper as "Container", so an enclosing layout can pick out
                // this child by that id.
                val containerModifier = Modifier.layoutId("Container")
                // This is a bound reference to owner's value property. ActionLambda therefore
                // reads and writes the state through the reference, not through a value captured
                // at this point.
                val propertyReference = (owner as MutableState<Any?>)::value
                val alignment = Y_2.e(state as V3_2)
                val spacing = A1_2.a
                val outlined = h_2.f(
                    containerModifier,
                    ActionLambda(
                        propertyReference,
                        extra as z0_2,
                        alignment,
                        24
                    )
                )
                Box(
                    modifier = outlined,
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    (action as Function2<Any?, Any?, Any?>)(composer, 0)
                }
            }
        }
    }
}
