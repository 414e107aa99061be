/*
 * Suspends while collecting the helper's observed flow, pausing or resuming checks.
 */
package connectivity

// Connectivity observation methods
internal suspend fun ConnectivityState.observeConnectivityState() {
    connectivityStateHelper.observedFlow.collect(shouldResumeCollector)
}
