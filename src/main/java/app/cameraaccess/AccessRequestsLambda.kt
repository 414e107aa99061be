/*
 * Collects the API provider's service flow and, for each emitted service, builds a ZalmeVexApi
 * from it and stores it on the repository, replacing the previous one.
 */
package app.cameraaccess

import app.api.provider.ApiProvider

class AccessRequestsLambda(
    private val source: ApiProvider,
    private val repository: GuestNetworkService
) {
    suspend operator fun invoke() {

        // collect suspends until the flow completes, so invoke does not return while the flow
        // keeps emitting.
        source.apiServiceFlow.collect {
            repository.zalmeVexApi = it.createService(ZalmeVexApi::class.java)
        }

    }
}
