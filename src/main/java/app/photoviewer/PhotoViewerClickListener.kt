/*
 * Handles clicks on a photo viewer page, choosing what to do by the action code set at
 * construction: open the current item's camera, start or pause video, toggle mute, or reset the
 * controls and replay. Everything it touches lives in the shared holder. Two of the actions also
 * launch a main-thread coroutine that keeps collecting the activity's configFlow.
 */
package app.photoviewer

import android.view.View
import androidx.lifecycle.lifecycleScope
import connectivity.ConnectivityStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog.Builder

class PhotoViewerClickListener(
    private val holder: PhotoViewerViewPagerViewHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val helper = holder.photoViewerLocationHelper
                val item = holder.currentItem!!
                val camera = helper.cameraRepository.currentState().cameras.firstOrNull { it.id == item.cameraId }
                val context = helper.context
                // When the repository's current state has no camera with the item's cameraId, a
                // dialog is shown instead. Its one button has no listener, so it only dismisses.
                if (camera == null) {
                    val builder = Builder(context, 2132017169)
                    val strings = helper.stringProvider
                    builder.setPositiveButton(strings.getString(2131952783), null)
                    builder.setTitle(strings.getString(2131952785))
                    builder.setMessage(strings.getString(2131952784))
                    builder.create()
                    builder.show()
                } else {
                    helper.openCamera(context, camera)
                }
            }
            1 -> {
                val videoCache = holder.videoCache
                val fileName = holder.videoFileName
                val file = videoCache.getCacheFolder()
                // A file named videoFileName in the cache folder's parent directory counts as
                // already downloaded, so playback starts without any network check.
                if (File(file.parent, fileName).exists()) {
                    holder.playAction()
                } else {
                    val status = holder.connectivityState.connectivityState.value.currentState
                    // An uncached video plays only when the network is online, the server is
                    // reachable and isVideoAvailable is set. For example, SERVER_NOT_REACHABLE
                    // shows the offline state even when the video is available.
                    if (status != ConnectivityStatus.NETWORK_OFFLINE &&
                        status != ConnectivityStatus.SERVER_NOT_REACHABLE &&
                        holder.isVideoAvailable
                    ) {
                        holder.playAction()
                    } else {
                        holder.showOfflineState()
                    }
                }
                holder.activity.lifecycleScope.launch(Dispatchers.Main) {
                    holder.playbackLambda()
                }
            }
            2 -> holder.pauseAction()
            3 -> {
                val volume = holder.player?.volume
                // A null player gives a null volume, so isMuted is false and only the icon
                // changes. For example, a volume of 0.0 becomes 1.0, and 0.5 becomes 0.0.
                val isMuted = volume == 0.0f
                holder.player?.volume = if (isMuted) 1.0f else 0.0f
                holder.volumeIcon.setImageResource(if (isMuted) 2131231280 else 2131231279)
            }
            else -> {
                holder.muteButton.visibility = View.INVISIBLE
                holder.playIcon.visibility = View.VISIBLE
                holder.startPlayback(true)
                holder.activity.lifecycleScope.launch(Dispatchers.Main) {
                    holder.settingsLambda()
                }
            }
        }
    }
}
