/*
 * Collects the provider's API service flow, handing every emission to a DispatchingCollector built
 * around the camera list network service.
 */
package camera.api

import belnolin.DispatchingCollector
import app.api.provider.ApiProvider

class CameraFlowCollector(
    private val apiProvider: ApiProvider,
    private val service: CameraListNetworkService
) {

    suspend fun collectApiService() {
        val apiServiceFlow = apiProvider.getApiServiceFlow()

        apiServiceFlow.collect(DispatchingCollector(service, 15))
    }
}
