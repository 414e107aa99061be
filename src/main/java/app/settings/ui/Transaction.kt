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
        // Room's own suspending transaction: the block's DAO calls and flows join it on its
        // thread (run on an executor thread of its own, a flow read in the block waited for the
        // transaction's lock on another thread).
        roomTransaction { block() }
    }
}

/** The same transaction, with the database passed as the first argument. */
@JvmName("withTransactionOn")
suspend fun withTransaction(database: RoomDatabase, block: suspend () -> Unit) = database.withTransaction(block)
