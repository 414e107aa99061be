package connectivity

// Applies every emitted connectivity status to the connectivity state
internal suspend fun ConnectivityState.observeStateEvents() {
    // Suspends while collecting, and each status becomes a new transition that restarts checking.
    stateEvents.collect(connectivityStateCollector)
}
