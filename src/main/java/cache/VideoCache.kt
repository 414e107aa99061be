/*
 * Builds the media3 caching stack for videos. It uses a folder under the app cache directory and a
 * SimpleCache capped at 90 MiB with least-recently-used eviction. A CacheDataSource factory serves
 * reads from that cache and fetches misses over HTTP.
 */
package cache

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.database.StandaloneDatabaseProvider
import java.io.File

class VideoCache(val context: Context) {
    /**
     * Initialized before cache because property initializers run top to bottom, and getCacheFolder
     * depends on context being set.
     */
    private val cacheDir = getCacheFolder()

    fun getCacheFolder(): File {
        val cacheDir = File(context.cacheDir, "video_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        return cacheDir
    }
    /**
     * media3 allows only one SimpleCache per folder within a process, so more than one VideoCache
     * over the same folder would fail.
     */
    private val cache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(90L * 1024 * 1024), StandaloneDatabaseProvider(context))
    private val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
        setAllowCrossProtocolRedirects(true)
    }

    private val defaultDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

    val cacheBuilder = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** The factory that the player reads cached videos through. */
    val cacheDataSourceFactory: CacheDataSource.Factory get() = cacheBuilder

    val dataSourceFactory = cacheBuilder.createDataSource()

}
