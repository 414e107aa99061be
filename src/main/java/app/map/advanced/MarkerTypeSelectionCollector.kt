package app.map.advanced

class MarkerTypeSelectionCollector(private val helper: EvleRenViewHelper) {

    /**
     * For each state emitted by R, onMarkerTypeChanged is called on the helper.
     */
    private suspend fun run() {
        helper.viewModel.R.collect(EvleRenStateCollector(helper, EvleRenViewHelper::onMarkerTypeChanged))
    }
}
