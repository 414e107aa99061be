/*
 * Gives a reader a hold on one cache entry; closing it releases that hold under the cache's lock.
 */
package diskcache;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.text.Regex;

public final class Snapshot implements Closeable {
    public final DiskCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public Snapshot(DiskCache diskCache, CacheEntry cacheEntry) {
        this.cache = diskCache;
        this.entry = cacheEntry;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // The closed flag turns repeat close calls into no-ops, so readCount drops only once per
        // snapshot. When the last reader of a zombie entry closes, the entry is removed.
        this.closed = true;
        synchronized (this.cache) {
            CacheEntry cacheEntry = this.entry;
            int i = cacheEntry.readCount - 1;
            cacheEntry.readCount = i;
            if (i == 0 && cacheEntry.zombie) {
                Regex regex = DiskCache.pattern;
                this.cache.removeEntry(cacheEntry);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
