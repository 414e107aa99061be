/*
 * Runs as a WorkManager job that takes a URL and a file name from its input data. It first writes
 * the video into the media3 cache under the file name as key, then separately downloads the whole
 * file beside the cache folder. A missing URL or any exception that escapes gives failure;
 * otherwise the output carries savedVideoCache and the URL.
 */
package dalritor.applink.video

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import cache.DownloadProgressListener
import cache.VideoCache
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class VideoPreloadWorker(
  context: Context,
  val exoPlayerCacheDataSource: VideoCache,
  workerParams: WorkerParameters,

  ) : Worker(
  context,
  workerParams
) {

  /**
   * Reset at the start of each run and reported in the output; nothing in this class sets it to
   * true.
   */
  var savedVideoCache = false

  override fun doWork(): Result {
    try {
      savedVideoCache = false

      val videoUrl = inputData.getString("VIDEO_URL_KEY")
      val cachedFileName = inputData.getString("FILE_NAME_KEY")

      if (videoUrl.isNullOrEmpty()) return Result.failure()
      // A missing file name throws here and ends as failure. preloadVideo swallows its own errors,
      // so a cache failure still lets the download run.
      preloadVideo(cachedFileName!!, videoUrl)
      downloadFile(cachedFileName, videoUrl)

      val outputData = Data.Builder().apply {
        putAll(mapOf("key.saved.video.cache" to savedVideoCache, "key.video.cache.url" to videoUrl))
      }.build()
      return Result.success(outputData)
    } catch (e: Exception) {
      return Result.failure()
    }
  }

  fun downloadFile(fileName: String, url: String) {
    val destinationDir = exoPlayerCacheDataSource.getCacheFolder().parent
    val file = File(destinationDir, fileName)
    // An existing file is kept as is. A failed copy deletes the partial file and rethrows, so
    // doWork reports failure.
    if (!file.exists()) {

      URL(url).openStream().use { input ->
        try {
          FileOutputStream(file).use { output ->
            input.copyTo(output)
          }
        } catch (e: Throwable) {
          Log.d("TAG", "VideoPreloadWorker cacheForSharing onFailure ${e.message}}")
          e.printStackTrace()
          file.delete()
          throw e
        }
      }
    }
  }

  fun preloadVideo(fileName: String, url: String) {
    val uri = Uri.parse(url)
    val builder = DataSpec.Builder()
    val dataSource = exoPlayerCacheDataSource.dataSourceFactory

    // Keying by file name means a later read with the same key hits this cache entry, whatever the
    // URL is.
    val dataSpec = builder.setUri(uri)
        .setKey(fileName)
        .build()

    val progressListener = DownloadProgressListener(this)

    try {
      val cacheDataSource = CacheWriter(
          dataSource,
          dataSpec,
          /* temporaryBuffer= */ null,
          /* progressListener= */ progressListener
      )
      // Blocks until the whole resource is cached or an error occurs; the null temporary buffer
      // lets CacheWriter allocate its own.
      cacheDataSource.cache()

    } catch (t: Throwable) {
      t.printStackTrace()
    }
  }

}
