/*
 * Fills and opens the bottom sheet that shows one line's details. displayLine first wires the edit
 * button and formats the creation date. It then sets the name and labels, shows the sheet, and
 * finally sums the segment lengths with Turf and writes the formatted total. The init block
 * installs an onHidden callback on the info helper: when that sheet hides outside drawing mode,
 * the form opens for the view model's selected line.
 */
package app.map.ui

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.advanced.EvleRenLineFormDisplayHelper
import app.map.advanced.EvleRenLineInfoDisplayHelper
import app.map.advanced.LineFormEditHelper
import app.maps.model.ParcelLineModel
import app.settings.ui.LifecycleObservers
import app.settings.ui.setClickListener
import app.ui.formatDistance
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.turf.TurfMeasurement
import javax.inject.Inject
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenLineDisplayController @Inject constructor(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    private val accountRepository: AccountRepository,
    private val evleRenViewModel: EvleRenViewModel,
    val mapsLineInfoDisplayHelper: EvleRenLineInfoDisplayHelper,
    private val evleRenLineFormEditHelper: EvleRenLineFormDisplayHelper,
    private val customLineCustomLabelHelper: LineFormEditHelper,
    private val preferenceService: PreferenceService,
    private val dateStringHelper: DateStringHelper
) {

    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Gates the onHidden callback; nothing in this class sets it to false, so the check passes
     * whenever the callback runs.
     */
    private var active: Boolean = true

    init {
        LifecycleObservers(this::onViewCreated, fragment)
        logger.debug("EvleRenLineDisplayController handleBottomSheetHiddenState")
        mapsLineInfoDisplayHelper.onHidden = {
            if (!active) {
                logger.debug("handleBottomSheetHiddenState Not active")
            } else {
                logger.debug("handleBottomSheetHiddenState")
                // In drawing mode, or with no selected line, hiding the sheet opens nothing.
                if (!evleRenViewModel.isDrawingMode()) {
                    val lineModel = evleRenViewModel.selectedLineModel
                    if (lineModel != null) {
                        // false is passed to displayForm together with the view model's selected
                        // line.
                        evleRenLineFormEditHelper.displayForm(false, lineModel)
                    }
                }
            }
        }
    }

    private fun onViewCreated() {
    }

    fun displayLine(
        mapView: MapView?,
        lineModel: ParcelLineModel
    ) {
        // The map bottom sheet preference is reset before the new sheet is filled and shown.
        preferenceService.resetMapBottomSheet()

        // The listener captures this call's mapView and lineModel, so the edit button acts on the
        // line now displayed.
        fragment.binding?.mapsLineinfoInclude?.mapsLinedisplayEdit?.setClickListener {
            evleRenLineFormEditHelper.editLine(mapView, lineModel)
        }

        // Stays empty when createdAt is blank or parsing fails, leaving the label as the
        // created-at text, a colon and nothing after it.
        var line_created_at = ""

        if (lineModel.createdAt.isNotBlank()) {
            // Any exception from parsing or formatting is swallowed, and the assignment only
            // happens once the whole date and time string is built.
            try {
                val date = dateStringHelper.parseDate(lineModel.createdAt)
                line_created_at =
                    dateStringHelper.formatDate(date) + " " + dateStringHelper.formatTime(
                        date = date
                    )
                // Lowercasing turns, for example, a time suffix such as "PM" into "pm".
                line_created_at = line_created_at.lowercase()
            } catch (e: Exception) {
            }
        }

        val view = fragment.binding.mapsLineinfoInclude

        // If the info layout is null, the name, title and date texts are skipped.
        view?.let { root ->
            root.mapsMarkerCustomlayoutLabel.setText(lineModel.lineName)
            root.mapsLineLengthTitle.setText(stringProvider.getString(R.string.length))
            root.mapsLineCreatedDate.setText(stringProvider.getString(R.string.txtcreatedat) + ": " + line_created_at)
        }

        mapsLineInfoDisplayHelper.showBottomSheet(
            mapView = mapView,
            lineModel = lineModel,
        )

        val currentAccountModel = accountRepository.currentAccountModel2()

        // The account's unit setting picks between metric and non-metric output in formatDistance.
        val useMetric = currentAccountModel.useMetric()

        var totalLength = 0.0
        val points = lineModel.coordinates.map {
            // Point.fromLngLat takes longitude before latitude, the reverse of the coordinate
            // fields' order.
            Point.fromLngLat(
                it.longitude,
                it.latitude
            )
        }

        // With fewer than two points no segment exists, and the length stays 0.0.
        if (points.size >= 2) {
            var index = 0
            // Adds each neighbouring pair: for points A, B and C the total is distance(A,B) plus
            // distance(B,C), while index runs 0 and 1.
            while (index < points.size - 1) {
                val startPoint = points[index]
                index += 1

                val endPoint = points[index]
                // Turf returns each great-circle segment in the requested unit, here meters, which
                // formatDistance then formats.
                totalLength += TurfMeasurement.distance(
                    startPoint,
                    endPoint, "meters"
                )
            }
        }

        val length = formatDistance(totalLength, useMetric)

        fragment.binding.mapsLineinfoInclude.mapsLineLengthValue.setText(length)
    }

    /** [displayLine] under the name that the map's line click calls. */
    fun show(mapView: MapView?, lineModel: ParcelLineModel) = displayLine(mapView, lineModel)

    /** Closes the line info sheet. */
    fun hide() = mapsLineInfoDisplayHelper.hide()
}
