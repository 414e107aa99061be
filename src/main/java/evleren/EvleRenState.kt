package evleren

import app.maps.model.Group2
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import com.mapbox.geojson.Point
import formats.TimeFormat
import parcelinfo.LandParcel
import app.ui6.LatLngSource

/**
 * Immutable snapshot, so each change goes through copy and yields a new state. The land-property
 * banner starts both shown and marked dismissed, and currentZoom starts at 0.0.
 */
data class EvleRenState(
    val mapLayer: MapLayer = ForecastLayer,
    val mapWeatherType: MapWeatherType? = null,
    val mapMode: MapMode = MapMode.Default,
    val isUserInsideClub: Boolean = false,
    val activeShapeDrawing: List<Point> = emptyList(),
    val listOfShapes: List<UserShapeModel> = emptyList(),
    val tempShape: EvleRenShape? = null,
    val selectedShape: String? = null,
    val defaultUserClusters: List<*> = emptyList<Any>(),
    val customUserClusters: List<*> = emptyList<Any>(),
    val useMetric: Boolean = true,
    val timeFormat: TimeFormat = TimeFormat.TWENTY_FOUR,
    val isWeatherLoading: Boolean = false,
    val isWeatherSpinnerDisplayed: Boolean = false,
    val isTimelineProgressing: Boolean = false,
    val isWeatherLayerReady: Boolean = false,
    val enableWeatherMap: Boolean = false,
    val enableWindWeatherMap: Boolean = false,
    val enableRainWeatherMap: Boolean = false,
    val isTopographyLayerEnabled: Boolean = false,
    val isHybridLayerEnabled: Boolean = false,
    val showShapeErrorBanner: Boolean = false,
    val showJoinTheClubAlert: Boolean = false,
    val isMapGroupingEnabled: Boolean = false,
    val groupList: List<Group2> = emptyList(),
    val selectedGroup: Group2? = null,
    val selectedLockedGroup: Group2? = null,
    val showMembershipAlert: Boolean = false,
    val showGroupLockedAlert: Boolean = false,
    val userLocation: Point? = null,

    val isFFLandPropertyEnabled: Boolean = false,
    val isLandPropertyActive: Boolean = false,
    val showLandPropertyBanner: Boolean = true,
    val isLandPropertyBannerDismissed: Boolean = true,
    val selectedParcel: LandParcel? = null,
    val currentZoom: Double = 0.0,
    /** The map is zoomed out past the level (11) at which the land parcels show. */
    val isZoomBelowThreshold: Boolean = false,
    val isMeasureEnabled: Boolean = false,
    val measurementPoints: List<Point> = emptyList(),
    val listOfLines: List<ParcelLineModel> = emptyList(),
    val selectedLine: String? = null,
    /** Set while the view model holds the map view, so layers can be styled. */
    val isMapReady: Boolean = false,
    /** The marker whose sheet is open; cleared when the sheet is no longer expanded. */
    val selectedMarker: LatLngSource? = null,

    ) {
    // The same fields under the names other readers use.
    val mapType: MapLayer get() = mapLayer
    val mode: MapMode get() = mapMode
    val weatherType: MapWeatherType? get() = mapWeatherType
    val isWeatherEnabled: Boolean get() = enableWeatherMap
    val groups: List<Group2> get() = groupList
    val enableHybridLayer: Boolean get() = isHybridLayerEnabled
    val isLandPropertyAvailable: Boolean get() = isFFLandPropertyEnabled
    val isLandPropertyVisible: Boolean get() = isLandPropertyActive
    val hasFullAccess: Boolean get() = isUserInsideClub

    /**
     * The measured path that the map draws again when its view comes back: the measurement points,
     * none while nothing is measured.
     */
    val cameraShape: List<Point>? get() = measurementPoints.takeIf { it.isNotEmpty() }
}
