/*
 * Tracks one cache key's on-disk state: two committed files and two temporary files named from the
 * key, a readable flag, an open-reader count, any active editor and a zombie flag. snapshot()
 * hands out a Snapshot only when every committed file still exists; otherwise it removes the entry
 * through the cache.
 */
package diskcache;

import editor.EntryEditor;

import fs.FilePath;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
    public final DiskCache cache;
    public EntryEditor currentEditor;
    public boolean readable;
    public int readCount;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean zombie;

    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Each loop appends the index, then '.tmp', then truncates back to the key plus dot. For
        // key "abc" this yields abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            ArrayList arrayList = this.dirtyFiles;
            DiskCache diskCache2 = this.cache;
            String string = sb.toString();
            arrayList.add(diskCache2.directory.resolve(string));
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            DiskCache diskCache = this.cache;
            if (index >= size) {
                // Each successful snapshot raises readCount, and Snapshot.close lowers it again.
                this.readCount++;
                return new Snapshot(diskCache, this);
            }
            FilePath file = (FilePath) arrayList.get(index);
            if (!diskCache.fileSystem.exists(file)) {
                try {
                    // gives javac a checked IOException source so the handler below compiles
                    if (false) {
                        throw (IOException) null;
                    }
                    // A missing committed file makes the entry unusable, so it is dropped from the
                    // cache and null is returned even if removal throws.
                    diskCache.removeEntry(this);
                } catch (IOException e) {
                }
                return null;
            }
            index++;
        }
    }
}
