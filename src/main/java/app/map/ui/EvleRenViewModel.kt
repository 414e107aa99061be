package app.map.ui

import androidx.lifecycle.ViewModel
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import com.mapbox.maps.MapView
import evleren.EvleRenState
import evleren.MapLayer
import evleren.MapMode
import evleren.MapWeatherType
import app.ui6.LatLngSource
import formats.TimeFormat
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State holder of the advanced map: one EvleRenState flow that the map's helpers, controllers and
 * composables read and that every setter replaces with a copy.
 */
class EvleRenViewModel : ViewModel() {

    val mapState = MutableStateFlow(EvleRenState())

    // The same flow under the names its readers use.
    val uiState: MutableStateFlow<EvleRenState> get() = mapState
    val state: MutableStateFlow<EvleRenState> get() = mapState
    @JvmField
    val mapStateFlow: MutableStateFlow<EvleRenState> = mapState

    private var heldMapView: MapView? = null
    val mapView: MapView? get() = heldMapView

    /** Id of the shape being drawn or last saved, handed to the shape repository calls. */
    var shapeDraftId: String? = null

    /** The selected line, or null when none is selected or it is gone from the list. */
    val selectedLineModel: ParcelLineModel?
        get() = mapState.value.selectedLine?.let { id -> mapState.value.listOfLines.firstOrNull { it.lineId == id } }

    private fun update(change: (EvleRenState) -> EvleRenState) {
        mapState.value = change(mapState.value)
    }

    /** Replaces the state with [change] applied to it, for the collectors that run on the main thread. */
    fun updateStateOnMainThread(change: EvleRenState.() -> EvleRenState) = update { it.change() }

    fun setMapView(mapView: MapView?) {
        heldMapView = mapView
        update { it.copy(isMapReady = mapView != null) }
    }

    /** Any mode other than Default means a tap places, draws or measures instead of selecting. */
    fun isDrawingMode(): Boolean = mapState.value.mapMode != MapMode.Default

    fun setMapMode(mapMode: MapMode) = update { it.copy(mapMode = mapMode) }

    fun updateMapLayer(mapLayer: MapLayer) = update { it.copy(mapLayer = mapLayer) }

    fun setWeatherType(weatherType: MapWeatherType?) = update { it.copy(mapWeatherType = weatherType) }

    fun setLoading(loading: Boolean) = update { it.copy(isWeatherLoading = loading) }

    fun updateSettings(isUserInsideClub: Boolean, timeFormat: TimeFormat) =
        update { it.copy(isUserInsideClub = isUserInsideClub, timeFormat = timeFormat) }

    fun setShapes(shapes: List<UserShapeModel>) = update { it.copy(listOfShapes = shapes) }

    fun setShapeError(visible: Boolean) = update { it.copy(showShapeErrorBanner = visible) }

    fun setLines(lines: List<*>) = update { state -> state.copy(listOfLines = lines.filterIsInstance<ParcelLineModel>()) }

    fun setSelectedMarker(marker: LatLngSource?) = update { it.copy(selectedMarker = marker) }

    fun setSelectedLineId(lineId: String?) = update { it.copy(selectedLine = lineId) }

    fun selectLine(line: ParcelLineModel) = setSelectedLineId(line.lineId)

    fun clearSelectedLine() = setSelectedLineId(null)

    fun setMeasureEnabled(value: Boolean) = update { it.copy(isMeasureEnabled = value) }

    /** Whether the camera is zoomed out below the land parcels' zoom threshold. */
    fun setZoomBelowThreshold(below: Boolean) = update { it.copy(isZoomBelowThreshold = below) }

    /** Drops the measurement, so the next redraw starts from no points. */
    fun refresh() = update { it.copy(measurementPoints = emptyList()) }

    /** The owner of a locked group is told the group is locked; a member is told to renew. */
    fun setShowOwnerRestrictedDialog(visible: Boolean) = setShowGroupLockedAlert(visible)

    fun setShowMemberRestrictedDialog(visible: Boolean) = update { it.copy(showMembershipAlert = visible) }

    fun setShowGroupLockedAlert(visible: Boolean) = update { it.copy(showGroupLockedAlert = visible) }

    fun setShowJoinTheClubAlert(visible: Boolean) = update { it.copy(showJoinTheClubAlert = visible) }

    /** Weather layers are for club members: the upgrade prompt is the join-the-club alert. */
    fun setShowWeatherUpgrade(visible: Boolean) = setShowJoinTheClubAlert(visible)
}
