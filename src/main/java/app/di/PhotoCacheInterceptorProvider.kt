package app.di

import android.app.Application
import android.os.StatFs
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File

class PhotoCacheInterceptorProvider(private val applicationVersionProvider: ApplicationVersionProvider,
                                             val preferenceService: PreferenceService,
                                             private val application: Application) {

    val diskCacheHolder = DiskCacheHolder()

    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun initDiskCache() {
        val cacheDir = application.applicationContext.cacheDir
        val directory = File(cacheDir, "photo-cache")
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // A forced low cache gets 50KB, below the 5MB floor. Otherwise the cache gets 1/50 of the
        // volume, clamped to 5–50MB. For example, 64GiB gives about 1.3GiB, clamped to 50MB, and
        // 128MB gives 2.56MB, raised to 5MB.
        var finalMaxSize: Long = if (preferenceService.getForceLowCache()) {
            50 * 1024L // 50KB
        } else {
            val maxSize =
                try {
                    val stat = StatFs(directory.absolutePath)
                    (stat.blockCountLong * stat.blockSizeLong) / 50
                } catch (e: IllegalArgumentException) {
                    logger.error(
                        "PhotoCacheInterceptorProvider calculateDiskCacheSize e:$e",
                        e
                    )
                    5 * 1024 * 1024L // 5MB
                }
            maxSize
                .coerceAtMost(50 * 1024 * 1024L) // 50MB
                .coerceAtLeast(5 * 1024 * 1024L) // 5MB
        }

        if(finalMaxSize > 0) {
            // Opens the cache, restoring the journal from its backup and starting empty when the
            // journal is missing or corrupt.
            val diskCache = DiskLruCache.open(directory, 1, 1, finalMaxSize)
            // This holder is assigned here, during construction and when the cache is rebuilt.
            diskCacheHolder.diskCache = diskCache
        }
    }

    /**
     * Placed after the property declarations so that diskCacheHolder and logger are already
     * initialized. This runs disk I/O on the constructing thread.
     */
    init {
        initDiskCache()
    }
}

/** Holds the photo disk cache that [PhotoCacheInterceptorProvider] opens; null until it is opened. */
class DiskCacheHolder {
    @Volatile
    var diskCache: DiskLruCache? = null
}
