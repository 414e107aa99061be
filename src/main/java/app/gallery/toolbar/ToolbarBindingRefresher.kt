package app.gallery.toolbar

import app.account.model.AccountModel
import app.model.HdPackagesDataModel

class ToolbarBindingRefresher(
    private val viewModel: GalleryToolbarController,
    private val item: HdPackagesDataModel
) {

    /**
     * The current account model is passed on unchanged, together with the given HD package item.
     */
    suspend fun execute() {
        // 1) pobierz aktualny model konta
        val accountModel: AccountModel = viewModel.accountRepository.currentAccountModel()

        // 2) spróbuj odświeżyć tekst i ikonę
        viewModel.updateHdText(item, accountModel)
    }
}
