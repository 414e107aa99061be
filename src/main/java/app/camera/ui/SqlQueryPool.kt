/*
 * Takes the smallest pooled BoundArgs keyed at or above k out of the pool under its lock, or
 * creates a new one, then sets its query and argument count.
 */
package app.camera.ui

import app.gallery.db.BoundArgs

fun acquireQuery(k: Int, query: String): BoundArgs {
    synchronized(BoundArgs.pool) {
        val entry = BoundArgs.pool.ceilingEntry(k)
        if (entry != null) {
            BoundArgs.pool.remove(entry.key)
            val pooled = entry.value
            pooled.query = query
            pooled.argCount = k
            return pooled
        }
    }

    return BoundArgs(k).also {
        it.query = query
        it.argCount = k
    }
}
