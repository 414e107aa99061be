/*
 * Pairs a connectivity status with the one it replaced, for emission.
 */
package connectivity

internal class StateTransition(
    val previousState: ConnectivityStatus,
    val currentState: ConnectivityStatus
)
