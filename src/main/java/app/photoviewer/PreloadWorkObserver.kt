/*
 * Watches a preload work request. When it succeeds with the video saved to cache, it tells the
 * pager tracker that loading is done and drives the player listener as though playback were ready.
 * Failures are only logged.
 */
package app.photoviewer

import androidx.lifecycle.Observer
import androidx.media3.common.Player
import androidx.work.WorkInfo
import app.model.PhotoId

class PreloadWorkObserver(
    private val holder: PhotoViewerViewPagerViewHolder,
    private val callback: PhotoId
) : Observer<WorkInfo?> {
    override fun onChanged(t: WorkInfo?) {
        t?.state?.let {
            when (it) {
                WorkInfo.State.SUCCEEDED -> {
                    val data = t.outputData
                    // Only a Boolean true under this key counts; a missing key or false changes
                    // nothing.
                    if (data.keyValueMap["key.saved.video.cache"] == true) {
                        holder.pagerPositionTracker?.onPhotoLoading(false, callback, holder.photoViewerSettings)
                        holder.isVideoLoading = true
                        // Notify the listener as if the player had become ready
                        holder.playerListener.onPlaybackStateChanged(Player.STATE_READY)
                    }
                }
                WorkInfo.State.FAILED -> {
                    holder.debugLogger.log("PhotoViewerViewPagerViewHolder PreloadWorkListener FAILED")
                }
                else -> Unit
            }
        }
    }
}
