/*
 * Drives a hideable bottom sheet for a map marker, shape or line and keeps the map camera clear of
 * it. Construction ties view-created and view-destroyed hooks to the fragment, and
 * attachBottomSheet must run before show or hide can move the sheet, since both act on the stored
 * behavior. showBottomSheet writes the selection into shared fields that onSlide,
 * adjustMarkerInMap and removeMarkerAnnotation read, and hideBottomSheet resets the camera padding
 * and clears them. Sheet state changes feed the drag and hidden callbacks and reset a stored
 * preference.
 */
package app.map.advanced

import android.view.View
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.settings.ui.LifecycleObservers
import app.ui.isDisplayable
import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.LineStyleConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import dalritor.applink.maps.mapbox.EvleRenFragment

abstract class MarkerBottomSheetHelper(
  evleRenFragment: EvleRenFragment,
  evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : BottomSheetBehavior.BottomSheetCallback() {

  val fragment = evleRenFragment
  val logger = Logger2(LogLevel.NONE, false, 0)
  /**
   * Must be set before the sheet is dragged or hidden, since onStateChanged calls it on both
   * without a check.
   */
  lateinit var preferenceService: PreferenceService

  /**
   * Set by attachBottomSheet and nulled on view destruction; while null, show and hide still
   * update fields but leave the sheet where it is.
   */
  var bottomSheetBehavior: BottomSheetBehavior<*>? = null
  /**
   * Runs when a drag starts while a pending marker, shape or line is shown.
   */
  var onDragStart: (() -> Unit)? = null
  /**
   * Runs when the sheet reaches hidden with no pending marker.
   */
  var onHidden: (() -> Unit)? = null
  var annotationManager: PointAnnotationManager? = null
  /**
   * The selection fields from here on are written by showBottomSheet and nulled by
   * hideBottomSheet; only marker, pendingMarker and draftMarker move the camera.
   */
  var marker: LineStyleConfig? = null
  var draftMarker: LatLngSource? = null
  var pendingMarker: LineRendererConfig? = null
  var markerList: List<Any>? = null
  var shapeInfo: UserShapeModel? = null
  var pointInfo: ParcelLineModel? = null
  var extraMarkers: List<Any>? = null
  var mapView: MapView? = null
  /**
   * Zoom for camera moves; when null the map's current zoom is used.
   */
  var zoom: Double? = null

  /**
   * Ties onViewCreated and onViewDestroyed to the fragment's view lifecycle through the app's
   * observer helpers.
   */
  init {
    LifecycleObservers.addOnCreateObserver(::onViewCreated, evleRenFragment)
    app.settings.ui.onViewDestroyed(::onViewDestroyed, evleRenFragment)
  }


  fun onViewCreated() {

    logger.debug("MapsMarkerBottomSheetHelper onViewCreated")
    // Each sheet attaches its own layout once the view exists.
    onMarkerCleared()

  }

  /**
   * Drops the view-bound references; the selection fields and zoom stay until the next hide, and
   * the sheet must be attached again for the next view.
   */
  fun onViewDestroyed() {
    logger.debug("MapsMarkerBottomSheetHelper onViewDestroyed")
    bottomSheetBehavior?.removeBottomSheetCallback(this)
    bottomSheetBehavior = null
    annotationManager = null
    mapView = null


  }

  /**
   * isHideable is set before the hidden state because hidden only applies to a hideable sheet;
   * skipCollapsed makes a downward drag from expanded hide it.
   */
  fun attachBottomSheet(rootLayout: View) {
    BottomSheetBehavior.from(rootLayout).apply {
      isHideable = true
      skipCollapsed = true
      addBottomSheetCallback(this@MarkerBottomSheetHelper)
      state = BottomSheetBehavior.STATE_HIDDEN
      bottomSheetBehavior = this
    }
  }

  /**
   * Expands the sheet and overwrites every selection field, so any argument left out becomes null.
   * Delete is shown for existing items and cancel for new ones.
   */
  open fun showBottomSheet(
    mapView: MapView,
    annotationManager: PointAnnotationManager? = null,
    marker: LineStyleConfig? = null,
    draftMarker: LatLngSource? = null,
    pendingMarker: LineRendererConfig? = null,
    isExisting: Boolean = false,
    animate: Boolean = true,
    markerList: List<Any>? = null,
    shapeInfo: UserShapeModel? = null,
    extraMarkers: List<Any>? = null,
    pointInfo: ParcelLineModel? = null,
    zoom: Double? = null,
  ) {
    fragment.binding.mapsMarkerformInclude.mapsMarkerformDelete.visibility =
      if (isExisting) View.VISIBLE else View.GONE
    fragment.binding.mapsMarkerformInclude.mapsMarkerformCancel.visibility =
      if (!isExisting) View.VISIBLE else View.GONE

    logger.debug("MapsMarkerBottomSheetHelper showBottomSheet")
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    this.mapView = mapView
    this.annotationManager = annotationManager
    this.marker = marker
    this.draftMarker = draftMarker
    this.pendingMarker = pendingMarker
    this.markerList = markerList
    this.shapeInfo = shapeInfo
    this.extraMarkers = extraMarkers
    this.pointInfo = pointInfo
    this.zoom = zoom

    // Only draftMarker moves on this path; with a peek height of 400 the camera centers on it with
    // 200 of bottom padding.
    if (shapeInfo == null && markerList == null) {
      adjustMarkerInMap(bottomSheetBehavior?.peekHeight ?: 0, false)
    }
  }

  /** Opens the sheet for a saved line, in the form the line controller calls; no map view, no sheet. */
  fun showBottomSheet(mapView: MapView?, lineModel: ParcelLineModel) {
    mapView?.let { showBottomSheet(it, pointInfo = lineModel) }
  }

  /**
   * Static entry points that forward to the instance showBottomSheet.
   */
  companion object {
    /** [showBottomSheet] for the pin of a new marker, in the call form the map's view helper uses. */
    fun show(
      markerCreationHelper: MarkerBottomSheetHelper,
      mapView: MapView,
      annotationManager: PointAnnotationManager?,
      pendingMarker: LineStyleConfig?
    ) = markerCreationHelper.showBottomSheet(mapView, annotationManager, marker = pendingMarker)

    /** The Java call form of [showBottomSheet]: the sheet helper first, then every parameter and the defaults mask. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showBottomSheet(
      helper: MarkerBottomSheetHelper,
      mapView: MapView,
      annotationManager: PointAnnotationManager?,
      marker: LineStyleConfig?,
      draftMarker: LatLngSource?,
      pendingMarker: LineRendererConfig?,
      isExisting: Boolean,
      animate: Boolean,
      markerList: List<Any>?,
      shapeInfo: UserShapeModel?,
      extraMarkers: List<Any>?,
      pointInfo: ParcelLineModel?,
      zoom: Double?,
      defaults: Int
    ) = helper.showBottomSheet(
      mapView, annotationManager, marker, draftMarker, pendingMarker, isExisting, animate,
      markerList, shapeInfo, extraMarkers, pointInfo, zoom
    )
  }

  /** Its callers' names for [hideBottomSheet]: hide on a panel switch, clear after a save. */
  fun hide() = hideBottomSheet()

  fun clear() = hideBottomSheet()

  /**
   * Hides the sheet, eases the camera padding back to zero, removes the marker's pin and nulls the
   * selection; mapView, annotationManager and zoom are kept.
   */
  fun hideBottomSheet() {
    logger.debug("MapsMarkerBottomSheetHelper hideBottomSheet")
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    mapView?.let {
      val cameraAnimationsPlugin = it.camera
      val cameraOptionsBuilder =
        CameraOptions.Builder()
          .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
          .build()
      cameraAnimationsPlugin?.easeTo(cameraOptionsBuilder)
    }
    // Must run before marker is nulled, because the pin is found by marker's location.
    removeMarkerAnnotation()
    marker = null
    pendingMarker = null
    draftMarker = null
    shapeInfo = null
    markerList = null
    pointInfo = null
    extraMarkers = null
  }

  /**
   * States other than dragging and hidden are ignored.
   */
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_DRAGGING -> {
        // The drag callback needs an editable item, but the preference is reset on every drag.
        if (pendingMarker != null || shapeInfo != null || pointInfo != null) {
          onDragStart?.invoke()
        }
        preferenceService.resetMapBottomSheet()
      }

      BottomSheetBehavior.STATE_HIDDEN -> {
        // A hide while a pending marker is set does not notify onHidden.
        if (pendingMarker == null) {
          onHidden?.invoke()
        }
        preferenceService.resetMapBottomSheet()
      }
    }
  }

  /**
   * An offset of -1 hides the sheet and clears the selection, so the check below then finds all
   * three markers null and leaves the camera alone.
   */
  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    if (slideOffset == -1f) {
      hideBottomSheet()
    }
    // The padding passed is the sheet view's full height, and draftMarker counts only when
    // isDisplayable is true.
    if (marker != null || pendingMarker != null || (draftMarker != null && draftMarker!!.isDisplayable())) {
      adjustMarkerInMap(bottomSheet.height, true)
    }
  }

  /**
   * With centerMap, eases onto each non-null marker, pendingMarker and draftMarker in that order,
   * with bottom padding equal to the height. Otherwise only draftMarker is used with half the
   * height, so 600 gives 300.
   */
  fun adjustMarkerInMap(bottomSheetHeight: Int, centerMap: Boolean) {
    logger.debug("MapsMarkerBottomSheetHelper adjustMarkerInMap bottomSheetHeight: $bottomSheetHeight")
    if (centerMap) {
      if (marker != null) {
        // marker must carry a location here; the !! calls throw otherwise.
        mapView?.camera
          ?.easeTo(
            CameraOptions.Builder()
              .center(
                Point.fromLngLat(
                  marker?.location?.longitude!!, marker?.location?.latitude!!,
                ),
              )
              .zoom(zoom ?: mapView?.mapboxMapDeprecated?.cameraState?.zoom)
              .padding(EdgeInsets(0.0, 0.0, bottomSheetHeight.toDouble(), 0.0))
              .build(),
          )
      }

      if (pendingMarker != null) {
        mapView?.camera
          ?.easeTo(
            CameraOptions.Builder()
              .center(
                Point.fromLngLat(
                  pendingMarker?.position?.longitude!!, pendingMarker?.position?.latitude!!,
                ),
              )
              .padding(EdgeInsets(0.0, 0.0, bottomSheetHeight.toDouble(), 0.0))
              .zoom(zoom ?: mapView?.mapboxMapDeprecated?.cameraState?.zoom)
              .build(),
          )
      }

      if (draftMarker != null) {
        mapView?.camera
          ?.easeTo(
            CameraOptions.Builder()
              .center(
                Point.fromLngLat(
                  draftMarker?.position?.longitude!!, draftMarker?.position?.latitude!!,
                ),
              )
              .padding(EdgeInsets(0.0, 0.0, bottomSheetHeight.toDouble(), 0.0))
              .zoom(zoom ?: mapView?.mapboxMapDeprecated?.cameraState?.zoom)
              .build(),
          )
      }
    } else {
      draftMarker?.let {
        mapView?.camera
          ?.easeTo(
            CameraOptions.Builder()
              .center(
                Point.fromLngLat(
                  draftMarker!!.position.longitude,
                  draftMarker!!.position.latitude,
                ),
              )
              .padding(EdgeInsets(0.0, 0.0, bottomSheetHeight.toDouble() / 2, 0.0))
              .zoom(zoom ?: mapView?.mapboxMapDeprecated?.cameraState?.zoom)
              .build(),
          )
      }
    }
  }

  /**
   * Matches a pin whose geometry equals a point built from marker's exact coordinates; marker is
   * nulled only when such a pin was found and deleted.
   */
  fun removeMarkerAnnotation() {
    marker?.let { map ->
      val accountAnnotation =
        annotationManager
          ?.annotations
          ?.find {
            it.geometry == Point.fromLngLat(map.location.longitude, map.location.latitude)
          } as PointAnnotation?

      accountAnnotation?.let {
        annotationManager?.delete(it)
        marker = null
      }
    }
  }

  /**
   * Subclasses set up their own sheet here; it runs from onViewCreated.
   */
  abstract fun onMarkerCleared()
}
