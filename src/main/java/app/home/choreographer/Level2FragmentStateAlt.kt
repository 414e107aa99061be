package app.home.choreographer

import app.choreo.Level2FragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2

/**
 * Holds the level-2 choreographer with a logger created at LogLevel.NONE.
 */
class Level2FragmentStateAlt(val level2FragmentChoreographer: Level2FragmentChoreographer) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The logger and the choreographer under the names the message center's actions use. */
    val stateHolder: Logger2 get() = logger
    val level2Choreographer: Level2FragmentChoreographer get() = level2FragmentChoreographer
}
