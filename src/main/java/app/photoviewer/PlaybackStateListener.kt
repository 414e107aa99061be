/*
 * Reacts to player state changes for a viewer page by updating the holder's flags and control
 * visibility. Buffering, ready and idle all pause through the holder when connectivity reports
 * disconnected. Otherwise they hide the controls, except that ready with both the playing and
 * loading flags set swaps the preview for the pause icon. Ended cancels the progress job, releases
 * the player, and restores the play icon and bottom menu.
 */
package app.photoviewer

import androidx.media3.common.Player

class PlaybackStateListener(
    val holder: PhotoViewerViewPagerViewHolder,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Media3 state values here are 1 idle, 2 buffering, 3 ready and 4 ended, matching the log
        // messages.
        if (playbackState == 2) {
            holder.logger.debug("PhotoViewerViewPagerViewHolder ExoPlayer.STATE_BUFFERING")
            if (holder.connectivityState.isDisconnected()) {
                holder.pauseAction()
            } else {
                holder.hideVideoControls()
            }
        }
        if (playbackState != 1) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    holder.logger.debug("PhotoViewerViewPagerViewHolder ExoPlayer.STATE_ENDED")
                    // The job is cancelled only while active; a null job is skipped by the safe
                    // calls.
                    if (holder.videoProgressJob?.isActive == true) {
                        holder.videoProgressJob?.cancel(null)
                    }
                    holder.releaseVideoPlayer()
                    // Visibility 0 shows a view, and 4 hides it while keeping its layout space.
                    holder.playIcon.visibility = 0
                    holder.pauseIcon.visibility = 4
                    holder.muteButton.visibility = 4
                    holder.bottomMenuVisibilityHelper.show()
                }
            } else {
                holder.logger.debug("PhotoViewerViewPagerViewHolder ExoPlayer.STATE_READY")
                holder.isVideoPlaying = true
                if (holder.connectivityState.isDisconnected()) {
                    holder.pauseAction()
                } else {
                    if (holder.isVideoPlaying && holder.isVideoLoading) {
                        holder.previewImage.visibility = 4
                        holder.pauseIcon.visibility = 0
                        holder.playIcon.visibility = 4
                        holder.videoLoadingIndicator.visibility = 4
                    } else {
                        holder.hideVideoControls()
                    }
                }
                // The zoom surface becomes visible on every ready state, including when playback
                // was just paused above.
                holder.zoomSurfaceView.visibility = 0
            }
        } else {
            holder.logger.debug("PhotoViewerViewPagerViewHolder ExoPlayer.STATE_IDLE")
            holder.isVideoPlaying = false
            holder.isVideoLoading = false
            if (holder.connectivityState.isDisconnected()) {
                holder.pauseAction()
            } else if (!holder.isVideoPlaying || !holder.isVideoLoading) {
                holder.hideVideoControls()
            }
        }
    }
}
