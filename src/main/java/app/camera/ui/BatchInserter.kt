/*
 * Inserts many rows through one prepared statement: subclasses give the SQL and bind each item,
 * while insertAll steps and then resets the statement for every non-null item.
 */
package app.camera.ui

import app.channel.PreparedStatement
import app.messaging.client.MessengerClient

abstract class BatchInserter<T> {
    abstract fun sql(): String

    open fun insertAll(connection: PreparedStatement, items: Iterable<T>?) {
        if (items == null) return

        connection.prepare(sql()).use { statement ->
            items.forEach { element ->
                if (element != null) {
                    bindValue(statement, element)
                    statement.step()
                    // Resetting lets the same statement run again for the next item.
                    statement.reset()
                }
            }
        }
    }

    abstract fun bindValue(statement: MessengerClient, next: T)
}
