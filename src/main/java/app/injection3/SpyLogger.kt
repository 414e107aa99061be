/*
 * Buffers log entries in memory and writes them through the DAO in batches. A coroutine mutex
 * guards the buffer. log appends under that lock and flushes at 250 entries, and the static flush
 * expects its caller to hold the lock.
 */
package app.injection3

import app.logging.LogLevel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import java.time.ZonedDateTime

class SpyLogger(private val spyLogDao: SpyLogDao) {
    internal val mutex: Mutex = Mutex()
    private var currentBuffer: MutableList<SpyLogItemEntity> = mutableListOf()
    /**
     * Blocks the calling thread via runBlocking until the lock is taken and any flush it triggers
     * has finished writing.
     */
    fun log(
        priority: Int,
        category: LogLevel,
        date: ZonedDateTime,
        thread: String,
        message: String
    ) = runBlocking<Unit> {
        mutex.lock(null)
        try {
            // Caps messages at 400 characters: a 1000-character message keeps its first 400, and a
            // 30-character one stays whole.
            val safeMessage =
                message.substring(0, minOf(message.length, maxMessageLength))
            currentBuffer.add(SpyLogItemEntity(null, priority, category, date, thread, safeMessage))
            if (currentBuffer.size >= 250L) flush(this@SpyLogger)
        } finally {
            mutex.unlock(null)
        }
    }

    /** Writes the buffered entries now, under the same lock as [log]. */
    suspend fun flush() = SpyLogFlushJob(this).run()

    fun countLogs(): Int = spyLogDao.countLogs()

    fun getAllLogs(): List<SpyLogItemEntity> = spyLogDao.getAllLogs()

    companion object {
        private const val maxMessageLength: Int = 400

        // Caller must hold the logger's mutex
        @JvmStatic
        fun flush(spyLogger: SpyLogger) {
            val itemsToFlush = spyLogger.currentBuffer
            spyLogger.currentBuffer = mutableListOf()
            spyLogger.spyLogDao.insertEntitiesProductifier(*itemsToFlush.toTypedArray())
        }
    }
}
