/*
 * Emits NETWORK_OFFLINE without asking the connectivity service whether the device is connected.
 */
package connectivity

internal suspend fun ConnectivityState.emitNetworkOffline() {
    stateEvents.emit(ConnectivityStatus.NETWORK_OFFLINE)
}
