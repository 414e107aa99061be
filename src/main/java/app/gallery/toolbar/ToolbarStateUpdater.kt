/*
 * Redraws HD text from the HD status currently in hdStatus.value and the account model carried by
 * the given state.
 */
package app.gallery.toolbar

import app.account.AccountState

class ToolbarStateUpdater(
    private val viewModel: GalleryToolbarController,
    private val state: AccountState
) {

    suspend fun execute() {
        val hdStatus = viewModel.hdRepository.hdStatus.value
        viewModel.updateHdText(hdStatus, state.accountModel)
    }
}
