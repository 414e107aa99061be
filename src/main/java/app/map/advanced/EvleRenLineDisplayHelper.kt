/*
 * Runs the line form bottom sheet and draws parcel lines on the map. showBottomSheet fills the
 * form with default texts before the base class takes over. onMarkerCleared attaches the sheet
 * layout and a watcher to the label field. redrawLines clears the three line annotation managers
 * and calls drawAllLines with the current UI state. drawAllLines draws each line that has two or
 * more points and passes the selected one to drawDistanceLabels. Drawing only adds annotations, so
 * clearing the managers first keeps old lines from piling up.
 */
package app.map.advanced

import android.view.View
import app.base.BaseActivity
import app.locale.StringProvider
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.profile.generalinfo.PhoneNumberTextWatcher
import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.LineStyleConfig
import app.ui6.lineAnnotationManager
import app.ui6.lineDistanceLabelManager
import app.ui6.lineEndpointCircleManager
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.turf.TurfMeasurement
import common.LogUtils
import java.util.Locale
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenLineDisplayHelper(
    val activity: BaseActivity,
    fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {


    fun isLabelBlank(): Boolean {
        // The blank check on the label text is evaluated but does not affect the result.
        fragment.binding?.mapsLineformInclude?.mapsLineformCustomLabelEt?.text?.isBlank()
        return false
    }

    companion object {
        /**
         * Puts s into the custom label field, then enables Save whatever s holds, even if it is
         * blank. Any text watcher on the field, such as the one added in onMarkerCleared, sees the
         * new text before Save is enabled.
         */
        @JvmStatic
        fun setLabelAndEnableSave(
            evleRenLineDisplayHelper: EvleRenLineDisplayHelper, s: String
        ) {
            evleRenLineDisplayHelper.fragment.binding.mapsLineformInclude.mapsLineformCustomLabelEt.setText(
                s
            )
            evleRenLineDisplayHelper.fragment.binding?.mapsLineformInclude?.mapsLineformSave?.isEnabled =
                true
        }
    }

    /**
     * Attaches the form layout as the bottom sheet, sets the label hint and adds a
     * PhoneNumberTextWatcher bound to this helper. addTextChangedListener keeps earlier listeners,
     * so each call adds one more watcher to the same field.
     */
    override fun onMarkerCleared() {
        logger.debug("EvleRenLineDisplayHelper onViewCreated")
        val include = fragment.binding.mapsLineformInclude
        val layout = include.mapsLineformLayout
        attachBottomSheet(layout)
        include.mapsLineformCustomLabelEt?.hint = stringProvider.getString(R.string.line_label_hint)
        fragment.binding?.mapsLineformInclude?.mapsLineformCustomLabelEt?.addTextChangedListener(
            PhoneNumberTextWatcher(this, 2)
        )
    }

    /**
     * Prepares the form for a new line. The label gets the default text, which also enables Save,
     * Delete is hidden and Cancel is shown. All arguments then pass unchanged to the base class,
     * which finds the form already filled.
     */
    override fun showBottomSheet(
        mapView: MapView,
        pointAnnotationManager: PointAnnotationManager?,
        markerSource: LineStyleConfig?,
        mapLocation: LatLngSource?,
        mapsUserShapeHelper: LineRendererConfig?,
        shouldRedrawGeofence: Boolean,
        isCreatingNewShape: Boolean,
        isCreatingNewShapeHome: List<Any>?,
        originalShapeFor: UserShapeModel?,
        currentLine: List<Any>?,
        parcelLine: ParcelLineModel?,
        mapIconSize: Double?
    ) {
        val include = fragment.binding.mapsLineformInclude
        setLabelAndEnableSave(
            this,
            stringProvider.getString(R.string.line_default_label)
        )
        include.mapsLineformTitle.text = stringProvider.getString(R.string.line_title)
        include.mapsLineformSave.text = stringProvider.getString(R.string.global_save)
        include.mapsLineformDelete.visibility = View.GONE
        include.mapsLineformCancel.visibility = View.VISIBLE
        super.showBottomSheet(
            mapView,
            pointAnnotationManager,
            markerSource,
            mapLocation,
            mapsUserShapeHelper,
            shouldRedrawGeofence,
            isCreatingNewShape,
            isCreatingNewShapeHome,
            originalShapeFor,
            currentLine,
            parcelLine,
            mapIconSize
        )
    }

    /**
     * Adds one label per segment of the given lng/lat points, at the segment's midpoint. n points
     * give n-1 labels, and fewer than two give none because the range is empty. Nothing is removed
     * here, so the caller clears the manager first, as redrawLines does.
     */
    fun drawDistanceLabels(
        screenPoints: ArrayList<Point>, useMetric: Boolean, lineDistanceLabelManager: PointAnnotationManager,
    ) {
        val context = fragment.requireContext()
        val textColor = context.getColor(R.color.blue_faded4)
        // The font list is set on the manager, so it applies to all of its labels, not only the
        // ones created here.
        lineDistanceLabelManager.textFont = listOf<String>("Open Sans Bold", "Arial Unicode MS Bold")

        for (i in 0 until screenPoints.size - 1) {
            val p1 = screenPoints[i]
            val p2 = screenPoints[i + 1]
            // The label sits at the plain average of the two longitudes and the two latitudes, not
            // at the geodesic midpoint.
            val labelPoint = Point.fromLngLat(
                (p1.longitude() + p2.longitude()) / 2.0,
                (p1.latitude() + p2.latitude()) / 2.0
            )
            // Turf returns the great-circle distance in meters, which the branches below convert
            // for display.
            val meters = TurfMeasurement.distance(p1, p2, "meters")

            // Below 1000 m the value is truncated to whole meters, so 999.7 m shows as 999 m. From
            // 1000 m it shows km to two places, so 1500 m shows as 1.50 km. The default locale
            // picks the decimal separator.
            val labelText = if (useMetric) {
                if (meters == 0.0 || meters < 1000.0) {
                    String.format(Locale.getDefault(), "%d m", meters.toInt())
                } else {
                    String.format(Locale.getDefault(), "%.2f km", meters / 1000)
                }
            } else {
                // 50 m is 164.04 ft, under 300, so it shows as 164 ft. 200 m is 218.72 yd, so 218
                // yd. 1000 m is 1093.6 yd, over 1000, so 0.62 mi. Yards start at 100 yd, because
                // anything under 300 ft stays in feet.
                val feet = meters * 3.28084
                val yards = feet / 3
                if (feet == 0.0 || feet < 300) {
                    String.format(Locale.getDefault(), "%d ft", feet.toInt())
                } else if (yards <= 1000) {
                    String.format(Locale.getDefault(), "%d yd", yards.toInt())
                } else {
                    String.format(Locale.getDefault(), "%.2f mi", feet / 5280)
                }
            }

            val labelOpts = PointAnnotationOptions()
                .withPoint(labelPoint)
                .withTextField(labelText)
                .withTextSize(14.0)
                .withTextColor(textColor)
                .withTextHaloColor(context.getColor(R.color.white_faded2))
                .withTextHaloWidth(0.8)
            lineDistanceLabelManager.create(labelOpts)
        }
    }

    /**
     * Draws each line with end-point circles, a wide white polyline and the main polyline. Only
     * the line whose id equals selectedLineId is emphasised.
     */
    fun drawAllLines(
        listOfLines: List<ParcelLineModel>,
        selectedLineId: String?,
        polylineAnnotationManager: PolylineAnnotationManager,
        circleAnnotationManager: CircleAnnotationManager,
        lineDistanceLabelManager: PointAnnotationManager,
        useMetric: Boolean
    ) {
        // Any exception stops the loop and is only logged, and annotations already made for
        // earlier lines stay on the map.
        try {
        val context = fragment.requireContext()
        val lineSubColor: Int
            // The colours are read once per call and shared by every line.
            val lineColor = context.getColor(R.color.parcel_line_blue)
            val lineEndPointSubColor = context.getColor(R.color.blue_faded)
            lineSubColor = context.getColor(R.color.white)

        listOfLines.forEach { lineModel ->
            val lineName = lineModel.lineName
            val lineId = lineModel.lineId
                logger.debug("drawAllLines $lineName")
            val pathPoints = lineModel.coordinates.map { coord ->
                Point.fromLngLat(
                    coord.longitude, coord.latitude
                )
            }.toCollection(ArrayList())
            // A line is selected when its id equals selectedLineId. It is drawn 6 wide instead of
            // 4 and is the only one that gets distance labels.
            val isSelected = (lineId == selectedLineId)
            
            // Ensure we have enough points for a line
            if (pathPoints.size >= 2) {
                // Both end circles use the faded blue that also borders the line. A line with
                // fewer than two points gets no circles either.
                val startCircle = CircleAnnotationOptions()
                    .withPoint(pathPoints.first())
                    .withCircleRadius(2.0)
                    .withCircleColor(lineEndPointSubColor)

                val endCircle = CircleAnnotationOptions()
                    .withPoint(pathPoints.last())
                    .withCircleRadius(2.0)
                    .withCircleColor(lineEndPointSubColor)

                circleAnnotationManager.create(startCircle)
                circleAnnotationManager.create(endCircle)

                val lineOptions = PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(lineColor)
                    .withLineBorderColor(lineEndPointSubColor)
                    .withLineBorderWidth(1.0)
                    .withLineWidth(if (isSelected) 6.0 else 4.0)
                    .withLineJoin(LineJoin.ROUND)

                // This second polyline is 12 wide, white, and covers the same points. It is
                // created first, as later annotations of a manager are drawn over earlier ones, so
                // it lies under the coloured line, which is the only annotation here tagged with
                // the line's id and name.
                val subOpts = PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(lineSubColor)
                    .withLineWidth(12.0)
                    .withLineJoin(LineJoin.ROUND)
                polylineAnnotationManager.create(subOpts)
                polylineAnnotationManager.create(
                    lineOptions.withData(
                        JsonObject().apply {
                            addProperty("lineId", lineId)
                            addProperty("lineName", lineModel.lineName)
                        }
                    )
                )
                // If several lines share the selected id, each of them gets its own labels.
                if (isSelected) {
                    drawDistanceLabels(
                        pathPoints, useMetric, lineDistanceLabelManager
                    )
                }
            }
        }
        }
        catch (e: Exception) {
            LogUtils.logException("EvleRenLineDisplayHelper drawAllLines ", e, logger)
        }
    }

    /**
     * Draws the lines of the current map state again on the map's line managers, as the map
     * composable does: the managers are cleared even when the list is empty, so deleted lines go.
     */
    fun redrawLines() {
        // The state is read once, so the lines, the selection and the unit setting all come from
        // the same snapshot.
        val state = fragment.evleRenViewModel.uiState.value
        // drawAllLines and drawDistanceLabels only add annotations, so without these clears each
        // redraw would stack another copy.
        lineEndpointCircleManager.deleteAll()
        lineAnnotationManager.deleteAll()
        lineDistanceLabelManager.deleteAll()
        if (state.listOfLines.isNotEmpty()) {
            drawAllLines(
                listOfLines = state.listOfLines,
                selectedLineId = state.selectedLine,
                polylineAnnotationManager = lineAnnotationManager,
                circleAnnotationManager = lineEndpointCircleManager,
                lineDistanceLabelManager = lineDistanceLabelManager,
                useMetric = state.useMetric,
            )
        }
    }
}
