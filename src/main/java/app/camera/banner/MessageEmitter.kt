package app.camera.banner

/**
 * Suspending, so callers must be inside a coroutine; the message is passed to bannerEvents
 * unchanged.
 */
suspend fun emitMessage(message: String) {
    bannerEvents.emit(message)
}
