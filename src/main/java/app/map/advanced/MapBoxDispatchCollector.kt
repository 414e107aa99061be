package app.map.advanced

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
