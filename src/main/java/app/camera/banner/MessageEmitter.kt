package app.camera.banner

import kotlinx.coroutines.flow.MutableSharedFlow

/** The messages shown in the banner, in the order they were sent. */
private val bannerEvents = MutableSharedFlow<String>()

/**
 * Suspending, so callers must be inside a coroutine; the message is passed to bannerEvents
 * unchanged.
 */
suspend fun emitMessage(message: String) {
    bannerEvents.emit(message)
}
