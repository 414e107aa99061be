package connectivity

// Emits ONLINE when the device is connected, otherwise NETWORK_OFFLINE
internal suspend fun ConnectivityState.emitCameraServer() {
    // A connected device yields ONLINE here, while emitServerUnreachable yields
    // SERVER_NOT_REACHABLE.
    val state = if (connectivityService.isConnected()) {
        ConnectivityStatus.ONLINE
    } else {
        ConnectivityStatus.NETWORK_OFFLINE
    }
    stateEvents.emit(state)
}
