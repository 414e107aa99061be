/*
 * Builds a QueryFlow over the named database tables. The names are resolved through the database's
 * invalidation tracker into names and ids, which feed a transaction-based flow; when the tracker
 * has a client, its events for the same names are merged in. The resulting flow is buffered and
 * handed to QueryFlow with the database and block.
 */
package app.camera.ui

import app.channelflow.BufferOverflow
import app.channelflow.EventFlow
import app.channelflow.Flow
import app.channelflow.FlowFactory
import app.channelflow.FlowMapper
import app.channelflow.MergedChannelFlow
import app.gallery.db.AppDatabase
import app.gallery.db.QueryFlow
import app.gallery.db.TransactionBlock
import kotlin.coroutines.EmptyCoroutineContext

fun createTableFlow(db: AppDatabase, tableNames: Array<String>, block: (Any?) -> Any?): QueryFlow {
    val tracker = db.invalidationTracker
    // Copying keeps later edits to the caller's array away from the resolver.
    val tables = tableNames.copyOf(tableNames.size)

    val resolved = tracker.repository.resolve(tables)
    val resolvedTableNames: Array<String> = resolved.first
    val tableIds: IntArray = resolved.second

    val transactionFlow: Flow = FlowMapper(
        TransactionBlock(
            tracker.repository,
            tableIds,
            resolvedTableNames,
            null
        )
    )

    val invalidationEventsFlow = tracker.client?.let {
        it.events.let { EventFlow(it, resolvedTableNames, 4) }
    }

    val mergedFlow = if (invalidationEventsFlow != null) {
        arrayOf(transactionFlow, invalidationEventsFlow).asIterable().let {
            MergedChannelFlow(it, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND) }
    } else {
        transactionFlow
    }


    return QueryFlow(FlowFactory.buffer(mergedFlow, -1), db, block)
}
