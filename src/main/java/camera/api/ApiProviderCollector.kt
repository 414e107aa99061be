/*
 * Suspends collecting the provider's service flow and reports a server connection success for
 * every emitted value, including null ones.
 */
package camera.api

import app.api.provider.ApiProvider
import app.ui8.DispatchHolder

class ApiProviderCollector(
    private val apiProvider: ApiProvider,
    private val connectivityState: DispatchHolder,
) {
    suspend fun collectServices() {
        apiProvider.getApiServiceFlow()
            .collect {
                connectivityState.onServerConnectionSuccess()
            }
    }
}
