package app.map.advanced

import app.camera.banner.LoadingOverlayHelper

class MapBoxDispatchCollector(
    private val viewHelper: EvleRenViewHelper
) {
    /**
     * Refreshes only the loading overlay; also used as the shape status flow's start step.
     */
    fun run() {
        viewHelper.loadingOverlayHelper.update()
    }
}

/**
 * Shows the overlay while the shape status is awaited: the view helper hides it again when the
 * first status (like every later one) reaches it.
 */
private fun LoadingOverlayHelper.update() = showLoading()
