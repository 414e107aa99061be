/*
 * Collects AutoCloseables in an insertion-ordered set, adding each one under lock. Once isClosed
 * is set, a new closeable is closed at once and never stored. closeQuietly is the shared helper
 * for closing and does nothing for null.
 */
package app.closeables

import app.account.AccountDOBuilder

class CloseableCollector {
    val lock = AccountDOBuilder(5)

    @Volatile
    var isClosed = false

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        // Exceptions from close() are rethrown wrapped in a RuntimeException.
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * Because this is a set, adding the same closeable twice keeps one entry.
     */
    val closeables = LinkedHashSet<AutoCloseable>()
    val map = LinkedHashMap<Any, Any>()
}
