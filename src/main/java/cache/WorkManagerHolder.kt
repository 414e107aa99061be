package cache

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import dalritor.applink.video.VideoPreloadWorker
import androidx.lifecycle.map

/**
 * Schedules the download of a video into the video cache, one work item a video, and hands on the
 * state of the last one scheduled.
 */
class WorkManagerHolder(val workManagerService: Context) {
    /**
     * Null until assigned; readers must handle the unset case.
     */
    var workManager: WorkManager? = null

    private var lastFileName: String? = null

    /** [fileName] is the cache key the player reads the video under. */
    fun schedulePreLoadVideo(fileName: String, videoUrl: String) {
        val request = OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java)
            .setInputData(workDataOf("VIDEO_URL_KEY" to videoUrl, "FILE_NAME_KEY" to fileName))
            .build()
        val manager = workManager ?: WorkManager.getInstance(workManagerService).also { workManager = it }
        // A video already being loaded isn't loaded twice.
        manager.enqueueUniqueWork(fileName, ExistingWorkPolicy.KEEP, request)
        lastFileName = fileName
    }

    fun getPreLoadWorkInfo(): LiveData<WorkInfo?>? {
        // Followed by its unique name: when KEEP discarded the new request, the work kept is reported.
        val name = lastFileName ?: return null
        return workManager?.getWorkInfosForUniqueWorkLiveData(name)?.map { it.lastOrNull() }
    }
}
