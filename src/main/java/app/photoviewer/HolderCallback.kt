package app.photoviewer

/**
 * What the zoomable video surface asks of its page: [kind] 2 shows the player's controls, 3 stops
 * the pager from swiping while the video is pinched, 4 lets it swipe again.
 */
class HolderCallback(private val holder: PhotoViewerViewPagerViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> holder.playerView.showController()
            3 -> pager().touchEnabled = false
            4 -> pager().touchEnabled = true
        }
    }

    private fun pager() = (holder.photoViewerController.get() as PhotoViewerController).viewPager
}
