/*
 * Passes each API service the provider emits to an AccountFlowCollector built around the metadata
 * service.
 */
package app.cameraaccess

import app.account.AccountFlowCollector
import app.api.provider.ApiProvider

class ConnectivityCollector(
    private val apiProvider: ApiProvider,
    private val service: MetaDataService)  {

    suspend fun collect() = apiProvider.apiServiceFlow.collect(AccountFlowCollector(service, 23))
}
