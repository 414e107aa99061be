package app.map.advanced

import kotlinx.coroutines.CoroutineScope

import evleren.MapMode
import com.mapbox.geojson.Point

class AddLineLambda(
    val owner: EvleRenLineActionHelper,
    val lineName: String,
    val points: ArrayList<Point>
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // The mode returns to Default only after the add and its result handling have finished.
        owner.handleResult(owner.userLineRepository.addNewLine(lineName, points), true)
        owner.viewModel.setMapMode(MapMode.Default)
    }
}
