/*
 * Drives the advanced map screen's display from its fragment and view model. It reacts to camera
 * and group selection, starts repository loads, turns incoming camera, marker, shape and line list
 * states into annotation lists and camera moves, and routes taps on markers, lines and polygon
 * points to the matching panels. Selecting a group shows the loading overlay, clears annotations
 * and panels and calls loadDataAsync; handleCombinedFlow then refills userMarkers and
 * customUserMarkers, redraws them through renderMarkers and hides the overlay. The marker lists,
 * annotation managers, pendingMarker and allowCameraFit flag are shared by all these paths, while
 * uiState is read and replaced by copy throughout.
 */
package app.map.advanced

import soldavik.SoldaVikUtils
import android.location.Location
import app.account.AccountRepository
import app.account.AccountState
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.controller.CameraListRepository
import app.cameralist.controller.CameraListData
import connectivity.ConnectivityState
import app.json.MoshiConverter
import app.location.UserLocationHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.map.config.MapDefaults
import app.map.ui.EvleRenLineController
import app.map.ui.EvleRenLineDisplayController
import app.map.ui.EvleRenShapeDisplayController
import app.map.ui.EvleRenViewModel
import app.map.ui.MapsMarkerDisplayController
import app.map.ui.ShapeFormController
import app.maps.model.DataStatus
import app.maps.model.Group2
import app.maps.model.JsonMappers
import app.maps.repository.MapGroupRepository
import app.maps.repository.MarkerTypeRepository
import app.maps.repository.UserLineRepository
import app.maps.repository.UserLineState
import app.maps.repository.UserMarkerRepository
import app.maps.repository.MarkerListState
import app.maps.repository.UserShapeRepository
import app.maps.repository.UserShapeListState
import app.maps.restore.DefaultCameraPosition
import app.maps.restore.CameraIdPosition
import app.maps.restore.MapsRestoreHelper
import app.maps.restore.SavedCameraPosition
import app.model.CameraId
import app.model.CameraListStatus
import app.profile.base.NavigationDelegate
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import subscription.storage.StorageSubscriptionsRepository
import app.ui.DrawableToBitmap
import app.ui2.doOnPause
import evleren.EvleRenShape
import flags.FeatureFlag
import evleren.EvleRenState
import evleren.MapMode
import evleren.MapWeatherType
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment
import app.ui6.inProgressMarkerAnnotationManager
import app.ui6.CameraClusterItem
import app.ui6.LineRendererConfig
import app.ui6.LatLngSource
import app.ui6.LineStyleConfig

// ViewHelper responsible for the Display control and ViewModel interaction.
class EvleRenViewHelper(
    private val evleRenFragment: EvleRenFragment,
    private val gpsUserLocationHelper: UserLocationHelper,
    val evleRenViewModel: EvleRenViewModel,
    private val mapBoxMarkerCreationHelper: MarkerCreationHelper,
    private val evleRenMarkerEditHelper: MapsMarkerEditHelper,
    private val evleRenShapeFormEditHelper : EvleRenShapeFormDisplayHelper,
    private val evleRenLineFormEditHelper : EvleRenLineFormDisplayHelper,
    val cameraListRepository: CameraListRepository,
    val mapsRestoreHelper: MapsRestoreHelper,
    val userMarkerRepository: UserMarkerRepository,
    val markerTypeRepository: MarkerTypeRepository,
    val userShapeRepository: UserShapeRepository,
    val userLineRepository: UserLineRepository,
    val connectivityState: ConnectivityState,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val mapBoxMarkerTypeHelper: MapsMarkerTypeHelper,
    private val evleRenMarkerDisplayController: MapsMarkerDisplayController,
    private val evleRenShapeFormController: ShapeFormController,
    private val evleRenShapeInfoDisplayHelper: EvleRenShapeDisplayController,
    private val evleRenLineInfoDisplayHelper : EvleRenLineDisplayController,
    private val evleRenLineFormController : EvleRenLineController,
    val preferenceService: PreferenceService,
    val moshiConverter: MoshiConverter,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val profileNavigationDelegate: NavigationDelegate,
    private val evleRenWeatherHelper : WeatherHelper,
    val accountRepository: AccountRepository,
    val groupRepository: MapGroupRepository,
    val launchDarklyService: LaunchDarklyServiceImpl,
    private val evleRenMarkerActionHelper: MapsMarkerSaveHelper,
    private val evleRenShapeActionHelper: EvleRenShapeActionHelper,
    private val evleRenParcelActionHelper: ParcelPanelPresenter,
    val mapParcelViewHelper: EvleRenStyleHelper,
    private val evleRenMarkerDisplayHelper: MapMarkerDisplayHelper,
    private val evleRenMeasureHelper: MeasurementHelper,
    private val evleRenShapeDrawingMeasureHelper : ShapeLayerHelper
) {

    /** The map's view model, under the name that the map's listeners and collectors read. */
    val viewModel: EvleRenViewModel get() = evleRenViewModel

    /** The map fragment, under the name that the map's listeners and collectors read. */
    val fragment: EvleRenFragment get() = evleRenFragment

    /** The measurement helper, under the name that the map's listeners read. */
    val measureHelper: MeasurementHelper get() = evleRenMeasureHelper

    /** The shape drawing layers, under the name that the style listener reads. */
    val shapeDrawingMeasureHelper: ShapeLayerHelper get() = evleRenShapeDrawingMeasureHelper

    /** The screen's loading overlay, under the name that the shape status step reads. */
    val loadingOverlayHelper: LoadingOverlayHelper get() = baseLoadingOverlayHelper

    /** The shape display controller, under the name that the map's state consumer reads. */
    val shapeHelper: EvleRenShapeDisplayController get() = evleRenShapeInfoDisplayHelper

    // Markers built from the user marker list, as LineRendererConfig items; rebuilt on each loaded
    // MarkerListState and drawn by renderMarkers as custom markers.
    var customUserMarkers: ArrayList<LatLngSource>? = ArrayList<LatLngSource>()
    // Camera markers as CameraClusterItem entries; filled only while no group is selected, and
    // emptied on every camera list update and on group selection.
    var userMarkers: ArrayList<LatLngSource>? = ArrayList<LatLngSource>()
    // Points gathered for the last camera fit: custom markers, then shape coordinates, then camera
    // markers when no group is selected.
    var cameraPoints: MutableList<com.mapbox.geojson.Point> = mutableListOf()
    var isCameraFollowing: Boolean = true

    // Gates the camera fit on a loaded shape list. Group selection and loaded marker data set it
    // to true; adding a pending marker or closing a polygon sets it to false, so a later shape
    // reload leaves the camera where the user put it.
    var allowCameraFit = true;

    // region Boilerplate
    val logger = Logger2(LogLevel.NONE, false, 0)

    // local references that are updated later
    var pointAnnotationManager: PointAnnotationManager? = null
    // Like pointAnnotationManager, null until assigned; calls go through ?. so work on them is
    // skipped while unset.
    var circleAnnotationManager: CircleAnnotationManager? = null
    var polygonAnnotationManager: PolygonAnnotationManager? = null

    // The marker being placed but not saved yet; selectMarker ignores this type so the pending
    // marker never opens the display panel.
    var pendingMarker: LineStyleConfig? = null
    // Second choice of moveToUserLocation, used when no explicit location is passed.
    var lastUserPoint: com.mapbox.geojson.Point? = null
    var polygonAnnotation: PolygonAnnotation? = null

    // Registers the view hooks once at construction, so onViewResumed and onViewDestroyed run with
    // the fragment's view lifecycle without the fragment calling them.
    init {
        // setup listeners/callbacks
        LifecycleObservers.addOnCreateObserver(this::onViewResumed, evleRenFragment)
        LifecycleObservers.doOnViewDestroyed(this::onViewDestroyed, evleRenFragment)
        evleRenFragment.doOnPause(this::onPause)
    }

    // Records whether a saved camera position exists, then selects the group whose id matches
    // cameraId, or clears the group when cameraId is null.
    fun selectCamera(cameraId: String?) {
        // No saved position gives DefaultCameraPosition, otherwise SavedCameraPosition; the
        // restore step in handleCombinedFlow reads this to decide whether to fit the camera.
        val displayType = if (mapsRestoreHelper.getCameraPosition() == null)  {
            DefaultCameraPosition
        }  else {
            SavedCameraPosition
        }
        mapsRestoreHelper.cameraPosition = displayType

        // a null id clears the selected group
        if (cameraId != null) {
            // Looks the id up among the groups in uiState; an id with no match yields null and
            // selectShape(null) then acts as clearing the group.
            val shape = evleRenViewModel.uiState.value.groups.find { it.id.value == cameraId }
            // selectedCameraId is stored only for an existing, unrestricted group; for a
            // restricted or unknown id it keeps its previous value.
            if (shape != null && !shape.isRestricted) {
                selectedCameraId = cameraId
            }
            selectShape(shape)
        } else {
            selectedCameraId = null
            selectShape(null)
        }
    }

    // A restricted group only opens a dialog and leaves the current selection and data as they
    // are; any other group, or null, becomes the selected group and its data is reloaded.
    fun selectShape(shape: Group2?) {
        if (shape != null && shape.isRestricted) {
            evleRenViewModel.uiState.value = evleRenViewModel.uiState.value.copy(selectedLockedGroup = shape)
            // The account id is compared with the group's owner to pick between the owner dialog
            // and the member dialog.
            if (accountRepository.currentAccountModel2().id == shape.ownerId) {
                evleRenViewModel.setShowOwnerRestrictedDialog(true)
            } else {
                evleRenViewModel.setShowMemberRestrictedDialog(true)
            }
        } else {
            // The overlay shown here is hidden at the end of handleCombinedFlow when the reloaded
            // data arrives.
            baseLoadingOverlayHelper.showLoading()
            // The selected shape is cleared together with the group change, so no shape from the
            // old group stays selected.
            evleRenViewModel.uiState.value = evleRenViewModel.uiState.value.copy(selectedShape = null, selectedGroup = shape)
            // Deleting every point and polygon annotation removes the old group's drawings before
            // the new data is rendered.
            pointAnnotationManager?.deleteAll()
            polygonAnnotationManager?.deleteAll()

            // Marker types depend on the group, so the chosen type is cleared and the list
            // rebuilt.
            mapBoxMarkerTypeHelper.selectedMarkerType = null
            mapBoxMarkerTypeHelper.updateMarkerTypes()

            evleRenMarkerDisplayController.hide()
            mapBoxMarkerCreationHelper.hide()
            evleRenShapeInfoDisplayHelper.hide();
            evleRenShapeFormController.hide();
            // Resets the fit gate so the new group's data frames the camera once its shapes load.
            allowCameraFit = true
            userMarkers?.clear()
            customUserMarkers?.clear()

            // reload the data of the newly selected group
            loadDataAsync()
        }
    }

    var selectedCameraId: String? = null
    var isCameraAnimated: Boolean? = null
    var pendingLayerType: MapMode? = null

    // Takes one state object of any type and acts on its class: camera lists, marker lists, shape
    // lists and line lists; anything else only hides the loading overlay.
    fun handleCombinedFlow(result: Any) {
        when (result) {
            is CameraListData -> {
                // Cleared before the group check, so camera markers vanish as soon as a camera
                // list arrives while a group is selected.
                userMarkers?.clear()
                // Camera markers belong only to the view without a group; inside a group nothing
                // is rebuilt or redrawn here.
                if (evleRenViewModel.uiState.value.selectedGroup == null) {
                    when (result.status) {
                        // Only a LOADED list refills the markers; any other status leaves them
                        // empty. Cameras without a location are dropped.
                        CameraListStatus.LOADED -> userMarkers?.addAll(
                            result.cameras.filter { it.cameraLocation != null }
                                .map {
                                    CameraClusterItem(
                                        it.cameraLocation?.latitude ?: 0.0,
                                        it.cameraLocation?.longitude ?: 0.0,
                                        it.id
                                    )
                                }
                        )
                        else -> logger.debug("EvleRenViewHelper handleCombinedFlow unhandled camera status: ${result.status}")
                    }

                    // Removing the in-progress marker and pendingMarker drops any unsaved
                    // placement when the lists redraw.
                    inProgressMarkerAnnotationManager
                        .deleteAll()
                    pendingMarker = null
                    renderMarkers(null)
                }
            }
            is MarkerListState -> {
                when (result.status) {
                    DataStatus.DATA_LOADED -> {
                        // Replaces, not appends, so a reload never duplicates markers; with a
                        // non-loaded status the previous list stays and is still redrawn below.
                        customUserMarkers?.clear()
                        customUserMarkers?.addAll(result.list.map { LineRendererConfig(it) }.toMutableList())
                        // A fresh marker list allows the next shape list to frame the camera
                        // again.
                        allowCameraFit = true;
                    }
                    else -> logger.debug("EvleRenViewHelper handleCombinedFlow unhandled marker status: ${result.status}")
                }

                inProgressMarkerAnnotationManager
                    .deleteAll()
                pendingMarker = null

                renderMarkers(null)
            }
            is UserShapeListState -> {
                // A loaded shape list is pushed to the view model and, when allowCameraFit is
                // true, decides where the camera goes.
                when (result.status) {
                    DataStatus.DATA_LOADED -> {
                        val list = result.shapes
                        evleRenViewModel.setShapes(list)
                        if(allowCameraFit) {
                            val prefs = preferenceService.sharedPreferences
                            // An open bottom sheet with a stored camera id focuses that camera
                            // instead of fitting; an empty stored id counts as none, and then the
                            // camera does not move.
                            val isBottomSheetOpen = prefs.getBoolean("PREF_MAP_BOTTOM_SHEET_LAYOUT_IS_OPEN", false)
                            if (isBottomSheetOpen) {
                                val cameraId = prefs.getString("PREF_MAP_BOTTOM_SHEET_LAYOUT_SELECTED_CAMERA_ID", "")?.takeIf { it.isNotEmpty() }
                                cameraId?.let { focusCamera(CameraId(it)) }
                            } else {
                                // fit the camera to the markers and shapes
                                val shapeCameraLocations =  evleRenViewModel.uiState.value.listOfShapes
                                    .map { it.coordinates }
                                    .flatten()
                                    .map {
                                        com.mapbox.geojson.Point.fromLngLat(it.longitude, it.latitude)
                                    }

                                // Points are built as (longitude, latitude), the order the geojson
                                // Point factory expects.
                                val userMarkersAsCameraLocations = customUserMarkers?.map {
                                    com.mapbox.geojson.Point.fromLngLat(it.position.longitude, it.position.latitude)
                                }  ?: listOf()

                                cameraPoints = userMarkersAsCameraLocations.toMutableList()
                                cameraPoints.addAll(shapeCameraLocations)

                                // Camera markers join the fit only without a selected group,
                                // matching the markers that are drawn.
                                if (evleRenViewModel.uiState.value.selectedGroup == null) {
                                    cameraPoints.addAll(userMarkers?.map {
                                        com.mapbox.geojson.Point.fromLngLat(it.position.longitude, it.position.latitude)
                                    } ?: listOf())
                                }

                                // CameraIdPosition centres on one camera. SavedCameraPosition
                                // leaves the camera where it is. Any other state fits the points,
                                // or falls back to user location, then to the default location.
                                when (val restoreState = mapsRestoreHelper.onMapInitializedGetCameraPosition()) {
                                    is CameraIdPosition -> focusCamera(restoreState.cameraId)

                                    is SavedCameraPosition -> {
                                    }
                                     else -> {
                                         // With points to show, the camera fits them with 50 px on
                                         // each side and a zoom cap of 15, so a single point is
                                         // not shown at the closest zoom.
                                         if (cameraPoints.isNotEmpty()) {
                                             evleRenFragment.mapView?.getMapboxMap()?.let {
                                                 val cameraOptions = it.cameraForCoordinates(cameraPoints, CameraOptions.Builder().build(), EdgeInsets(50.0, 50.0, 50.0, 50.0), 15.0, null)
                                                 evleRenFragment.mapView?.getMapboxMap()?.setCamera(cameraOptions)
                                             }
                                         } else if (gpsUserLocationHelper.hasLocationPermission()) {
                                             // No points and a location permission: the camera
                                             // animates to the user; without permission it eases
                                             // to the default location at zoom 2.
                                             moveToUserLocation(null, animated = true)
                                         } else {
                                             // fall back to the default location
                                             val defaultPoint = MapDefaults.defaultLocation
                                             val mapboxPoint = com.mapbox.geojson.Point.fromLngLat(defaultPoint.longitude, defaultPoint.latitude)
                                             animateCamera(mapboxPoint, zoom = 2.0)
                                         }
                                     }
                                }
                            }
                        }
                    }

                    else -> {
                        logger.debug("EvleRenViewHelper handleCombinedFlow unhandled shape status: ${result.status}")
                    }
                }
            }
            is UserLineState -> {
                when (result.status) {
                    DataStatus.DATA_LOADED -> {
                        evleRenViewModel.setLines(result.list)
                    }

                    else -> logger.debug("EvleRenViewHelper handleCombinedFlow unhandled line status: ${result.status}")
                }
            }
            else -> {}
        }
        // Runs for every input, so the overlay shown in selectShape is always hidden once any
        // state arrives.
        baseLoadingOverlayHelper.hideLoading()
    }

    // Places an unsaved marker at position: draws it with the custom marker icon, closes other
    // panels, opens the creation sheet and resets the chosen marker type.
    fun addPendingMarker(position: LatLng) {
        // Stops later shape reloads from moving the camera away from the marker being placed.
        allowCameraFit = false;
        // Only one pending marker is shown at a time; any earlier one is deleted first.
        inProgressMarkerAnnotationManager.deleteAll()
        pendingMarker = LineStyleConfig(position)

        // Stays null if the drawable or bitmap cannot be made; the pending marker is then kept and
        // the sheet opened without an icon on the map.
        var pointOfAnnotation: PointAnnotationOptions? = null
        try {
            evleRenFragment.requireContext().getDrawable(R.drawable.maps_ic_custom_marker_v2)?.let {
                DrawableToBitmap.toBitmap(it)?.let { bitmap ->
                    pointOfAnnotation = PointAnnotationOptions()
                        .withPoint(
                            com.mapbox.geojson.Point.fromLngLat(
                                position.longitude,
                                position.latitude
                            )
                        )
                        .withIconSize(1.0)
                        .withIconImage(
                            bitmap
                        )
                }
            }
        } catch (e: Exception) {
            logger.debug("EvleRenViewHelper toPointOfAnnotation $e")
        }

        pointOfAnnotation?.let {
            inProgressMarkerAnnotationManager.create(
                it
            )
        }

        // Closes the display, shape and line panels and clears the selected line before the
        // creation sheet opens.
        clearSelection()

        // show the creation sheet for the pending marker
        evleRenFragment.mapView?.let {
            // Skipped when the map view is gone; the pending marker is still set.
            MarkerBottomSheetHelper.show(
                markerCreationHelper = mapBoxMarkerCreationHelper,

                mapView = it,
                annotationManager = inProgressMarkerAnnotationManager,
                pendingMarker = pendingMarker,
            )
        }
        mapBoxMarkerTypeHelper.selectedMarkerType = null
        mapBoxMarkerTypeHelper.updateMarkerTypes()
    }

    // Opens the display panel for a saved marker, closing the creation sheet first; a null marker
    // or a pending LineStyleConfig does nothing.
    fun selectMarker(marker: LatLngSource?) {
        if (marker !is LineStyleConfig && marker != null) {
            mapBoxMarkerCreationHelper.hide()

            evleRenMarkerDisplayController.hide()
            evleRenMarkerDisplayController.showMarker(
                mapView = evleRenFragment.mapView,
                pointAnnotationManager = pointAnnotationManager,
                source = marker,

                usePrefCamera = true,
            ) {
            }
        }
    }

    var pendingCameraId: String? = null
    // Finds the marker for a camera id, highlights it, eases the camera to it and opens its
    // display panel.
    fun focusCamera(cameraId: CameraId) {
        // A camera from the camera list gives the point first; a user marker with the same camera
        // id, if found, overrides both the point and the displayed item.
        val shapesCameraMarker = cameraListRepository.state.cameras.find { it.id == cameraId }
        var markerPoint: Point? = null
        var markerItem: LatLngSource? = null
        val location = shapesCameraMarker?.cameraLocation
        if (shapesCameraMarker != null && location != null) {
            markerPoint = Point.fromLngLat(location.longitude, location.latitude)
            markerItem = CameraClusterItem(location.latitude, location.longitude, shapesCameraMarker.id)
        }

        val borrowedCameraMarker = userMarkerRepository.state.list.find { it.cameraId == cameraId }
        if (borrowedCameraMarker != null) {
            markerPoint = Point.fromLngLat(borrowedCameraMarker.coordinates.longitude, borrowedCameraMarker.coordinates.latitude)
            markerItem = LineRendererConfig(borrowedCameraMarker)
        }

        // Nothing happens when neither source has a location for the id.
        markerPoint?.let { point ->
            if (pointAnnotationManager != null) {
                renderMarkers(markerItem)
            }
            // The binding is read only while the fragment has a view, so no panel opens and the
            // camera does not move without one.
            if (evleRenFragment.view != null) {
                // Bottom padding is the display panel's height plus 100, keeping the marker above
                // the panel; a 300 px panel gives 400 px of padding at zoom 16.
                animateCamera(point, 16.0, evleRenFragment.binding.mapsMarkerdisplayInclude.mapsMarkerdisplayRoot.height + 100)
                markerItem?.let {
                    evleRenMarkerDisplayController.showMarker(
                        mapView = evleRenFragment.mapView,
                        pointAnnotationManager = pointAnnotationManager,
                        source = it,
                        zoom = 16.0,
                    ) {
                    }
                }
            }
        }
    }

    // Eases the camera to targetPoint over one second at the given zoom; paddingBottom shifts the
    // visible centre up by that many pixels. Does nothing without a map view.
    private fun animateCamera(
        targetPoint: com.mapbox.geojson.Point,
        zoom: Double,
        paddingBottom: Int = 0
    ) {
        var mapboxPoint = targetPoint

        evleRenFragment.mapView?.let { mapView ->
            mapView.camera.let { cameraAnimationsPlugin ->
                val edgeInsets = EdgeInsets(0.0, 0.0, paddingBottom.toDouble(), 0.0)

                val cameraOptions = CameraOptions.Builder()
                    .center(mapboxPoint)
                    .padding(edgeInsets)
                    .zoom(zoom)
                    .build()

                val animationOptions = MapAnimationOptions.Builder()
                    .duration(1000L)
                    .build()

                cameraAnimationsPlugin.easeTo(cameraOptions, animationOptions)
            }
        }
    }

    // These three timeline calls do nothing unless a weather type is set in uiState.
    fun seekWeatherTimeline(offset: Long) {
        evleRenViewModel.uiState.value.weatherType?.let {
            evleRenWeatherHelper.seekWeather(it, offset)
        }
    }

    fun resetWeatherTimeline() {
        evleRenViewModel.uiState.value.weatherType?.let {
            evleRenWeatherHelper.resetWeather()
        }
    }

    fun resumeWeatherTimeline() {
        evleRenViewModel.uiState.value.weatherType?.let {
            evleRenWeatherHelper.playWeatherTimeline()
        }
    }

    // Returns true when point exactly matches a custom or camera marker, closing shape and line
    // panels and showing that marker; returns false otherwise so the click can be handled
    // elsewhere.
    fun onMarkerClicked(point: com.mapbox.geojson.Point): Boolean {
        logger.debug("Marker clicked: ${point.latitude()}, ${point.longitude()}")

        // Matching compares doubles for equality, so only the marker's own coordinates match, as
        // when the click comes from that marker's annotation.
        val customClickedMarker = customUserMarkers?.find { it.position.latitude == point.latitude() && it.position.longitude == point.longitude() }
        val clickedMarker = userMarkers?.find { it.position.latitude == point.latitude() && it.position.longitude == point.longitude() }

        if (customClickedMarker == null && clickedMarker == null) {
            return false // Click was not on a user-created marker
        }

        // highlight the clicked camera marker
        if (clickedMarker != null && pointAnnotationManager != null) {
            // Redraws all markers with the clicked camera marker highlighted; custom markers are
            // not highlighted.
            renderMarkers(clickedMarker)
        }

        evleRenShapeFormController.hide();
        evleRenShapeInfoDisplayHelper.hide();

        evleRenLineFormController.hide();
        evleRenLineInfoDisplayHelper.hide();
        evleRenLineFormEditHelper.hide()

        // outside a group the marker is shown directly, inside a group it is reloaded first
        if (evleRenViewModel.uiState.value.selectedGroup == null) {
            selectMarker(customClickedMarker?: clickedMarker)
        } else {
            // userMarkers are emptied on group selection and refilled only without a group, so
            // here the match comes from customUserMarkers, whose items are built as
            // LineRendererConfig.
            val markerId = ((customClickedMarker ?: clickedMarker) as LineRendererConfig).userMarker.userMarkerId
            evleRenMarkerActionHelper.updateMarker(markerId) {
            }
        }

        return true
    }

    // Hides the marker, creation, shape and line panels and clears the selected line, leaving the
    // map data as it is.
    fun clearSelection() {
        evleRenMarkerDisplayController.hide()
        mapBoxMarkerCreationHelper.hide()
        evleRenShapeInfoDisplayHelper.hide();
        evleRenShapeFormController.hide();
        evleRenLineInfoDisplayHelper.hide();
        evleRenLineFormController.hide();

        evleRenViewModel.setSelectedLineId(null)
    }

    // Only asks the view model to show the weather upgrade prompt.
    fun resetDrawing() {
        evleRenViewModel.setShowWeatherUpgrade(true)
    }

    /** [setWeatherType] under the name the map's weather menu calls. */
    fun selectWeatherType(weatherType: MapWeatherType?) = setWeatherType(weatherType)

    // With weather disabled, shows the upgrade prompt and leaves the weather type unchanged;
    // otherwise stores the type and shows or hides the matching layer.
    fun setWeatherType(weatherType: MapWeatherType?) {
        if (!evleRenViewModel.uiState.value.isWeatherEnabled) {
            resetDrawing()
            return
        }

        val currentWeatherType = evleRenViewModel.uiState.value.weatherType
        // The previous type is read first so the controls are shown only when switching into a
        // type, while the layer itself is shown again each time.
        evleRenViewModel.setWeatherType(weatherType)
        // Settings are refreshed only when a type is chosen, not when weather is turned off.
        weatherType?.let {
            updateCameraPreferences()
        }
        when (weatherType) {
            MapWeatherType.Wind -> {
                if (currentWeatherType != MapWeatherType.Wind) {
                    evleRenFragment.weatherControls.show()
                }
                evleRenWeatherHelper.showWindLayer()

            }

            MapWeatherType.Precipitation -> {
                if (currentWeatherType != MapWeatherType.Precipitation) {
                    evleRenFragment.weatherControls.show()
                }
                evleRenWeatherHelper.showRadarLayer()

            }

            else -> {
                // Null, or any other type, hides both the controls and the weather overlay.
                evleRenFragment.weatherControls.hide()
                evleRenWeatherHelper.hideWeatherOverlay()
            }
        }
    }

    // Applies a map mode's layers once the style is available; calls before the map is ready are
    // dropped.
    fun applyStyleLayers(layerType: MapMode) {
        if (!evleRenViewModel.uiState.value.isMapReady) return

        evleRenFragment.mapView?.getMapboxMap()?.getStyle(StyleLoadedListener(layerType, this))
    }

    // Draws the shape being built: a closed tempShape wins over the in-progress points, using the
    // metric setting from state.
    fun updateShapeDrawing(state: EvleRenState) {
        val drawingPoints = state.activeShapeDrawing
        state.tempShape?.let {
            evleRenShapeDrawingMeasureHelper.drawShape(
                it.points,
                allDone = false,
                isMetric = state.useMetric,
            )
        } ?: run {
            evleRenShapeDrawingMeasureHelper.drawPoints(
                points = drawingPoints,
                isMetric = state.useMetric,
            )
        }
    }

    private fun resetWeatherListeners() {
    }

    // Loads the style for the current map type; the parcel style reload is called right after
    // starting the load, not in the load callback.
    fun loadMapStyles() {
        val currentMapType = evleRenViewModel.uiState.value.mapType
        evleRenFragment.mapView?.getMapboxMap()?.loadStyle(currentMapType.getSource()
        ) {
            resetWeatherListeners()
        }
        mapParcelViewHelper.reloadStyle()
    }

    // Starts the loads for the current selection on an IO coroutine tied to the view lifecycle;
    // without a view nothing is started.
    fun loadDataAsync() {
        try {
            if (evleRenFragment.view != null) {
                evleRenFragment.viewLifecycleScope.launch(Dispatchers.IO) {
                    (evleRenViewModel.uiState.value.selectedGroup)?.let {
                        // Inside a group only its shape details and marker types load; without a
                        // group the groups, secure marker type set, shapes and lines all load.
                        userShapeRepository.loadShapeGroupDetails(it.id)
                        markerTypeRepository.loadMarkerType(it.id)
                    } ?: run {
                        groupRepository.load()
                        markerTypeRepository.loadMarkerTypeSetSecure()
                        userShapeRepository.load()
                        userLineRepository.load()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            logger.debug(e.message ?: "")
        }
    }

    // Eases to the user at zoom 16, choosing the passed location, then lastUserPoint, then the
    // helper's current location. Does nothing when the helper has no current location or animated
    // is false, even if a location is passed.
    fun moveToUserLocation(userLocation: Location?, animated: Boolean = true) {
        val currentLocation = gpsUserLocationHelper.currentLocation.value
        if (currentLocation != null && animated) {
            val point = userLocation?.let { com.mapbox.geojson.Point.fromLngLat(it.longitude, it.latitude) }
                ?: lastUserPoint
                ?: com.mapbox.geojson.Point.fromLngLat(currentLocation.longitude, currentLocation.latitude)
            animateCamera(point, 16.0)
        }
    }

    // Closes the marker and shape panels, then selects the pressed line, opens its info panel and
    // fits the camera to its points.
    fun onLinePressed(annotation: PolylineAnnotation) {
        evleRenMarkerDisplayController.hide()
        evleRenMarkerEditHelper.hide()
        mapBoxMarkerCreationHelper.hide()
        evleRenShapeFormController.hide()
        evleRenShapeInfoDisplayHelper.hide()
        evleRenLineFormController.hide()
        try {
            // The line is parsed from the annotation's JSON data; missing or unparseable data
            // returns with only the panels closed.
            val savedShape = JsonMappers.parseLine(annotation.getData() ?: return) ?: run {
                return
            }
            evleRenViewModel.selectLine(savedShape)
            logger.debug("Line clicked ${savedShape.name}")
            // The parsed copy is used only for its id; the panel and camera use the matching line
            // from uiState, and without a match nothing more happens.
            val liveShape = evleRenViewModel.uiState.value.listOfLines.firstOrNull {  savedShape.id == it.id }
            liveShape?.let {
                evleRenFragment.mapView?.let { mapView ->
                    evleRenLineInfoDisplayHelper.show(mapView, it)
                }
                val longLat = it.coordinates.map {
                    com.mapbox.geojson.Point.fromLngLat(it.longitude, it.latitude)
                }
                fitCameraToPoints(longLat)
            } ?: run {
                return
            }
        } catch (e: Exception) {
            logger.debug("EvleRenViewHelper onLinePressed error $e")
        }
    }

    // Reads the premium state of the active storage plan and the display settings, and passes both
    // to the view model.
    fun updateCameraPreferences() {
        // Inside the club = a premium storage plan (as the groups screen reads it).
        val saveType = SoldaVikUtils.isPremium(storageSubscriptionsRepository.getActiveModel().plan)
        val displayTarget = preferenceService.getDisplaySettings()
        evleRenViewModel.updateSettings(saveType, displayTarget)
    }

    // Clears the drawn markers and, if a point annotation manager exists, draws camera markers,
    // with selectedMarker highlighted, followed by custom markers.
    fun renderMarkers(selectedMarker: LatLngSource? = null) {
        evleRenMarkerDisplayHelper.clear()

        pointAnnotationManager?.let {
            evleRenMarkerDisplayHelper.renderDefaultMarkers(userMarkers.orEmpty(), it, selectedMarker)
            evleRenMarkerDisplayHelper.renderCustomMarkers(customUserMarkers.orEmpty(), it)
        }
    }

    // Closes the polygon being drawn when the tap lands exactly on its first point; any other tap
    // is ignored here.
    fun onPolygonPointTapped(point: com.mapbox.geojson.Point) {
        val state = evleRenViewModel.uiState.value

        val shouldFinishDrawing = state.activeShapeDrawing.firstOrNull()?.let { first ->
            first.latitude() == point.latitude() && first.longitude() == point.longitude()
        } == true

        if (shouldFinishDrawing) {
            allowCameraFit = false;

            // The flag is true with fewer than three points and is passed as the shape error; only
            // when false is the form shown and the drawing stored.
            val canFinish = state.activeShapeDrawing.size < 3
            evleRenViewModel.setShapeError(canFinish)
            if (!canFinish) {
                // Appending the tapped first point closes the ring for the form: A, B, C plus a
                // tap on A gives A, B, C, A.
                val points = evleRenViewModel.uiState.value.activeShapeDrawing.toList().plus(point)
                evleRenFragment.mapView?.let {
                    evleRenShapeFormController.showPolygonForm(map = it, polygonPoints = points)
                }
                val currentState = evleRenViewModel.uiState.value
                val polygon = Polygon.fromLngLats(mutableListOf(currentState.activeShapeDrawing))
                // The in-progress points move into tempShape, so updateShapeDrawing then draws the
                // finished shape instead of loose points.
                evleRenViewModel.uiState.value = currentState.copy(activeShapeDrawing = emptyList(),  tempShape = EvleRenShape(polygon = polygon, points = currentState.activeShapeDrawing))
                fitCameraToPoints(points)
            }
        }
    }

    // Fits the camera to points with 50 px on each side and no zoom cap; does nothing without a
    // map view.
    fun fitCameraToPoints(points: List<com.mapbox.geojson.Point>) {
        val cameraOptions = evleRenFragment.mapView?.getMapboxMap()?.let {
            it.cameraForCoordinates(points, CameraOptions.Builder().build(), EdgeInsets(50.0, 50.0, 50.0, 50.0), null, null)
        }

        cameraOptions?.let {
            evleRenFragment.mapView?.getMapboxMap()?.setCamera(cameraOptions)
        }
    }
    // endregion

    // region Listeners
    fun onViewResumed() {
        fun errorHandlerCallback(it: Throwable) {

        }
        fun loadCallback() {

        }
        // The shape action helper is given empty error and load callbacks before loading its
        // actions.
        evleRenShapeActionHelper.inject(listOf(::errorHandlerCallback), listOf(::loadCallback))
        evleRenShapeActionHelper.loadActions()
        // The weather layers are offered while their feature flag is on.
        evleRenViewModel.updateStateOnMainThread {
            // The weather layers are offered only while the flag is on; the change is applied on
            // the main thread.
            copy(enableWeatherMap = launchDarklyService.isFlagOn(FeatureFlag.IS_WEATHER_MAP_ENABLED))
        }

        // The style for the stored map type is loaded again, so a returning view shows the
        // selected map type.
        evleRenFragment.mapView?.getMapboxMap()?.let {
            it.loadStyle(evleRenViewModel.uiState.value.mapType.getSource())
        }

        val shape = evleRenViewModel.uiState.value.cameraShape
        // The current camera shape, if any, is measured; an empty list is passed when there is
        // none.
        evleRenMeasureHelper.showMeasurements(if (shape != null) listOf(shape) else emptyList())
    }

    fun onPause() {}

    fun onViewDestroyed() {
        // An empty callback is passed to the marker action helper's inject when the view goes
        // away.
        evleRenMarkerActionHelper.inject {}
    }
    // endregion

    /**
     * The account changed (the map's account collector): the club status and display settings
     * that the map uses are read again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onAccountListChanged(accountState: AccountState) = updateCameraPreferences()

    /**
     * The selected group changed (the map's marker type collector): the marker form's types are
     * listed again, as they depend on the group.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onMarkerTypeChanged(selectedGroup: Group2?) = mapBoxMarkerTypeHelper.updateMarkerTypes()
}
