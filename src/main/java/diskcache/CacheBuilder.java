/*
 * Builds a CacheHandle for a disk cache in a caller-set directory. The cache is sized as a
 * fraction of the total bytes on that directory's filesystem, kept between a fixed floor and
 * ceiling. The directory must be set before build().
 */
package diskcache;

import android.os.StatFs;

import coroutines.Dispatchers;

import dispatch.Dispatcher;
import dispatch.IoDispatcher;

import fs.FilePath;
import fs.FileStore;
import fs.FileStores;

import java.io.File;

import kotlin.ranges.RangesKt;

public final class CacheBuilder {
    public FilePath directory;
    public final FileStore fileSystem = FileStores.system;
    public final double sizeFraction = 0.02d;
    public final long minSize = 10485760;
    public final long maxSize = 262144000;
    public final IoDispatcher scope;

    public CacheBuilder() {
        Dispatcher io = Dispatchers.io;
        scope = IoDispatcher.instance;
    }

    public final CacheHandle build() {
        long size;
        FilePath dir = this.directory;
        if (dir == null) {
            throw new IllegalStateException("directory == null");
        }
        double fraction = this.sizeFraction;
        if (fraction > 0.0d) {
            try {
                File file = dir.toFile();
                file.mkdir();
                String absolutePath = file.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                // This uses total capacity, not free space. 1,000,000,000 bytes times 0.02 gives
                // 20,000,000, which is kept as is; 100,000,000 bytes gives 2,000,000, which is
                // raised to the 10,485,760 floor.
                long fractionSize = (long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong());
                size = RangesKt.coerceIn(fractionSize, this.minSize, this.maxSize);
            } catch (Exception e) {
                size = this.minSize;
            }
        } else {
            size = 0;
        }
        return new CacheHandle(size, this.fileSystem, dir, this.scope);
    }
}
