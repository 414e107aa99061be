package evleren

import com.mapbox.geojson.Point
import groups.Group
import landproperty.LandParcel
import timeformat.TimeFormat

/**
 * Immutable snapshot, so each change goes through copy and yields a new state. The list fields are
 * typed List<*>, so readers must cast elements before use. The land-property banner starts both
 * shown and marked dismissed, and currentZoom starts at 0.0.
 */
data class EvleRenState(
    val mapLayer: MapLayer = MoonPhase(),
    val mapWeatherType: MapWeatherType? = null,
    val mapMode: MapMode = MapMode.Default,
    val isUserInsideClub: Boolean = false,
    val activeShapeDrawing: List<*> = emptyList<Any>(),
    val listOfShapes: List<*> = emptyList<EvleRenShape>(),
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
    val groupList: List<*> = emptyList<Group>(),
    val selectedGroup: Group? = null,
    val selectedLockedGroup: Group? = null,
    val showMembershipAlert: Boolean = false,
    val showGroupLockedAlert: Boolean = false,
    val userLocation: Point? = null,

    val isFFLandPropertyEnabled: Boolean = false,
    val isLandPropertyActive: Boolean = false,
    val showLandPropertyBanner: Boolean = true,
    val isLandPropertyBannerDismissed: Boolean = true,
    val selectedParcel: LandParcel? = null,
    val currentZoom: Double = 0.0,
    val isMeasureEnabled: Boolean = false,
    val measurementPoints: List<*> = emptyList<Any>(),
    val listOfLines: List<*> = emptyList<Any>(),
    val selectedLine: String? = null,

    )
