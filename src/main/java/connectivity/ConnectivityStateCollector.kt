/*
 * Holds two collectors for ConnectivityState. The first pauses or resumes the pausable dispatcher
 * `mutex` from a resume flag. The second records each new status as a transition and cancels the
 * running check. If the status is not ONLINE, it starts a fresh check on that dispatcher; if it is
 * ONLINE, it emits false on connectionRestored.
 */
package connectivity

import app.account.AccountHelpers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Pauses or resumes the dispatcher depending on whether connectivity work should resume
internal val ConnectivityState.shouldResumeCollector: FlowCollector<Boolean>
    get() = FlowCollector { shouldResume ->
        currentCoroutineContext().ensureActive()
        AccountHelpers.logBoolean("ConnectivityStateHelper shouldResumeConnectivityState: ", shouldResume, logger)
        if (shouldResume) {
            mutex.resume()
        } else {
            mutex.pause()
        }
    }

/**
 * Each status cancels the previous observerJob before a new check starts, so checks from earlier
 * statuses do not pile up.
 */
internal val ConnectivityState.connectivityStateCollector: FlowCollector<ConnectivityStatus>
    get() = FlowCollector { newState ->
        logger.debug("ConnectivityState state updated. current state:${connectivityState.value.currentState} New state:$newState")
        // Pairs the status held before this emission with the new one, e.g. ONLINE then
        // NETWORK_OFFLINE.
        val newTransition = StateTransition(
            connectivityState.value.currentState,
            newState
        )

        connectivityState.emit(newTransition)

        // Cancel existing work
        observerJob?.cancel()

        // NETWORK_OFFLINE and SERVER_NOT_REACHABLE both take this branch; ONLINE leaves no job
        // running.
        if (newState != ConnectivityStatus.ONLINE) {
            // Start new connectivity check on the pausable dispatcher
            observerJob = GlobalScope.launch(mutex) {
                checkUntilConnectionRestored()
            }
        } else {
            connectionRestored.emit(false)
        }
    }
