/*
 * Lets WorkManager construct VideoPreloadWorker with a VideoCache taken from the dependency
 * component. For any other class name it returns null, and WorkManager then falls back to its
 * default factory.
 */
package cache

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dalritor.applink.video.VideoPreloadWorker

class VideoPreloadWorkerFactory(val videoPreloadWorkerFactory: WorkerDependencies) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Matched against the fully qualified class name that WorkManager passes in.
        return when (workerClassName) {
            VideoPreloadWorker::class.java.name -> {
                val videoCache = videoPreloadWorkerFactory.component.videoCacheProvider.get() as VideoCache
                VideoPreloadWorker(appContext, videoCache, workerParameters)
            }
            else -> null
        }
    }

}
