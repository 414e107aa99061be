package app.compose.wrappers

import app.map.ui.EvleRenShapeDisplayController
import app.maps.model.UserShapeModel
import com.mapbox.maps.MapView

/**
 * A click action of several screens under one class: [kind] picks the screen's action, the three
 * captured values are what that action works on.
 * - 19: the map's shape info sheet, edit button (controller, shape, map view): the info sheet
 *   closes and the shape's edit form opens for that shape.
 * - 21: the calendar's month picker, month cell (setMonth, month, setShowMonths): the month is
 *   chosen and the month grid closes.
 */
class ActionDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> {
                val controller = first as EvleRenShapeDisplayController
                val shape = second as UserShapeModel
                val mapView = third as MapView?
                controller.hide()
                mapView?.let { controller.evleRenShapeFormEditHelper.showBottomSheet(it, shapeInfo = shape, isExisting = true) }
            }
            21 -> {
                (first as (Any?) -> Unit).invoke(second)
                (third as (Boolean) -> Unit).invoke(false)
            }
        }
    }
}
