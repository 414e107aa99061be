package app.profile.base

/**
 * The profile menu's lifecycle actions, registered by [ProfileMenuController]: 0 when the fragment
 * is created, which refreshes the account and the storage plan that the menu's header, free trial
 * pill and plan label collect; any other kind when it is destroyed, which is only logged.
 */
class ProfileMenuAction(
    private val controller: ProfileMenuController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                controller.logger.debug("ProfileMenuFragmentController onCreate")
                controller.accountRepository.refreshAccountModelAsync()
                controller.storageSubscriptionsRepository.refresh()
            }
            else -> controller.logger.debug("ProfileMenuFragmentController onDestroy")
        }
    }
}
