package app.home.choreographer

import app.choreo.Level2FragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2

/**
 * Holds the level-2 choreographer with a logger created at LogLevel.NONE.
 */
class Level2FragmentState(val level2FragmentChoreographer: Level2FragmentChoreographer) {
    val logger = Logger2(LogLevel.NONE, false, 0)
}
