/*
 * Runs SpyLogger's static flush while holding that logger's mutex, and releases the lock even if
 * the write throws.
 */
package app.injection3

class SpyLogFlushJob(private val owner: SpyLogger) {

    suspend fun run() {
        val localLogger = owner
        val localMutex = localLogger.mutex
        localMutex.lock(null)
        try {
            SpyLogger.flush(localLogger)
        } finally {
            localLogger.mutex.unlock(null)
        }
    }
}
