package streaming

/**
 * Where a camera's live stream stands. The repository moves it along: initializing, checking that
 * the camera can stream, starting, waiting for the stream's address, playing it, stopped, or an
 * error.
 */
abstract class StreamingState

/** The player was opened; the camera list is being refreshed before the stream is asked for. */
object InitializingState : StreamingState() {
    override fun toString(): String = "Initializing"
}

/** The camera is being asked whether it can stream. */
object CheckingState : StreamingState() {
    override fun toString(): String = "Checking"
}

/** The stream was stopped, by the user or because no streaming time is left. */
object StoppedState : StreamingState() {
    override fun toString(): String = "Stopped"
}
