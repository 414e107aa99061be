/*
 * Pushes ONLINE onto the given state's event flow, with no check.
 */
package connectivity

internal suspend fun emitOnlineState(connectivityState: ConnectivityState) {
    connectivityState.stateEvents.emit(ConnectivityStatus.ONLINE)
}
