package logging.names

import app.logging.Logger2

/**
 * Names that the log formatter looks for in a stack trace.
 */
object LoggerNames {
    /** The logger's class: the frames up to its last call are not the caller's. */
    @JvmField
    val loggerClassName: String = Logger2::class.java.name
}
