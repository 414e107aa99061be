package app.account

import app.account.model.AccountModelDefaults
import app.language.toLanguage
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda function implementation for logoutUser.
 * @see [AccountRepository.logoutUser]
 *
 * @param repository this lambda wraps the logoutUser function in [AccountRepository]
 */
class LogoutUserLambda(private val repository: AccountRepository) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The account model is reset to defaults before any store is cleared, and the language is
     * reset last.
     */
    override suspend fun invoke(cs: CoroutineScope) {
        // Logged before the defaults are published, so this shows the signed-in username.
        repository.logger.log("AccountRepository logoutUser in launch(): for user ${repository.currentAccountModel().username}")

        // Set default account model
        repository.publish(
            AccountModelDefaults,
            (repository.accountState.value as AccountState).requestState,
            AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )

        // Both arguments are null because no account remains once the defaults are published.
        repository.launchDarklyService.update(null, null)

        // Clear all other non persisted preferences
        repository.preferenceService.clear()

        // Clear cache
        repository.localCacheDao.resetCache()

        // Clear the stored gallery data
        repository.galleryDatabaseHelper.reset()

        // Clear cached responses
        repository.okHttpProvider.cache().evictAll()
        // Reset the refresh token error state
        repository.okHttpProvider.resetRefreshTokenErrorState()

        // Reset language
        repository.preferenceService.systemLanguage()
            .toLanguage()?.let(repository.preferenceService::setLanguage)

        // Runs after the defaults were published, so the username may differ from the opening log.
        repository.logger.log("AccountRepository logoutUser DONE: for user ${repository.currentAccountModel().username}")
    }
}
