package app.compose3

import kotlinx.coroutines.delay

/** Runs [action] after three seconds. */
internal suspend fun delayedAction(action: () -> Unit) {
    // If delay throws, action is never run.
    delay(3000L)
    action()
}
