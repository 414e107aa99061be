package app.account

import app.util.toLogString
import kotlinx.coroutines.CoroutineScope
import dalritor.applink.base.network.data.ApiCallResult

/**
 * Lambda function implementation for refreshAccount.
 * @see [AccountRepository.refreshAccount]
 *
 * @param repository this lambda wraps the refreshAccount function in [AccountRepository]
 */
class RefreshAccountLambda(private val repository: AccountRepository) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        val accountUuid = repository.applicationContextProvider.currentUser().uuid
        repository.logger.log("AccountRepository refreshAccount uuid:${accountUuid.toLogString()}")

        // loggedInState is set true only on ApiCallSuccess; any other result leaves it unchanged
        // rather than false.
        if (repository.onAccountFetched(repository.accountNetworkService.fetchAccount(accountUuid)) is ApiCallResult.ApiCallSuccess) {
            repository.loggedInState.value = true
        }
    }
}
