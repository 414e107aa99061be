package app.compose3

import coroutines.CoroutineDelay

/** Runs [action] after three seconds. */
internal suspend fun delayedAction(action: () -> Unit) {
    // If delay throws, action is never run.
    CoroutineDelay.delay(3000L)
    action()
}
