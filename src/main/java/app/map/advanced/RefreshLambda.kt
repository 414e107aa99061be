/*
 * Asks the owner's view model to refresh when invoked.
 */
package app.map.advanced

class RefreshLambda(
    val owner: EvleRenLineActionHelper
) {

    suspend operator fun invoke(){
        owner.viewModel.refresh()
    }
}
