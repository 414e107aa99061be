/*
 * Holds the file store and a DiskCache built once, at construction, from the given size, file
 * store, directory and I/O dispatcher.
 */
package diskcache;

import dispatch.IoDispatcher;

import fs.FilePath;
import fs.FileStore;

public final class CacheHandle {
    public final DiskCache cache;
    public final FileStore fileSystem;

    public CacheHandle(long size, FileStore fileSystem, FilePath directory, IoDispatcher ioDispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(size, this.fileSystem, directory, ioDispatcher);
    }
}
