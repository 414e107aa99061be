/*
 * Tracks how far a video download has been written to the cache and forwards HTTP log lines. The
 * same target object serves both roles: it must be a VideoPreloadWorker when used for progress and
 * an ApiClientFactory when used for logging.
 */
package cache

import android.util.Log
import androidx.media3.datasource.cache.CacheWriter
import app.api.provider.ApiClientFactory
import okhttp3.logging.HttpLoggingInterceptor
import dalritor.applink.video.VideoPreloadWorker

class DownloadProgressListener(val target: Any) : CacheWriter.ProgressListener,
    HttpLoggingInterceptor.Logger {
    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long,
    ) {
        // Gives an integer percentage. For example, 52,428,800 of 104,857,600 bytes gives 50, and
        // 100 is reached only once every requested byte is cached.
        val percentDownloaded = (bytesCached * 100) / requestLength
        val downloadPercentage = percentDownloaded.toInt() // Current download percentage
        Log.d(
            "TAG",
            "VideoPreloadWorker doWork downloadPercentage $downloadPercentage %"
        );
        if (downloadPercentage == 100) {
            (target as VideoPreloadWorker).savedVideoCache = true;
        }
    }

    override fun log(message: String) {
        (target as ApiClientFactory).eventTracker.debug(message)

    }

}
