package app.di

import android.app.Application
import android.os.StatFs
import app.applink.prefs.ActionProvider
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import i5.MessageFormatter
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import l8.c_2
import l8.f_2

internal class PhotoCacheInterceptorProvider(private val applicationVersionProvider: ActionProvider,
                                             private val preferenceService: PreferenceService,
                                             private val application: Application) {

    private val diskCacheHolder = MessageFormatter(1, false)

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private fun initDiskCache() {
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
            if (finalMaxSize <= 0) {
                throw IllegalArgumentException("maxSize <= 0")
            }
            // Restore the journal from its backup if only the backup is left
            val backupFile = File(directory, "journal.bkp")
            if (backupFile.exists()) {
                val journalFile = File(directory, "journal")
                if (journalFile.exists()) {
                    // When both files exist, the journal wins and the backup is discarded.
                    backupFile.delete()
                } else {
                    c_2.X(backupFile, journalFile, false)
                }
            }
            var diskCache = c_2(finalMaxSize, directory)
            val journal = diskCache.e
            var isOpened = false
            if (journal.exists()) {
                try {
                    diskCache.l()
                    diskCache.k()
                    diskCache.l = BufferedWriter(OutputStreamWriter(FileOutputStream(journal, true), f_2.a))
                    isOpened = true
                } catch (e: IOException) {
                    println("DiskLruCache $directory is corrupt: ${e.message}, removing")
                    diskCache.close()
                    f_2.a(diskCache.d)
                }
            }
            // No usable journal: start with an empty cache
            if (!isOpened) {
                directory.mkdirs()
                diskCache = c_2(finalMaxSize, directory)
                diskCache.E()
            }
            // This holder is assigned only here, once per instance, during construction.
            diskCacheHolder.value = diskCache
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
