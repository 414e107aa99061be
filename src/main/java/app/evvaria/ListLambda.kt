/*
 * Packs two Compose callbacks into one two-argument function object, chosen by kind. Kind 0 stores
 * a newly picked index in owner and sends the keys of both selections to callback. Any other kind
 * treats p1 as a Composer, emits a Box around the state content, and then emits the items host.
 * The fields are untyped and cast per branch, so what each field holds depends on kind.
 */
package app.evvaria

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.host.ButtonHost
import filters.FilterListModel
import app.sheet.StateSetterBlock
import g1.D_2

class ListLambda(
    val owner: Any?,
    val callback: Any?,
    val state: Any?,
    val items: Any?,
    val labels: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (kind) {
            // Second selection changed: stores the new index and reports the keys of both selections.
            0 -> {
                val index = p2 as Int
                (owner as MutableIntState).intValue = index
                // Here items is indexed by state's value and labels by the new index, and an index
                // of 0 in either place gives an empty list. Example: state 1 with index 0 gives
                // ([items[1].key], []), and state 0 with index 2 gives ([], [labels[2].key]).
                val s2 = state as MutableIntState
                val firstKeys =
                    if (s2.intValue != 0)
                        mutableListOf((items as ArrayList<FilterListModel>)[s2.intValue].key)
                    else emptyList()
                val secondKeys =
                    if (index != 0)
                        mutableListOf((labels as ArrayList<FilterListModel>)[index].key)
                    else emptyList()
                (callback as Function2<Any?, Any?, Unit>)(firstKeys, secondKeys)
            }

            else -> {
                val composer = p1 as Composer
                p2 as Int
                // In this branch the fields carry other types than in kind 0. Callback is the
                // MutableState behind the remembered StateSetterBlock, state is the composable
                // content, items is the ButtonHost, and labels is its click action.
                val onResult = remember {
                    StateSetterBlock(callback as MutableState<Any?>, 14)
                }
                // The Box gets the modifier returned here, not owner directly, and it passes its
                // minimum constraints on to the state content.
                val modifier = D_2.p(owner as Modifier, onResult)
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    (state as ComposableLambda)(composer, 0)
                }
                (items as ButtonHost).Content(
                    labels as () -> Unit,
                    composer,
                    6
                )
            }
        }
    }
}
