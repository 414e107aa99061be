/*
 * Connects the zoomable texture view to the holder's player. When the texture appears, it wraps it
 * in a Surface, hands that to the player and installs the zoom view's playback and pager-scroll
 * callbacks. On destruction, it detaches the player and releases the Surface. At most one Surface
 * is held, and the previous one is released before it is replaced.
 */
package app.photoviewer

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class ZoomSurfaceTextureListener(
    val holder: PhotoViewerViewPagerViewHolder,
) : TextureView.SurfaceTextureListener {
    private var currentSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        holder.logger.debug("PhotoViewerViewPagerViewHolder zoomSurfaceViewListener onSurfaceTextureAvailable")
        if (surface != null) {
            holder.logger.debug("PhotoViewerViewPagerViewHolder prepareZoomSurfaceView")
            val videoSurface = Surface(surface)
            currentSurface?.release()
            currentSurface = videoSurface
            // The player may be null; the Surface is kept regardless, so the destroy callback can
            // still release it.
            holder.player?.setVideoSurface(videoSurface)
            val zoomSurfaceView = holder.zoomSurfaceView
            zoomSurfaceView.showPlaybackController = HolderCallback(holder, 2)
            zoomSurfaceView.disablePagerScrollFunction = HolderCallback(holder, 3)
            zoomSurfaceView.enablePagerScrollFunction = HolderCallback(holder, 4)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        holder.logger.debug("PhotoViewerViewPagerViewHolder zoomSurfaceViewListener onSurfaceTextureDestroyed")
        if (currentSurface != null) {
            holder.player?.setVideoSurface(null)
            currentSurface?.release()
            currentSurface = null
        }
        // Returning true tells TextureView that the SurfaceTexture may be released and no further
        // rendering into it is expected.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        holder.logger.debug("PhotoViewerViewPagerViewHolder zoomSurfaceViewListener onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
