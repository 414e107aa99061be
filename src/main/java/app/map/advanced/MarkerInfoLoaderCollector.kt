/*
 * Refreshes the user's markers, then their shapes, for the view model's selected group. When no
 * group is selected, the group id is null.
 */
package app.map.advanced

import evleren.EvleRenState

class MarkerInfoLoaderCollector(
    private val viewHelper: EvleRenViewHelper
) {
    suspend fun run() {
        val selectedGroupId =
            (viewHelper.viewModel.state.value as EvleRenState)
                .selectedGroup?.id

        viewHelper.userMarkerRepository.refreshUserMarkerList(selectedGroupId)
        viewHelper.userShapeRepository.refreshUserShapeList(selectedGroupId)
    }
}
