/*
 * Rebuilds the owner's UserMarkerApi from each service the provider's flow emits, replacing the
 * previous one.
 */
package app.lines.network

class LinesFlowCollector(private val owner: UserMarkerNetworkService) {

    suspend fun collectLines() {

        owner.apiProvider.apiServiceFlow.collect {
            owner.userMarkerApi = it.createService(UserMarkerApi::class.java)
        }
    }
}
