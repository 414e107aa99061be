/*
 * Emits ONLINE if the service reports a connection, otherwise NETWORK_OFFLINE.
 */
package connectivity

internal suspend fun emitConnectivityCheck(connectivityState: ConnectivityState) {
    connectivityState.stateEvents.emit(
        if (connectivityState.connectivityService.isConnected()) ConnectivityStatus.ONLINE else ConnectivityStatus.NETWORK_OFFLINE
    )
}
