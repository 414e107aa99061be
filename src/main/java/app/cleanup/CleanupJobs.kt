/*
 * Receives the multibound CleanupTarget set and keeps a logger tagged with the cleanup category.
 */
package app.cleanup

import javax.inject.Inject
import jobs.CleanupTarget
import app.logging.LogLevel
import app.logging.Logger2

class CleanupJobs @Inject constructor(val jobs: Set<@JvmSuppressWildcards CleanupTarget>) {

    private val logger: Logger2 = Logger2(category = LogLevel.CLEANUP)
}
