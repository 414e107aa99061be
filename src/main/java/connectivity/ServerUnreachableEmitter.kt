package connectivity

internal suspend fun ConnectivityState.emitServerUnreachable() {
    // If there is internet, then emit SERVER_NOT_REACHABLE otherwise emit NETWORK_OFFLINE
    val state = if (connectivityService.isConnected()) {
        ConnectivityStatus.SERVER_NOT_REACHABLE
    } else {
        ConnectivityStatus.NETWORK_OFFLINE
    }
    stateEvents.emit(state)
}
