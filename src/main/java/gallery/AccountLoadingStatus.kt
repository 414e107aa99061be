package gallery

import app.account.AccountRepository
import app.account.AccountUpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The account's loading state as the gallery reads it: LOADING_REFRESH while an account update
 * runs, NOT_LOADING once it has ended (either way), so the gallery's banners and tabs, which
 * follow the account, are animated again after each update.
 */
val AccountRepository.loadingStatus: Flow<LoadingStatus>
    get() = accountState
        .map { if (it.requestState == AccountUpdateStatus.UPDATE_IN_PROGRESS) LoadingStatus.LOADING_REFRESH else LoadingStatus.NOT_LOADING }
        .distinctUntilChanged()
