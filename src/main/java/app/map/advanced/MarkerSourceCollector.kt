package app.map.advanced

class MarkerSourceCollector(private val owner: EvleRenViewHelper) {

    /**
     * For each value emitted by s, onAccountListChanged is called on the owner.
     */
    private suspend fun run() {
        owner.accountRepository.s.collect(EvleRenStateCollector(owner, EvleRenViewHelper::onAccountListChanged))
    }
}
