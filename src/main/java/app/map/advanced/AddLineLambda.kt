/*
 * Saves a new line with the given name and points through the owner's repository, then puts the
 * map back in its default mode.
 */
package app.map.advanced

import evleren.MapMode
import com.mapbox.geojson.Point

class AddLineLambda(
    val owner: EvleRenLineActionHelper,
    val lineName: String,
    val points: ArrayList<Point>
) {

    suspend operator fun invoke() {
        owner.handleResult(owner.userLineRepository.addNewLine(lineName, points), true)
        owner.viewModel.setMapMode(MapMode.Default)
    }
}
