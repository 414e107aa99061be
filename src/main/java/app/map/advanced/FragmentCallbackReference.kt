/*
 * Wraps one receiver object in a zero-argument Kotlin function reference and runs one of many
 * fragment, helper or view-model routines on it, chosen by an integer index fixed at construction.
 * invoke casts the receiver to the type that index expects and runs that branch, so the index and
 * the receiver type must agree or the cast fails. Most branches serve the map screen helpers: when
 * a view is created they bind adapters, listeners and localized strings, and when it is destroyed
 * or paused they release references or save state. Other branches start coroutine collectors, show
 * guest dialogs or start rating gallery monitors. The callback objects built here, such as text
 * watchers, click actions and collectors, each carry their own index back into the same receiver.
 */
package app.map.advanced

import android.Manifest
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import evleren.EvleRenState
import evleren.MapMode
import app.dispatch.FocusDispatcher
import app.featureflags.FeatureFlag
import app.home.choreographer.ActionDispatcher
import app.map.ui.EvleRenContext
import app.map.ui.EvleRenLineActionTask
import app.map.ui.EvleRenLineController
import app.map.ui.EvleRenLineDisplayController
import app.map.ui.EvleRenNavigator
import app.map.ui.EvleRenShapeDisplayController
import app.map.ui.FreeTrialFlowCollector
import app.map.ui.MapsMarkerDisplayController
import app.map.ui.MapsMarkerSaveAction
import app.map.ui.ShapeFormAction
import app.map.ui.ShapeFormController
import app.map.ui.UpdateFlowCollector
import app.profile.generalinfo.PhoneNumberTextWatcher
import app.profile.modification.ClickAction
import app.profile.modification.ProfileModificationDataCollector
import app.profile.modification.ProfileModificationErrorCollector
import app.profile.modification.ProfileModificationFragmentController
import app.profile.modification.ProfileModificationInitializer
import app.profile.modification.ProfileModificationSettingsCollector
import app.rating.GalleryFlowCollector
import app.rating.GalleryMonitorCollector
import app.rating.RatingGalleryMonitor
import app.rating.RatingReminderHelper
import app.scope.EditGuestAction
import app.scope.EditGuestViewModel
import soldavik.SoldaVikUtils
import app.ui.ConfirmationDialogs
import app.ui.lambdas.DialogController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.base.R
import dalritor.applink.maps.data.CameraPositionDO
import dalritor.spykit.widget.DalritorEditText

/**
 * A single class covers every routine. Its behaviour comes only from functionIndex and the
 * receiver, while the name and signature given to the FunctionReferenceImpl base only describe the
 * reference.
 */
@Suppress("FunctionName", "ClassName")
class FragmentCallbackReference : FunctionReferenceImpl, () -> Any? {

    @JvmField
    val functionIndex: Int

    /**
     * Full form: the reference metadata (arity, owner, name, signature, flags) goes straight to
     * the base class, and functionIndex is stored separately. Nothing here checks that the
     * metadata matches the branch the index selects.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        functionIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        // Must be assigned in every constructor because the property is a val with no initializer.
        this.functionIndex = functionIndex
    }

    // Bound references to EditGuestViewModel members (25-27) or to DialogController.dismissDialog.
    constructor(receiver: Any?, functionIndex: Int) : super(
        0,
        receiver,
        ownerOf(functionIndex),
        nameOf(functionIndex),
        "${nameOf(functionIndex)}()V",
        0,
    ) {
        this.functionIndex = functionIndex
    }

    /**
     * Exactly one branch runs per call, and the method returns Unit no matter which branch ran, so
     * callers only see side effects.
     */
    override fun invoke(): Any? {
        // Indexes 0 to 28 each have an explicit branch. Any other value, including negative ones,
        // falls to the final else branch and is treated as a RatingReminderHelper.
        when (functionIndex) {
            // Camera spinner setup when the marker form view is created. It attaches the adapter
            // before the selection listener, so the listener is registered against a spinner that
            // already has its data source.
            0 -> with(receiver as MarkerCameraHelper) {
                logger.debug("MapsMarkerCameraHelper onViewCreated")
                fragment.binding.mapsMarkerformInclude.mapsMarkerformCameraSpinner.apply {
                    setAdapter(cameraAdapter)
                    addItemSelectedListener(cameraSelectionListener)
                }
            }
            // Teardown that mirrors index 0. It clears the selection and the camera list, then
            // detaches the adapter so the spinner no longer holds the helper's adapter after the
            // view is gone.
            1 -> with(receiver as MarkerCameraHelper) {
                logger.debug("MapsMarkerCameraHelper onViewDestroyed")
                selectedCamera = null
                selectedCameraId = null
                cameras = emptyList()
                fragment.binding.mapsMarkerformInclude.mapsMarkerformCameraSpinner.setAdapter(null)
            }

            // Marker and shape label fields share this helper. Each gets its own LabelTextWatcher
            // index (0 for the marker field, 1 for the shape field), so one helper can tell which
            // field changed. Most accesses are null-safe, so a missing binding or missing field
            // skips that step.
            2 -> with(receiver as CustomLabelHelper) {
                logger.debug("MapsMarkerCustomLabelHelper onViewCreated")
                fragment.binding.mapsMarkerformInclude.mapsMarkerformCustomLabelEt?.hint =
                    stringProvider.getString(R.string.maps_marker_form_custom_label_hint)
                fragment.binding?.mapsMarkerformInclude?.mapsMarkerformCustomLabelEt
                    ?.addTextChangedListener(LabelTextWatcher(this, 0))
                fragment.binding?.mapsShapeformInclude?.mapsShapeformCustomLabelEt
                    ?.addTextChangedListener(LabelTextWatcher(this, 1))

                logger.debug("MapsMarkerCustomLabelHelper scrollToBottomWhenKeyboardIsOpen")
                // Focus changes on the marker label are sent back to this helper through
                // FocusDispatcher index 2.
                fragment.binding?.mapsMarkerformInclude?.mapsMarkerformCustomLabelEt
                    ?.onFocusChangeListener = FocusDispatcher(this, 2)
            }

            // Marker type spinner setup, the counterpart of index 0 for marker types.
            3 -> with(receiver as MapsMarkerTypeHelper) {
                logger.debug("MapsMarkerTypeHelper onViewCreated")
                fragment.binding?.mapsMarkerformInclude?.mapsMarkerformMarkerTypeSpinner?.apply {
                    setAdapter(markerTypeAdapter)
                    addItemSelectedListener(spinnerCallback)
                }
                // Any stale pending selection is dropped before setMarkerTypeSpinner recomputes
                // the spinner's position.
                pendingSelection = null
                setMarkerTypeSpinner()
            }

            // Teardown for index 3. It clears the pending selection and the type list and detaches
            // the adapter.
            4 -> with(receiver as MapsMarkerTypeHelper) {
                logger.debug("MapsMarkerTypeHelper onViewDestroyed")
                pendingSelection = null
                markerTypes = emptyList()
                fragment.binding.mapsMarkerformInclude.mapsMarkerformMarkerTypeSpinner.setAdapter(null)
            }

            // Resume handling for location permission, driven by two flags. On the first resume
            // without permission, resumed is false, so the permission is requested once and both
            // flags are set. On a later resume after the permission was granted, updates start
            // and, because permissionRequested is true, the map is told to focus on the user once
            // and the flag is cleared.
            5 -> with(receiver as LocationPermissionHelper) {
                val hasLocationPermission = gpsLocationHelper.hasLocationPermission()
                logger.debug("$MAPS_PERMISSION_HELPER_ON_RESUME$hasLocationPermission")
                if (hasLocationPermission) {
                    logger.debug("$MAPS_PERMISSION_HELPER_FOCUS_USER_ON$permissionRequested")
                    gpsLocationHelper.startLocationUpdates()
                    // Focusing on the user only after our own request means that a resume with a
                    // permission granted earlier does not move the camera.
                    if (permissionRequested) {
                        mapsLocationHelper.shouldFocusOnUser = true
                        permissionRequested = false
                    }
                } else if (!resumed) {
                    permissionRequested = true
                    resumed = true
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

            // Shape form label setup. It sets the hint and attaches a PhoneNumberTextWatcher with
            // index 3 that reports back to this helper.
            6 -> with(receiver as MapsShapeCustomLabelHelper) {
                logger.debug("EvleRenShapeCustomLabelHelper onViewCreated")
                fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt?.hint =
                    stringProvider.getString(R.string.maps_shape_list_item_hint)
                fragment.binding?.mapsShapeformInclude?.mapsShapeformCustomLabelEt
                    ?.addTextChangedListener(PhoneNumberTextWatcher(this, 3))
            }

            // Map view setup. It resets the marker lists, rebuilds the map state from
            // subscription, account and time-format data, then starts collectors and applies the
            // feature flags.
            7 -> with(receiver as EvleRenViewHelper) {
                customUserMarkers = mutableListOf()
                userMarkers = mutableListOf()
                // Purchasability depends on the storage subscription plan state; isPurchased
                // depends on whether the account is inside the club.
                val storageSubscriptionPlanState = storageSubscriptionsRepository.getSubscriptionState().planState
                val isStoragePurchasable = SoldaVikUtils.isPurchasable(storageSubscriptionPlanState)
                val isPurchased = accountRepository.getAccount().isInsideClub()
                val timeFormat = preferenceService.getTimeFormat()
                val state = viewModel.mapState
                // The state is rebuilt rather than copied, so only mapLayer survives; every field
                // not named here, useMetric included, falls back to the EvleRenState default.
                state.value = EvleRenState(
                    mapLayer = state.value.mapLayer,
                    mapMode = MapMode.Default,
                    isStoragePurchasable = isStoragePurchasable,
                    isPurchased = isPurchased,
                    timeFormat = timeFormat,
                    customMarkers = emptyList(),
                    userMarkers = emptyList(),
                    shapes = emptyList(),
                )

                // Runs after the state was rebuilt, so the layer options come from the retained
                // mapLayer and the useMetric value held by the fresh state.
                viewModel.updateMapLayer(
                    state.value.mapLayer.withOptions(state.value.useMetric, null)
                )
                // The Main collector starts only while the fragment currently has a view.
                // Otherwise this step is skipped and nothing is retried here.
                if (fragment.view != null) {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.Main,
                        block = MapBoxViewMainCollector(this, null),
                    )
                }
                // An exception thrown by the launch call itself is logged and swallowed, so the
                // feature-flag step below still runs. The message is logged as empty text when
                // null.
                try {
                    fragment.viewLifecycleScope.launch(
                        Dispatchers.IO,
                        block = MapBoxViewHelperCollector(this, null),
                    )
                } catch (e: Exception) {
                    logger.debug(e.message.orEmpty())
                }

                // Each map capability is read from the feature-flag service at setup time. A later
                // flag change is not picked up until this branch runs again.
                val isWeatherMapEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_WEATHER_MAP_ENABLED)
                val isWindMapEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_WIND_MAP_ENABLED)
                val isForecastMapEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_FORECAST_MAP_ENABLED)

                val topographyLayerEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_TOPOGRAPHY_LAYER_ENABLED)
                val mapGroupingEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_MAP_GROUPING_ENABLED)
                val landPropertyOverlayEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_LAND_PROPERTY_ENABLED)

                val isHybridMapLayerEnable = launchDarklyService.isFlagOn(FeatureFlag.IS_HYBRID_MAP_LAYER_ENABLED)
                val mapMeasureEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_MAP_MEASURE_ENABLED)

                // The state is written a second time with copy, so everything set in the rebuild
                // above is kept and only these flag fields change.
                state.value = state.value.copy(
                    isWeatherMapEnabled = isWeatherMapEnabled,
                    isWindMapEnabled = isWindMapEnabled,
                    isForecastMapEnabled = isForecastMapEnabled,
                    isLandPropertyOverlayEnabled = landPropertyOverlayEnabled,
                    isTopographyLayerAvailable = topographyLayerEnabled,
                    isHybridModeAvailable = isHybridMapLayerEnable,
                    isMapGroupEnabled = mapGroupingEnabled,
                    mapMeasureEnabled = mapMeasureEnabled,
                )

            }

            // Map view teardown. It drops annotation managers, pending markers, camera tracking
            // values and the marker lists, then resets both measuring helpers.
            8 -> with(receiver as EvleRenViewHelper) {
                // Annotations are deleted while the manager reference still exists; once it is set
                // to null below there would be no handle left to remove them.
                pointAnnotationManager?.deleteAll()
                pendingMarker = null
                lastUserPoint = null
                pointAnnotationManager = null
                circleAnnotationManager = null
                polylineAnnotationManager = null
                // Camera following goes back to true rather than null, so the next map view starts
                // out following.
                isCameraFollowing = true
                polygonAnnotation = null
                selectedCameraId = null
                customUserMarkers = null
                userMarkers = null
                pendingLayerType = null
                isCameraAnimated = null
                pendingCameraId = null

                // The measure state is reset before isMeasuring is cleared. The style callback
                // then lets measureHelper update the map style with index 0, and it runs only if a
                // map view is still reachable.
                measureHelper.measureState.reset()
                measureHelper.isMeasuring = false
                measureHelper.fragment.mapView?.getMapboxMap()
                    ?.getStyle(MeasureStyleCallback(measureHelper, 0))

                shapeDrawingMeasureHelper.reset()
            }

            // On pause, measure mode is left so the screen does not come back mid-measurement, and
            // the current camera is saved.
            9 -> with(receiver as EvleRenViewHelper) {
                logger.debug("MapsViewHelper onPause ")
                // Only Measure is switched back to Default; any other mode is kept as it is.
                if (viewModel.mapState.value.mapMode == MapMode.Measure) {
                    viewModel.setMapMode(MapMode.Default)
                }

                val mapView = fragment.mapView
                val mapboxMap = mapView?.getMapboxMap()
                // Nothing is saved when there is no map view or no camera state. The double values
                // for bearing, zoom and pitch are narrowed to Float, while latitude and longitude
                // stay as the map reports them.
                mapboxMap?.cameraState?.let { cameraState ->
                    val cameraPosition = CameraPositionDO(
                        latitude = cameraState.center.latitude(),
                        longitude = cameraState.center.longitude(),
                        bearing = cameraState.bearing.toFloat(),
                        zoom = cameraState.zoom.toFloat(),
                        pitch = cameraState.pitch.toFloat(),
                    )
                    // The position is stored as a JSON string, so it can be read back into a
                    // CameraPositionDO with the same converter.
                    val lastCameraPositionString = moshiConverter.toJson(
                        cameraPosition,
                        CameraPositionDO::class.java
                    )
                    // The edit block writes one key and commits through the KTX edit helper, which
                    // by default applies asynchronously. Each pause overwrites the previous value.
                    preferenceService.prefs.edit {
                        putString("PREF_MAP_LAST_CAMERA_POSITION", lastCameraPositionString)
                    }
                }
            }

            // Weather cleanup. It stops the weather layer and removes this view lifecycle owner's
            // observers from both load events.
            10 -> with(receiver as WeatherHelper) {
                try {
                    stopWeather()
                    mapboxController.onLoadStart.removeObservers(fragment.viewLifecycleOwner)
                    mapboxController.onLoadComplete.removeObservers(fragment.viewLifecycleOwner)
                } catch (e: Exception) {
                    logger.error("Error during weather cleanup: ${e.message}")
                } finally {
                    // layerId is cleared in finally, so it is reset even when stopping the weather
                    // or removing the observers throws.
                    layerId = null
                }
            }

            // Caches the fragment's current map view, which may be null, for later style work.
            11 -> with(receiver as EvleRenStyleHelper) {
                mapView = fragment.mapView
            }

            // The parcel style source is removed through the cached view before the reference is
            // dropped, since afterwards the helper has no way to reach that style.
            12 -> with(receiver as EvleRenStyleHelper) {
                // Set mapView to null when map is cleaned up
                mapView?.getMapboxMap()?.getStyle()?.removeStyleSource("regrid-parcels")
                mapView = null
            }

            // Same attach step as index 11, for the view controller.
            13 -> with(receiver as EvleRenViewController) {
                mapView = fragment.mapView
            }

            // Detach counterpart of index 13. Only the reference is cleared; the map itself is
            // left as it is.
            14 -> with(receiver as EvleRenViewController) {
                mapView = null
            }

            // Starts two independent Main-thread collectors, one for free trial events and one for
            // update events. Both are tied to the fragment's view lifecycle scope.
            15 -> with(receiver as EvleRenNavigator) {
                fragment.viewLifecycleScope.launch(Dispatchers.Main, block = FreeTrialFlowCollector(this, null))
                fragment.viewLifecycleScope.launch(Dispatchers.Main, block = UpdateFlowCollector(this, null))
            }

            // Line details panel setup. It sets the panel title, then routes helper events back to
            // this controller.
            16 -> with(receiver as EvleRenLineDisplayController) {
                logger.debug("EvleRenLineDisplayController onViewCreated")
                logger.debug("EvleRenLineDisplayController setBottomSheetLocalizedStrings")
                fragment.binding.mapsLineinfoInclude.mapsLinedisplayEdit.text = stringProvider.getString(
                    R.string.maps_line_details_panel_title,
                )
                logger.debug("EvleRenLineDisplayController handleBottomSheetHiddenState")
                // ActionDispatcher index 23 is the line display controller's entry. Indexes 24 and
                // 25 are used below for the marker display and shape display controllers.
                mapsLineInfoDisplayHelper.callback = ActionDispatcher(this, 23)
            }

            // Line edit form setup. It sets the localized labels, a fixed initial text for the
            // custom label field, and four callbacks into this controller.
            17 -> with(receiver as EvleRenLineController) {
                logger.debug("EvleRenLineFormController onViewCreated")
                fragment.binding.mapsLineformInclude.apply {
                    mapsLineformTitle.text = stringProvider.getString(R.string.maps_line_edit_panel_title)
                    mapsLineformName.text = stringProvider.getString(R.string.maps_line_edit_panel_name)
                    mapsLineformCancel.text = stringProvider.getString(R.string.general_cancel)
                    mapsLineformDelete.text = stringProvider.getString(R.string.common_delete)
                    mapsLineformSave.text = stringProvider.getString(R.string.common_save)
                    DalritorEditText.setTextAndHideEndIcon(
                        mapsLineformCustomLabelEt,
                        stringProvider.getString(2131953211),
                    )
                    // Index mapping for EvleRenLineActionTask: 0 is the form helper callback,
                    // 1 cancel, 2 delete, 3 save.
                    mapsLineformCancel.setClickListener(EvleRenLineActionTask(this@with, 1))
                    mapsLineformDelete.setClickListener(EvleRenLineActionTask(this@with, 2))
                    mapsLineformSave.setClickListener(EvleRenLineActionTask(this@with, 3))
                    lineFormHelper.callback = EvleRenLineActionTask(this@with, 0)
                }
            }

            // Marker details card and panel setup. Every binding access is null-safe, so a missing
            // include skips that whole block.
            18 -> with(receiver as MapsMarkerDisplayController) {
                logger.debug("MapsMarkerDisplayController onViewCreated")
                logger.debug("MapsMarkerDisplayController setBottomSheetLocalizedStrings")
                fragment.binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayCardInclude?.apply {
                    cameralistItemPlanlabel.text =
                        stringProvider.getString(R.string.common_plan)
                    // The trailing colon and space are appended here, so the count can be written
                    // directly after this label.
                    cameralistItemPhotocountLabel.text =
                        "${stringProvider.getString(R.string.general_photos)}: "
                    cameralistItemStatus.text =
                        stringProvider.getString(R.string.global_photo_libraryStatsStatus)
                    cameralistItemGallery.text =
                        stringProvider.getString(R.string.common_gallery)
                    cameralistItemPlans.text =
                        stringProvider.getString(R.string.general_plans)
                    cameralistItemSettings.text =
                        stringProvider.getString(R.string.common_settings)
                    cameralistItemUnavailabletxt.text =
                        stringProvider.getString(R.string.camera_card_status_unavailable)
                }

                fragment.binding?.mapsMarkerdisplayInclude?.apply {
                    mapsMarkerdisplayEdit.text =
                        stringProvider.getString(R.string.maps_marker_panel_title)
                    mapsMarkerdisplayUpdateGPS.text =
                        stringProvider.getString(R.string.camera_details_button_updatePosition)
                }
                // ActionDispatcher index 24 routes marker display events back to this controller.
                mapsMarkerInfoDisplayHelper.callback = ActionDispatcher(this, 24)
            }

            // Marker form setup. It routes creation-helper results and the form's button clicks
            // into MapsMarkerSaveAction with different indexes.
            19 -> with(receiver as EvleRenContext) {
                logger.debug("MapsMarkerFormController onViewCreated")
                // Index 3 handles results from the marker creation helper. Indexes 0 to 2 below
                // are delete, cancel and save.
                mapBoxMarkerCreationHelper.callback = MapsMarkerSaveAction(this, 3)
                fragment.binding.mapsMarkerformInclude.apply {
                    mapsMarkerformMarkerType.text =
                        stringProvider.getString(R.string.maps_device_form_type_title)
                    mapsMarkerformCamera.text =
                        stringProvider.getString(R.string.common_camera)
                    mapsMarkerformCustomLabel.text =
                        stringProvider.getString(R.string.common_label)
                    mapsMarkerformSave.text =
                        stringProvider.getString(R.string.common_save)
                    mapsMarkerformDelete.text =
                        stringProvider.getString(R.string.common_delete)

                    // The title depends on the state at view creation: edit mode when a marker is
                    // being edited, create mode otherwise. Starting or stopping an edit later does
                    // not update it here.
                    mapsMarkerformTitle.text = if (mapsMarkerEditHelper.editedMarker != null) {
                        stringProvider.getString(R.string.maps_marker_edit_screen_title)
                    } else {
                        stringProvider.getString(R.string.maps_marker_form_screen_title)
                    }
                    mapsMarkerformCancel.text =
                        stringProvider.getString(R.string.general_cancel)

                    // Indexes follow the click order of delete (0), cancel (1) and save (2), not
                    // the order of the buttons in the layout.
                    mapsMarkerformDelete.setClickListener(MapsMarkerSaveAction(this@with, 0))
                    mapsMarkerformCancel.setClickListener(MapsMarkerSaveAction(this@with, 1))
                    mapsMarkerformSave.setClickListener(MapsMarkerSaveAction(this@with, 2))
                }
            }

            // Shape details panel setup. It sets the labels and routes panel events to this
            // controller.
            20 -> with(receiver as EvleRenShapeDisplayController) {
                logger.debug("EvleRenShapeDisplayController onViewCreated")
                logger.debug("EvleRenShapeDisplayController setBottomSheetLocalizedStrings")
                fragment.binding.mapsShapeinfoInclude?.apply {
                    // Update labels
                    mapsMarkerdisplayEdit.text =
                        stringProvider.getString(R.string.maps_marker_panel_title)
                    mapsShapedisplayPerimeterLabel.text =
                        "${stringProvider.getString(R.string.maps_surveys_perimeter)}"
                    mapsShapedisplayAreaLabel.text =
                        "${stringProvider.getString(R.string.maps_surveys_area)}"
                }
                logger.debug("EvleRenShapeDisplayController handleBottomSheetHiddenState")
                // ActionDispatcher index 25 is the shape display controller's entry, set here on
                // the helper field this controller names mapsMarkerInfoDisplayHelper.
                mapsMarkerInfoDisplayHelper.callback = ActionDispatcher(this, 25)
            }

            // Shape form setup. ShapeFormAction indexes 0 to 2 are the cancel, delete and save
            // buttons, 3 the display helper callback and 4 the edit helper callback.
            21 -> with(receiver as ShapeFormController) {
                logger.debug("EvleRenShapeFormController onViewCreated")
                fragment.binding.mapsShapeformInclude.apply {
                    mapsShapeformTitle.text =
                        stringProvider.getString(R.string.maps_surveys_form_title)
                    mapsShapeformName.text =
                        stringProvider.getString(R.string.maps_shape_list_item_hint)
                    mapsShapeformCancel.text =
                        stringProvider.getString(R.string.general_cancel)
                    mapsShapeformDelete.text =
                        stringProvider.getString(R.string.common_delete)
                    mapsShapeformSave.text =
                        stringProvider.getString(R.string.common_save)
                    // The custom label starts with a fixed literal text and its end icon hidden.
                    DalritorEditText.setTextAndHideEndIcon(mapsShapeformCustomLabelEt, "Shape")
                    mapsShapeformPerimeterLabel.text =
                        "${stringProvider.getString(R.string.maps_surveys_perimeter)}"
                    mapsShapeformAreaLabel.text =
                        "${stringProvider.getString(R.string.maps_surveys_area)}"

                    mapsShapeformCancel.setClickListener(ShapeFormAction(this@with, 0))
                    mapsShapeformDelete.setClickListener(ShapeFormAction(this@with, 1))
                    mapsShapeformSave.setClickListener(ShapeFormAction(this@with, 2))

                }
                // Both helper callbacks are set after the buttons, each reporting back to this
                // controller with its own index.
                shapeFormDisplayHelper.callback = ShapeFormAction(this, 3)

                shapeFormEditHelper.callback = ShapeFormAction(this, 4)
            }

            // Profile settings and error collectors run on the fragment's own lifecycleScope, not
            // its view lifecycle scope, so they can outlive a destroyed view until the fragment
            // itself is destroyed.
            22 -> with(receiver as ProfileModificationFragmentController) {

                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ProfileModificationSettingsCollector(this, null),
                )

                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ProfileModificationErrorCollector(this, null),
                )


            }

            // Profile view setup. It hides the header save controls, starts initialization, sets
            // all labels, starts the data collector, then wires clicks depending on the connection
            // state.
            23 -> with(receiver as ProfileModificationFragmentController) {
                fragment.headerBinding.apply {
                    profileModificationHeaderSaveLabel.visibility = View.GONE
                    profileModificationHeaderSaveImg.visibility = View.GONE
                }
                // The initializer is launched with no dispatcher argument, so it runs in the
                // scope's own default context.
                fragment.viewLifecycleScope.launch(block = ProfileModificationInitializer(this, null))
                fragment.headerBinding.profileModificationHeaderTitle.text =
                    stringProvider.getString(R.string.profile_modification_screen_title)
                fragment.binding.apply {
                    profileModificationGeneral.text =
                        stringProvider.getString(R.string.profile_modification_general)
                    profileModificationNameLabel.text =
                        stringProvider.getString(R.string.common_fullname)
                    profileModificationAddressLabel.text =
                        stringProvider.getString(R.string.common_address)
                    profileModificationPhonenumberLabel.text =
                        stringProvider.getString(R.string.common_phoneNumber)
                    profileModificationLoginTitle.text =
                        stringProvider.getString(R.string.profile_modification_screen_title)
                    profileModificationEmailLabel.text =
                        stringProvider.getString(R.string.common_email)
                    profileModificationPasswordLabel.text =
                        stringProvider.getString(R.string.common_password)
                    profileModificationOtherParameters.text =
                        stringProvider.getString(R.string.profile_modification_other_settings)
                    profileModificationLanguageLabel.text =
                        stringProvider.getString(R.string.common_language)
                    profileModificationMeasurementUnitLabel.text =
                        stringProvider.getString(R.string.profile_modification_units)
                    profileModificationUpdateNotAllowed.text =
                        stringProvider.getString(R.string.common_cancelSubscription)
                    profileModificationDateTimeFormatLabel.text =
                        stringProvider.getString(R.string.common_dateTimeFormat)
                    profileModificationCommunicationsLabel.text =
                        stringProvider.getString(R.string.common_communitcations)
                    profileModificationCommunications.text =
                        stringProvider.getString(2131953762)
                }

                fragment.viewLifecycleScope.launch(
                    Dispatchers.Main,
                    block = ProfileModificationDataCollector(this, null),
                )

                // For a connected account, the edit indicators are hidden and only the back button
                // is wired, with ClickAction 0. No cell gets a click listener, so cells are not
                // editable in this state.
                if (accountRepository.getAccount().isConnected) {
                    setEditAnglesVisible(isVisible = false)
                    fragment.headerBinding.profileModificationHeaderBackbutton.setClickListener(
                        ClickAction(this, 0)
                    )
                } else {
                    // Otherwise the back button uses ClickAction 1 and each editable cell gets its
                    // own index, from 2 for the name cell to 9 for communications.
                    setEditAnglesVisible(isVisible = true)
                    fragment.headerBinding.profileModificationHeaderBackbutton.setClickListener(
                        ClickAction(this, 1)
                    )

                    fragment.binding.apply {
                        profileModificationNameCell.setClickListener(ClickAction(this@with, 2))

                        profileModificationAddressCell.setClickListener(ClickAction(this@with, 3))

                        profileModificationPhonenumerCell.setClickListener(ClickAction(this@with, 4))

                        profileModificationPasswordCell.setClickListener(ClickAction(this@with, 5))

                        profileModificationLanguageCell.setClickListener(ClickAction(this@with, 6))

                        profileModificationMeasurementCell.setClickListener(ClickAction(this@with, 7))

                        profileModificationDateTimeFormatCell.setClickListener(ClickAction(this@with, 8))

                        profileModificationCommunicationsCell.setClickListener(ClickAction(this@with, 9))
                    }
                }
            }

            // Bound reference to DialogController.dismissDialog; this is what the secondary
            // constructor describes for any index outside 25 to 27.
            24 -> with(receiver as DialogController) {
                dismissDialog()
            }

            // Bound reference to EditGuestViewModel.onEditGuestBackClicked.
            25 -> with(receiver as EditGuestViewModel) {
                onEditGuestBackClicked()
            }

            // Information popup with only a confirm button; passing null for the cancel text means
            // no cancel button is offered.
            26 -> with(receiver as EditGuestViewModel) {
                logger.debug("EditGuestViewModel learnMoreAddNewGuestPopup")
                val title = stringProvider.getString(R.string.general_learnMore)
                val message = stringProvider.getString(R.string.scope_sharing_learnMore_popup)
                val confirmText = stringProvider.getString(2131953888)
                ConfirmationDialogs.show(
                    dialogHelper,
                    title,
                    message,
                    confirmText = confirmText,
                    cancelText = null,
                )
            }

            // Guest removal confirmation. The removal itself is deferred to EditGuestAction index
            // 0, which runs only if the user confirms; cancelling does nothing here.
            27 -> with(receiver as EditGuestViewModel) {
                logger.debug("EditGuestViewModel removeGuestPopup")
                val title = stringProvider.getString(R.string.scope_sharing_guest_delete_title)
                val message = stringProvider.getString(R.string.scope_sharing_guest_delete_message)
                val confirmText = stringProvider.getString(2131953917)
                val cancelText = stringProvider.getString(R.string.common_cancel)
                val action = EditGuestAction(this, 0)
                ConfirmationDialogs.show(
                    dialogHelper,
                    title,
                    message,
                    confirmText = confirmText,
                    cancelText = cancelText,
                    onConfirm = action,
                )
            }

            // The enabled flag is read once for the log message and again for the check, so the
            // logged value and the decision can differ if the preference changes between the two
            // reads.
            28 -> with(receiver as RatingGalleryMonitor) {
                galleryState.debug(
                    "$RATING_GALLERY_MONITOR_MONITOR_GALLERY${preferenceService.isRatingUsageEnabled()}",
                )
                // The gallery collector runs on the activity's lifecycle scope with the injected
                // IO dispatcher, so it follows the activity rather than a fragment view.
                if (preferenceService.isRatingUsageEnabled()) {
                    baseActivity.lifecycleScope.launch(ioDispatcher, block = GalleryMonitorCollector(this, null))
                }
            }

            else -> with(receiver as RatingReminderHelper) {
                // Any index not handled above ends up here. The gallery flow collector is launched
                // on every call, with no preference check unlike index 28.
                reminderState.debug(RATING_REMINDER_HELPER_MONITOR_GALLERY)
                baseActivity.lifecycleScope.launch(ioDispatcher, block = GalleryFlowCollector(this, null))
            }
        }
        // Unit is returned so the () -> Any? contract is met by every branch.
        return Unit
    }

    /**
     * Log prefixes and the mapping that gives the secondary constructor its owner class and method
     * name from the index.
     */
    private companion object {
        private const val MAPS_PERMISSION_HELPER_ON_RESUME =
            "MapsPermissionHelper onResume hasLocationPermission:"
        private const val MAPS_PERMISSION_HELPER_FOCUS_USER_ON =
            "MapsPermissionHelper handlePermissionGranted onNextPermissionGrantedFocusOnUser:"
        private const val RATING_GALLERY_MONITOR_MONITOR_GALLERY =
            "RatingGalleryMonitor monitorGallery enabled:"
        private const val RATING_REMINDER_HELPER_MONITOR_GALLERY =
            "RatingReminderHelper - monitorGallery"

        /**
         * Indexes 25, 26 and 27 map to EditGuestViewModel. Every other index, including the map
         * and profile ones, maps to DialogController.
         */
        private fun ownerOf(functionIndex: Int): Class<*> = when (functionIndex) {
            25, 26, 27 -> EditGuestViewModel::class.java
            else -> DialogController::class.java
        }

        /**
         * Each name also builds the signature in the secondary constructor. For example, 26 gives
         * "learnMoreAddNewGuestPopup()V", and any index outside 25 to 27 gives "dismissDialog()V".
         */
        private fun nameOf(functionIndex: Int): String = when (functionIndex) {
            25 -> "onEditGuestBackClicked"
            26 -> "learnMoreAddNewGuestPopup"
            27 -> "removeGuestPopup"
            else -> "dismissDialog"
        }
    }
}
