package app.settings.ui

import androidx.room.RoomDatabase
import androidx.room.withTransaction as roomTransaction
import flags.DebugFlags
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RoomDatabase.withTransaction(block: suspend () -> Unit) {
    // In direct mode the block runs with no transaction at all.
    if (DebugFlags.isDirectMode()) {
        block()
        return
    }
    // Room's own suspending transaction: the block's DAO calls and flows join it on its thread (a
    // flow read inside the transaction below ran on another thread and waited for its lock).
    if (true) return roomTransaction { block() }

    val transactionBlock: suspend CoroutineScope.() -> Unit = {
        beginTransaction()
        try {
            block()
            // Reached only if block returns normally. If it throws, endTransaction runs without
            // the success mark.
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    // Use inherited transaction context if available, this allows nested suspending transactions.
    // Room keeps its transaction element to itself: a nested call runs on the thread that holds
    // the transaction, so it joins it there.
    if (inTransaction()) {
        coroutineScope(transactionBlock)
    } else {
        // Captured here because the executor lambda runs outside this coroutine.
        val context = coroutineContext
        suspendCancellableCoroutine<Unit> { continuation ->
            try {
                // Runs the transaction on an executor thread and resumes the caller with its outcome.
                transactionExecutor.execute {
                    // Dropping the interceptor keeps runBlocking on the executor thread instead of
                    // dispatching back to the caller's dispatcher. The other context elements are
                    // kept.
                    runBlocking(context.minusKey(ContinuationInterceptor)) {
                        // Failures from the block reach the caller through resumeWith instead of
                        // being lost on the executor thread.
                        continuation.resumeWith(runCatching { transactionBlock(this) })
                    }
                }
            } catch (e: RejectedExecutionException) {
                // A rejected task cancels the caller with an IllegalStateException wrapping the
                // cause.
                continuation.cancel(
                    IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                )
            }
        }
    }
}

/** The same transaction, with the database passed as the first argument. */
@JvmName("withTransactionOn")
suspend fun withTransaction(database: RoomDatabase, block: suspend () -> Unit) = database.withTransaction(block)
