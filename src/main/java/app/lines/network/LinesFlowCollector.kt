package app.lines.network

class LinesFlowCollector(private val owner: UserMarkerNetworkService) {

    suspend fun collectLines() {

        owner.apiProvider.getApiServiceFlow().collect {

            // The nullable type check also passes null emissions on to setDeferred.
            if (it is UserMarkerApi?) {
                owner.apiService.setDeferred(it)
            }
        }
    }
}
