package app.map.advanced

import app.maps.repository.NullableGroupListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of the map's repositories to the advanced map's view helper: the group list
 * (selector 0) becomes the map state's group list; line, camera/marker and shape states (selectors
 * 1 to 3) go to [EvleRenViewHelper.handleCombinedFlow], which tells them apart by type. Built with
 * a helper function instead, it calls that function with each value.
 */
class EvleRenStateCollector private constructor(
    private val viewHelper: EvleRenViewHelper,
    private val selector: Int,
    private val action: ((EvleRenViewHelper, Any?) -> Unit)?,
) : FlowCollector<Any?> {

    constructor(viewHelper: EvleRenViewHelper, selector: Int) : this(viewHelper, selector, null)

    @Suppress("UNCHECKED_CAST")
    constructor(viewHelper: EvleRenViewHelper, action: (EvleRenViewHelper, Nothing) -> Unit) :
        this(viewHelper, -1, action as (EvleRenViewHelper, Any?) -> Unit)

    override suspend fun emit(value: Any?) {
        when {
            action != null -> action.invoke(viewHelper, value)
            selector == 0 -> {
                val groups = (value as NullableGroupListState).groups.orEmpty()
                viewHelper.viewModel.uiState.value = viewHelper.viewModel.uiState.value.copy(groupList = groups)
            }
            value != null -> viewHelper.handleCombinedFlow(value)
        }
    }
}
