package app.map.ui

import app.locale.StringProvider
import app.logging.Logger2
import app.logging.LogLevel
import app.map.advanced.EvleRenShapeActionHelper
import app.map.advanced.EvleRenShapeFormDisplayHelper
import app.map.advanced.EvleRenShapeFormDisplayHelper2
import app.map.advanced.MapsShapeCustomLabelHelper
import app.settings.ui.LifecycleObservers
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Controller for shape form UI interactions.
 */
class ShapeFormController(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val viewModel: EvleRenViewModel,
    val shapeFormDisplayHelper: EvleRenShapeFormDisplayHelper2,
    val shapeFormEditHelper: EvleRenShapeFormDisplayHelper,
    val shapeActionHelper: EvleRenShapeActionHelper,
    val customLabelHelper: MapsShapeCustomLabelHelper,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Registration happens at construction, so the controller must exist before the fragment
     * reaches the observed create event.
     */
    init {
        // Register onViewCreated with the fragment
        setupListeners()
    }

    private fun setupListeners() {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    /**
     * The helpers are called in a fixed order: label first, then display, then edit.
     */
    private fun onViewCreated() {
        customLabelHelper.onViewCreated()
        shapeFormDisplayHelper.onViewCreated()
        shapeFormEditHelper.onViewCreated()
    }



    /**
     * Resets both the display and edit labels; the custom label text field is not touched.
     */
    fun resetForms() {
        shapeFormDisplayHelper.resetLabel()
        shapeFormEditHelper.resetLabel()
    }

    /** Opens the new shape's form for the polygon just closed on [map]; the view helper fits the camera to it. */
    fun showPolygonForm(map: MapView, polygonPoints: List<Point>) {
        shapeFormDisplayHelper.showBottomSheet(map, null, null, null, null, false, true, polygonPoints, null, null, null, null)
    }

    /** Closes both shape sheets. */
    fun hide() {
        shapeFormDisplayHelper.hide()
        shapeFormEditHelper.hide()
    }
}
