/*
 * Fills and shows the info sheet for a user-drawn shape. showShape stores the shape and wires the
 * edit button, setting its visibility from the current account and the selected group. It writes
 * the name, the creation line, the measurements and the first coordinate into the sheet's binding,
 * then passes the shape to the info display helper's show. The active flag starts true and is set
 * back to true whenever that helper reports the sheet hidden.
 */
package app.map.ui

import android.view.View
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.camera.banner.DateStringHelper
import app.compose.wrappers.ActionDispatcher
import app.core.DispatchLambda
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.advanced.EvleRenShapeFormDisplayHelper
import app.map.advanced.EvleRenShapeInfoDisplayHelper
import app.map.advanced.MapsShapeCustomLabelHelper
import app.map.advanced.ShapeLayerHelper
import app.maps.model.UserShapeModel
import app.settings.ui.LifecycleObservers
import app.settings.ui.setClickListener
import app.ui.formatArea
import app.ui.formatDistance
import app.ui.pathLength
import app.ui.polygonArea
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenShapeDisplayController(
    internal val fragment: EvleRenFragment,
    internal val stringProvider: StringProvider,
    internal val accountRepository: AccountRepository,
    internal val evleRenViewModel: EvleRenViewModel,
    val mapsMarkerInfoDisplayHelper: EvleRenShapeInfoDisplayHelper,
    internal val evleRenShapeFormEditHelper: EvleRenShapeFormDisplayHelper,
    private val customShapeCustomLabelHelper: MapsShapeCustomLabelHelper,
    private val preferenceService: PreferenceService,
    private val dateStringHelper: DateStringHelper,
    internal val evleRenShapeDrawingMeasureHelper: ShapeLayerHelper
) {
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    private var shapeModel: UserShapeModel? = null
    var active: Boolean = true

    init {
        LifecycleObservers.addOnCreateObserver(this::onViewCreated, fragment)
        logger.debug("""EvleRenShapeDisplayController handleBottomSheetHiddenState""")
        mapsMarkerInfoDisplayHelper.onHidden = { active = true }
    }

    private fun onViewCreated() {
    }

    fun showShape(mapView: MapView?, shapeModel: UserShapeModel) {

        preferenceService.resetMapBottomSheet()
        this.shapeModel = shapeModel
        fragment.binding.mapsShapeinfoInclude?.mapsMarkerdisplayEdit?.setClickListener(
            ActionDispatcher(this, shapeModel, mapView, 19))
        fragment.binding.mapsShapeinfoInclude.mapsMarkerdisplayEditBottomgroup.visibility = View.VISIBLE
        val selectedGroup = evleRenViewModel.state.value.selectedGroup
        val currentUserId = accountRepository.currentAccountModel2().userId
        // With no selected group, the edit button keeps whatever visibility it already had. With a
        // group, it shows only for the group owner or the shape's own user. For example, current
        // user "a", owner "b" and shape user "a" give VISIBLE, while shape user "c" gives GONE.
        if (null != selectedGroup) {
            fragment.binding.mapsShapeinfoInclude.mapsMarkerdisplayEdit.visibility =
                    if (currentUserId != selectedGroup.ownerId && shapeModel.user != currentUserId)  View.GONE else View.VISIBLE
        }
        // createdAt is parsed once for the date and again for the time. The two parts are joined
        // by a space and lowercased with Locale.ROOT, so the casing does not depend on the device
        // locale.
        val timestamp = "${dateStringHelper.formatDate(dateStringHelper.parseDate(shapeModel.createdAt))} ${
            dateStringHelper.formatTime(null, dateStringHelper.parseDate(shapeModel.createdAt))}".lowercase(Locale.ROOT)
        with(fragment.binding.mapsShapeinfoInclude) {
            this?.mapsMarkerCustomlayoutLabel?.text = shapeModel.shapeName
            this?.mapsShapeCoordinateTitle?.text = stringProvider.getString2(R.string.maps_shapeedit_coordinate_title)
            val createdBy = shapeModel.createdBy
            if (createdBy != null) {
                this?.mapsShapeCreatedDate?.text = "${stringProvider.getString2(R.string.maps_marker_label_created_by)} ${createdBy}: $timestamp"
            } else {
                this?.mapsShapeCreatedDate?.text = "${stringProvider.getString2(R.string.maps_marker_label_created)}: $timestamp"
            }
        }
        showMeasurements(shapeModel)

        mapsMarkerInfoDisplayHelper.show(mapView, shapePath = shapeModel)
        fragment.binding.mapsShapeinfoInclude?.apply {
            val fromPointsToMergedCoordinates = shapeModel.coordinates
            // coordinates must hold at least one entry, because first() throws
            // NoSuchElementException on an empty list; only this first point is printed.
            val first = fromPointsToMergedCoordinates.first()
            // BigDecimal(Double) keeps the exact binary value, and setScale(6, HALF_EVEN) rounds
            // it to six decimals with trailing zeros, so 51.5074 prints as 51.507400.
            mapsMarkerdisplayGpsCoordinates.text = "${BigDecimal(first.latitude).setScale(6, RoundingMode.HALF_EVEN)}, ${BigDecimal(first.longitude).setScale(6, RoundingMode.HALF_EVEN)}"

            mapsMarkerdisplayCopy.setClickListener(
                DispatchLambda(26, this@EvleRenShapeDisplayController, shapeModel))
        }
    }

    /** Closes the shape info sheet. */
    fun hide() = mapsMarkerInfoDisplayHelper.hide()

    fun showMeasurements(shapeModel: UserShapeModel) {
        // Point.fromLngLat takes longitude before latitude, the reverse of the order in which the
        // sheet prints the first coordinate.
        val points = shapeModel.coordinates.map { coords -> Point.fromLngLat(coords.longitude, coords.latitude) }
        val useMetric = evleRenViewModel.state.value.useMetric
        // The perimeter is measured with closed = true on the same point list that polygonArea
        // receives, and useMetric picks the unit system for both formatted strings.
        val perimeterStr = formatDistance(pathLength(points, closed = true), useMetric)
        val areaStr = formatArea(polygonArea(points), useMetric)
        val dialogRoot = fragment.binding.mapsShapeinfoInclude
        dialogRoot.mapsShapedisplayPerimeterValue.text = perimeterStr
        dialogRoot.mapsShapedisplayPerimeterRow.visibility = View.VISIBLE
        dialogRoot.mapsShapedisplayAreaValue.text = areaStr
        dialogRoot.mapsShapedisplayAreaRow.visibility = View.VISIBLE
    }


}
