package app.cleanup

import javax.inject.Inject
import jobs.CleanupTarget
import app.logging.LogLevel as LogCategory
import app.logging.Logger2 as Logger

/**
 * JvmSuppressWildcards keeps the Java type Set<CleanupTarget>, matching Dagger's multibound set.
 */
class CleanupJobs @Inject constructor(val jobs: Set<@JvmSuppressWildcards CleanupTarget>) {

    private val logger: Logger = Logger(category = LogCategory.CLEANUP)
}
