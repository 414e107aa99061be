package app.photoviewer

import android.view.View

/**
 * What a photo page asks of itself from its views' callbacks: [kind] 2 shows the player's controls,
 * 3 stops the pager from swiping while the video is pinched, 4 lets it swipe again, 5 and 6 take
 * the replay and HD preview buttons away (they only show once a preview has stopped flipping).
 */
class HolderCallback(private val holder: PhotoViewerViewPagerViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> holder.playerView.showController()
            3 -> pager().touchEnabled = false
            4 -> pager().touchEnabled = true
            5 -> holder.repeatButton.visibility = View.GONE
            6 -> holder.hdPreviewButton.visibility = View.GONE
        }
    }

    private fun pager() = (holder.photoViewerController.get() as PhotoViewerController).viewPager
}

/** The page listener's name for the same callbacks. */
typealias ZoomCallback = HolderCallback
