package app.gallery.toolbar

import app.account.model.AccountModel
import app.model.HdPackagesDataModel

class ToolbarBindingRefresher(
    private val viewModel: GalleryToolbarController,
    private val item: HdPackagesDataModel
) {

    /**
     * accountModel may be null. It is passed on unchanged, together with the given HD package
     * item.
     */
    suspend fun execute() {
        // 1) pobierz aktualny model konta
        val accountModel: AccountModel? = viewModel.accountRepository.getAccountModel()

        // 2) spróbuj odświeżyć tekst i ikonę
        viewModel.updateHdText(item, accountModel)
    }
}
