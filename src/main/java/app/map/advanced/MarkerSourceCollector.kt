package app.map.advanced

import kotlinx.coroutines.CoroutineScope
import app.account.AccountRepository
import app.account.AccountState
import kotlinx.coroutines.flow.StateFlow

class MarkerSourceCollector(private val owner: EvleRenViewHelper) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = run()


    /**
     * For each value emitted by accountStates, onAccountListChanged is called on the owner.
     */
    private suspend fun run() {
        owner.accountRepository.accountStates.collect(EvleRenStateCollector(owner, EvleRenViewHelper::onAccountListChanged))
    }
}

/** The account's state flow, under the name the collector reads. */
private val AccountRepository.accountStates: StateFlow<AccountState> get() = accountState
