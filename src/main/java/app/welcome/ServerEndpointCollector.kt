/*
 * collect() passes each value of the presenter's server endpoint stream to a SwitchingCollector
 * that wraps an AccountFlowCollector, and it stays suspended for as long as that collection runs.
 */
package app.welcome

import app.account.AccountFlowCollector
import app.account.SwitchingCollector

class ServerEndpointCollector(parent: WelcomeServerPresenter) {
    val parent: WelcomeServerPresenter = parent
    suspend fun collect() {
        val serverEndpointService = this.parent.serverEndpointService
        val serverEndpoint = serverEndpointService.serverEndpoint
        val switchingCollector = SwitchingCollector(25, AccountFlowCollector(this.parent, 10), serverEndpointService)
        serverEndpoint.collect(switchingCollector)
    }
}
