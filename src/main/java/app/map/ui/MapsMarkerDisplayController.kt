/*
 * Shows the map's marker bottom sheet for a tapped map item and fills it according to what kind of
 * item it is. showMarker or showBottomSheetDialog stores the dismiss callback and the sheet
 * preferences. Camera items then go through showCameraForId, where a feature flag picks either the
 * older view-based card (bindCameraCard) or the compose tile (bindCameraNewTile); user markers get
 * the custom-marker layout instead. Both camera paths pass through updateCameraCardState, which
 * toggles the shared layout groups and may start a background load of the camera's info. Every
 * show ends by opening the sheet and writing the item's coordinates, and release resets the sheet
 * preferences and hides the sheet.
 */
package app.map.ui

import app.account.AccountRepository
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.camera.CameraModel
import app.camera.CameraPlanType
import app.camera.banner.DateStringHelper
import app.camera.banner.LoadingOverlayHelper
import app.camera.ui.DeviceStatusUtils
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListItemBinder
import app.cameralist.CameraStatusViewHelper
import app.cameralist.SubscriptionDialogFactory
import app.cameralist.controller.CameraListNavigationDelegate
import app.cameralist.controller.CameraListRepository
import flags.FeatureFlag
import app.talronix.TalroNixRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.advanced.BottomSheetHelper
import app.map.advanced.MapsMarkerEditHelper
import app.map.advanced.MapsMarkerInfoDisplayHelper
import app.map.advanced.MapsMarkerTypeHelper
import evleren.EvleRenState
import app.model.CameraId
import app.settings.ui.addOnCreateObserver
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import app.ui6.CameraClusterItem
import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.camera.ui.CameraInfoContent
import app.camera.ui.CameraOptionsPanel
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds the fragment, repositories, view binders and view models the marker sheet needs. Views are
 * reached through fragment.binding on each call rather than being kept here.
 */
class MapsMarkerDisplayController internal constructor(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    private val cameraListRepository: CameraListRepository,
    private val accountRepository: AccountRepository,
    private val cameraSignalStrengthHelper: CameraLevelBinder,
    private val cameraBatteryLevelHelper: CameraStatusViewHelper,
    val cameraListHelper: CameraListItemBinder,
    val mapsMarkerInfoDisplayHelper: MapsMarkerInfoDisplayHelper,
    val evleRenMarkerMenuMoreHelper: BottomSheetHelper,
    private val mapsMarkerEditHelper: MapsMarkerEditHelper,
    private val mapsMarkerTypeHelper: MapsMarkerTypeHelper,
    val cameraTooltipHelper: SubscriptionDialogFactory,
    private val preferenceService: PreferenceService,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val cameraListNavigationDelegate: CameraListNavigationDelegate,
    val talroNixRepository: TalroNixRepository,
    private val evleRenViewModel: EvleRenViewModel,
    private val dateStringHelper: DateStringHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    val cameraViewModel: CameraViewModel,
    private val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Hooks onViewCreated to the fragment through addOnCreateObserver as soon as the
        // controller is built.
        addOnCreateObserver(this::onViewCreated, fragment)
    }

    private fun onViewCreated() {
    }

    /**
     * Dismiss callback for the sheet now shown; each showBottomSheetDialog call replaces it, so
     * only the latest caller's callback is kept.
     */
    var onBottomSheetDismissed: (() -> Unit)? = null

    /** The dismiss callback, under the name the sheet's hidden handler reads. */
    val onClose: (() -> Unit)? get() = onBottomSheetDismissed

    /**
     * Resets the map sheet preferences, the same reset showBottomSheetDialog performs before each
     * show, then hides the marker sheet.
     */
    fun release() {
        preferenceService.resetMapBottomSheet()
        mapsMarkerInfoDisplayHelper.hideBottomSheet()
    }

    /**
     * Reacts to the result of a camera request. A NetworkSuccessData result runs the marker
     * refresh, and any other result hides the loading overlay and shows the dialog; both branches
     * run on the main thread. The overlay is hidden again after either branch, so it is gone
     * whichever path ran. The fragment parameter, not the controller's property of the same name,
     * is the one passed to the dialog.
     */
    internal suspend fun handleCameraState(
        cameraTimeoutResult: NetworkResult<*>,
        selectedCameraModel: CameraModel,
        fragment: Fragment
    ) {
        if (cameraTimeoutResult is NetworkSuccessData) {
            withContext(Dispatchers.Main) {
                markerRefreshCoroutine(
                    this,
                    selectedCameraModel
                )
            }
        } else {
            baseLoadingOverlayHelper.hideLoadingIfVisible()
            withContext(Dispatchers.Main) {
                showDialogCoroutine(
                    fragment,
                    this
                )
            }
        }
        baseLoadingOverlayHelper.hideLoadingIfVisible()
    }

    /**
     * Shows the selected camera as the compose tile: it hides the view-based card, renders the
     * tile, then sets up the separate "more" sheet for the same camera and starts the edit
     * helper's sorting. It passes false to updateCameraCardState, so the GPS update button stays
     * hidden and the background info load starts even when the camera came from a user marker.
     */
    internal fun bindCameraNewTile(
        cameraModel: CameraModel
    ) {
        logger.d("MapsMarkerDisplayController bindCameraNewTile")
        updateCameraCardState(cameraModel, false)
        fragment.binding?.mapsMarkerdisplayInclude?.cameralistCameraItemComposeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the tile
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // Only one of the card include and the compose tile is visible at a time; bindCameraCard
        // sets the reverse.
        fragment.binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayCardInclude?.root?.visibility = View.GONE
        fragment.binding?.mapsMarkerdisplayInclude?.cameralistCameraItemComposeView?.visibility = View.VISIBLE
        fragment.binding?.mapsMarkerdisplayInclude?.cameralistCameraItemComposeView?.apply {
            setContent {
                CameraListsBottomSheetStateframeLayout5(scope = this@apply, camera = cameraModel)
            }
        }

        val binding = fragment.binding
        val helper = evleRenMarkerMenuMoreHelper
        helper.logger.d("EvleRenMarkerMenuMoreHelper setSelectedCameraModel")
        // The helper must hold the camera before the menu content set below reads
        // selectedCameraModel.
        helper.selectedCameraModel = cameraModel
        val bottomSheet = binding.mapsMarkermenumoreInclude.mapsCameraItemMenuSheet
        // The menu sheet starts hidden with an automatic peek height, and skipCollapsed makes it
        // skip the collapsed state when hiding; the helper receives its state callbacks.
        helper.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            isHideable = true
            skipCollapsed = true
            addBottomSheetCallback(helper)
            state = BottomSheetBehavior.STATE_HIDDEN
            peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            isHideable = true
        }

        binding.mapsMarkermenumoreInclude.mapsCameraItemMenuInclude.setContent {
            MarkerOptionsMenuMoreContent2(helper = helper)
        }

        // Runs in the fragment's lifecycle scope, so it is tied to the fragment rather than to its
        // view.
        fragment.lifecycleScope.launch {
            mapsMarkerEditHelper.assembleSorted()
        }
    }

    /**
     * Shows the selected camera in the older view-based card: it hides the compose tile, shows the
     * card, and binds each button, icon, status line and warning from the camera model.
     * isCameraCard is true when the camera came from a user marker and is only passed on to
     * updateCameraCardState; every navigation call here passes false.
     */
    private fun bindCameraCard(
        cameraModel: CameraModel,
        isCameraCard: Boolean
    ) {
        updateCameraCardState(cameraModel, isCameraCard)
        fragment.binding.mapsMarkerdisplayInclude.cameralistCameraItemComposeView.visibility =
            View.GONE
        fragment.binding.mapsMarkerdisplayInclude.mapsMarkerdisplayCardInclude.root.visibility =
            View.VISIBLE
        val binding = fragment.binding
        binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayCardInclude?.apply {
            //Set click listeners for buttons
            cameralistItemStatusButton.setClickListener {
                cameraListNavigationDelegate.cameraListItemStatusClicked(
                    cameraModel, false
                )
            }
            cameralistItemGalleryButton.setClickListener {
                cameraListNavigationDelegate.cameraListItemGalleryClicked(
                    cameraModel, false
                )
            }
            cameralistItemPlansButton.setClickListener {
                cameraListNavigationDelegate.cameraListItemPlansClicked(
                    cameraModel, false
                )
            }
            cameralistItemSettingsButton.setClickListener {

                cameraListNavigationDelegate.cameraListItemSettingsClicked(
                    cameraModel, false
                )
            }
            cameralistItemPlanTooltip.setClickListener {
                cameraTooltipHelper.buildPlanDetailsDialog(cameraModel).show()
            }

            // Tints every compound drawable of the four labels the same gray; the safe call skips
            // empty drawable slots.
            cameralistItemPlans.compoundDrawables.forEach {
                it?.setTint(cameralistItemPlans.resources.getColor(app.resources.R.color.applinkgray_slate_50))
            }
            cameralistItemStatus.compoundDrawables.forEach {
                it?.setTint(cameralistItemStatus.resources.getColor(app.resources.R.color.applinkgray_slate_50))
            }
            cameralistItemGallery.compoundDrawables.forEach {
                it?.setTint(cameralistItemGallery.resources.getColor(app.resources.R.color.applinkgray_slate_50))
            }
            cameralistItemSettings.compoundDrawables.forEach {
                it?.setTint(cameralistItemSettings.resources.getColor(app.resources.R.color.applinkgray_slate_50))
            }

            val signalButton = cameralistItemSignal
            val signalText = cameralistItemSignaltxt
            // On the showCameraForId path this card is only bound when the flag read there was
            // off; the value is read again here for the signal binder.
            val isNewCameraTileEnabled =
                launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)

            // Delegate signal strength binding to helper
            cameraSignalStrengthHelper.bind(
                cameraModel.signalStrength,
                signalButton,
                signalText,
                2131099699,
                isNewCameraTileEnabled
            )

            // Delegate the battery level binding to helper
            cameraBatteryLevelHelper.createStatusRow(cameraModel.batteriesModel, cameraModel.mainBatteryTypeInUse, cameralistItemBattery, cameralistItemBatterytxt, 2131099699)
            cameraListHelper.loadImage(cameraModel.iconUrl, cameralistItemIcon)
            // A device alert shows the firmware-update warning icon.
            val firmwareUpdate = DeviceStatusUtils.hasDeviceAlert(cameraModel)
            CameraListItemBinder.setWarningVisibility(cameralistItemFirmwareupdate, firmwareUpdate)

            // The plan warning shows only when the camera's status warnings include the PLAN type.
            val planWarning = cameraModel.statusWarningList.contains(CameraPlanType.PLAN)
            CameraListItemBinder.setWarningVisibility(cameralistItemPlanwarning, planWarning)
            CameraListItemBinder.setLabelText(cameralistItemLabel, cameraModel.title)
            cameraListHelper.loadCameraIcon(cameraModel.id, cameralistItemShared)
            cameralistItemHd.visibility = if (cameraModel.isHd) View.VISIBLE else View.GONE

            // Bind warning and plan information
            cameraListHelper.bindPlanText(
                cameraModel, cameralistItemPhotocountLabel, cameralistItemPlan
            )

            cameraListHelper.bindPhotoCount(
                cameraModel, cameralistItemInfo, cameralistItemPhotocount
            )

            cameraListHelper.bindDaysLeft(cameraModel, cameralistItemDaysleft)
            CameraListItemBinder.bindGpsIcon(cameraModel, cameralistItemGps)

            // The info button opens the camera's plans through the CameraListItemBinder.onClick
            // extension below.
            cameralistItemInfo.setClickListener {
                cameraListHelper.onClick(cameraModel)
            }

            cameraListHelper.bindUnavailableState(
                cameraModel,
                cameralistItemUnavailabletxt,
                cameralistItemUnavailable,
                cameralistItemUnavailableMoreOption,
                cameralistItemUnavailableDeleteOption,
            )

            // Instant request controls are shown and bound only when the camera has the button
            // activated. Otherwise the button, its label and the spacer are hidden together, so no
            // empty gap is left.
            if (cameraModel.isInstantRequestButtonActivated) {

                cameralistItemInstantrequestButton.visibility = View.VISIBLE
                cameralistItemInstantrequest.visibility = View.VISIBLE
                cameralistItemVerticalspacerInstant.visibility = View.VISIBLE
                cameraListHelper.bindCommandButton(
                    cameralistItemInstantrequest, cameraModel, fragment
                )
            } else {
                cameralistItemInstantrequestButton.visibility = View.GONE
                cameralistItemInstantrequest.visibility = View.GONE
                cameralistItemVerticalspacerInstant.visibility = View.GONE
            }
        }
    }

    /**
     * Switches the shared marker layout to the camera group and sets the GPS update button for the
     * card's mode. For a plain camera (isCameraCard false), the button stays hidden with the OK
     * text, and the marker info loader starts on the IO dispatcher in the view lifecycle scope.
     * For a camera reached from a user marker, the button shows the update-GPS text and the edit
     * bottom group is hidden.
     */
    private fun updateCameraCardState(
        cameraModel: CameraModel,
        isCameraCard: Boolean
    ) {
        fragment?.binding?.mapsMarkerdisplayInclude?.apply {
            mapsMarkerdisplayCustomGp.visibility = View.GONE
            mapsMarkerCustomlayoutLabel.visibility = View.GONE
            mapsMarkerdisplayCameraGp.visibility = View.VISIBLE
            mapsMarkerdisplayEditBottomgroup.visibility =
                if (isCameraCard) View.VISIBLE else View.GONE
            mapsMarkerdisplayUpdateGPS.visibility = View.GONE
            // Sets the OK text even while the button is hidden; it is one of the two texts the GPS
            // click check in bindUserMarkerClicks accepts.
            mapsMarkerdisplayUpdateGPS.text = stringProvider.getString(R.string.advanced_map_ok)
            if (!isCameraCard) {
                fragment.viewLifecycleScope.launch(Dispatchers.IO) {
                    markerInfoLoader(
                        coroutineScope = this,
                        selectedCameraModel = cameraModel
                    )
                }
            } else {
                // The update-GPS text is the other text that the click check accepts.
                mapsMarkerdisplayUpdateGPS.visibility = View.VISIBLE
                mapsMarkerdisplayUpdateGPS.text =
                    stringProvider.getString(R.string.advanced_map_update_gps)
                mapsMarkerdisplayEditBottomgroup.visibility = View.GONE
            }
        }
    }

    /**
     * Formats a stored creation time as the date, a space and the time, all lowercased. A blank
     * input, or any exception while parsing or formatting, gives an empty string, so the label
     * then ends right after its colon.
     */
    private fun formatCreatedDate(
        createdAt: String
    ): String {
        if (createdAt.isBlank()) return ""
        return try {
            (dateStringHelper.formatDate(dateStringHelper.parseDate(createdAt)) + " " + dateStringHelper.formatTime(
                null, dateStringHelper.parseDate(createdAt)
            )).lowercase()
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Looks the id up in the camera list repository's current state. When no camera matches,
     * nothing is bound, though the caller still shows the sheet. A non-null userMarker means the
     * camera came from a user marker: the card is bound in camera-card mode, and the marker's edit
     * and GPS buttons get click handlers that receive the map view passed along.
     */
    private fun showCameraForId(
        cameraId: CameraId,
        manager: PointAnnotationManager,
        userMarker: LineRendererConfig?,
        view: MapView?
    ) {
        // The first camera with a matching id is used.
        val cameraModel = cameraListRepository.getState().cameras.find {
            it.id == cameraId
        }
        cameraModel?.let {
            logger.d("MapsMarkerDisplayController searchForCameraModel cameraModel :" + cameraModel)
            // The flag picks the compose tile when on and the older card when off.
            val isFlag = launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
            if (userMarker != null) {
                if (!isFlag) {
                    bindCameraCard(cameraModel, true)
                } else {
                    bindCameraNewTile(cameraModel)
                }
                bindUserMarkerClicks(view, manager, userMarker)
            } else {
                if (!isFlag) {
                    bindCameraCard(cameraModel = cameraModel, false)
                } else {
                    bindCameraNewTile(cameraModel)
                }
            }
        }
    }

    /**
     * Wires the edit button to the marker type menu, which is skipped while the fragment has no
     * activity, and the GPS button to mapsMarkerTypeHelper. The GPS click acts only when the
     * button's text is one of the two strings updateCameraCardState sets, so any other label makes
     * the click do nothing.
     */
    private fun bindUserMarkerClicks(
        view: MapView?,
        manager: PointAnnotationManager,
        userMarker: LineRendererConfig
    ) {
        fragment.binding?.mapsMarkerdisplayInclude?.apply {
            mapsMarkerdisplayEdit.setClickListener {
                if (fragment.activity != null) {
                    mapsMarkerEditHelper.showMarkerTypeMenu(userMarker.userMarker)
                }
            }
            mapsMarkerdisplayUpdateGPS.setClickListener {
                if ((mapsMarkerdisplayUpdateGPS.text == stringProvider.getString(R.string.advanced_map_update_gps)) || (mapsMarkerdisplayUpdateGPS.text == stringProvider.getString(
                        R.string.advanced_map_ok
                    ))
                ) {
                    mapsMarkerTypeHelper.setMapsMarkerDisplayHelper(
                        view, manager, userMarker
                    )

                }
            }
        }
    }

    /**
     * Entry point for a tapped map item. It resets the sheet preferences, stores the dismiss
     * callback and fills the sheet by item kind, then always shows the sheet with the zoom options
     * and writes the coordinates. A CameraClusterItem goes straight to showCameraForId with no
     * user marker or view. A LineRendererConfig is a user marker, shown as a camera when it links
     * one and otherwise with the custom layout. Any other source gets only the sheet and its
     * coordinates.
     */
    internal fun showBottomSheetDialog(
        view: MapView,
        manager: PointAnnotationManager,
        markerClusterItem: LatLngSource,
        shouldZoom: Boolean = true,
        zoomLevel: Double? = null,
        onBottomSheetDismissed: () -> Unit
    ) {
        preferenceService.resetMapBottomSheet()
        this.onBottomSheetDismissed = onBottomSheetDismissed
        val logger = logger
        if (markerClusterItem is CameraClusterItem) {
            val cameraId = markerClusterItem.cameraId
            // Records that the sheet is open and which camera it shows before binding.
            preferenceService.setMapBottomSheetOpen(true)
            preferenceService.setSelectedCameraId(cameraId.value)
            logger.d("MapsMarkerDisplayController showBottomSheetDialog cameraId :" + cameraId)
            showCameraForId(cameraId, manager, null, null)
        } else {
            if (markerClusterItem is LineRendererConfig) {
                val clusterItem = markerClusterItem as LineRendererConfig
                val userMarker = clusterItem.userMarker
                // markerTypeId decides between camera and custom-marker display.
                val markerType = userMarker.markerType.markerTypeId
                logger.d("MapsMarkerDisplayController showBottomSheetDialog markerType :" + markerType)
                val cameraId = userMarker.cameraId
                // Only a "camera-dalritor" marker with a non-empty camera id is shown as a camera.
                // An empty id falls through to the custom-marker layout.
                if (markerType == "camera-dalritor" && cameraId.value.isNotEmpty()) {
                    preferenceService.setMapBottomSheetOpen(true)
                    preferenceService.setSelectedCameraId(cameraId.value)
                    logger.d("MapsMarkerDisplayController showBottomSheetDialog cameraId :" + cameraId)
                    showCameraForId(cameraId, manager, clusterItem, view)
                } else {
                    bindUserMarkerClicks(view, manager, clusterItem)
                    val userMarkerId = userMarker.userMarkerId
                    logger.d("MapsMarkerDisplayController showBottomSheetDialog userMarkerId :" + userMarkerId)
                    // The cast throws if the view model's state is not an EvleRenState;
                    // selectedGroup itself may still be null.
                    val selectedGroup =
                        (evleRenViewModel.uiState.value as EvleRenState).selectedGroup
                    // The current user's id, compared below with the group owner and the marker's
                    // user.
                    val currentUserModel = accountRepository.currentAccountModel2().userId
                    fragment?.binding?.let {
                        it?.mapsMarkerdisplayInclude?.apply {
                            mapsMarkerdisplayCustomGp.visibility = View.VISIBLE
                            mapsMarkerCustomlayoutLabel.visibility = View.VISIBLE
                            mapsMarkerdisplayCameraGp.visibility = View.GONE
                            mapsMarkerdisplayEditBottomgroup.visibility = View.VISIBLE
                            mapsMarkerdisplayUpdateGPS.visibility = View.GONE
                        }
                    }

                    // Edit is shown to the group owner or the marker's own user. With no selected
                    // group, the edit button keeps whatever visibility it had before.
                    if (selectedGroup != null) {
                        if (currentUserModel == selectedGroup.ownerId || userMarker.user == currentUserModel) {
                            fragment?.binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayEdit?.visibility =
                                View.VISIBLE
                        } else {
                            fragment?.binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayEdit?.visibility =
                                View.GONE
                        }
                    }
                    fragment?.binding?.apply {
                        mapsMarkerdisplayInclude.apply {
                            mapsMarkerCustomlayoutLabel.text = userMarker.markerName
                            coordinatesLabel.text = stringProvider.getString(
                                R.string.advanced_map_gps_coordinates
                            )
                            val createdAt = userMarker.createdAt
                            // The created label is hidden when createdAt is null or blank, but its
                            // text is still set below.
                            mapsMarkerCreatedAtLabel.visibility =
                                if (createdAt != null && createdAt.isNotBlank()) View.VISIBLE else View.GONE
                            val createdBy = userMarker.createdBy
                            // With a creator, the text is the created-by string, a space, the
                            // creator, a colon and the formatted date; without one, it is the
                            // created-at string, a colon and the date.
                            if (createdBy != null) {
                                mapsMarkerCreatedAtLabel.text =
                                    stringProvider.getString(R.string.advanced_map_created_by) + " " + createdBy + ": " + formatCreatedDate(
                                        createdAt ?: ""
                                    )
                            } else {
                                mapsMarkerCreatedAtLabel.text =
                                    stringProvider.getString(R.string.advanced_map_created_at) + ": " + formatCreatedDate(
                                        createdAt ?: ""
                                    )
                            }
                        }
                    }
                    fragment?.binding?.mapsMarkerdisplayInclude?.mapsMarkerdisplayCustomInclude?.apply {
                        val markerType = userMarker.markerType
                        val iconUrl = markerType.iconUrl
                        val imageView = mapsMarkerCustomlayoutIcon
                        // An empty icon URL clears the image, so the previous marker's icon is not
                        // left in the reused view.
                        if (iconUrl.isEmpty()) {
                            imageView.setImageDrawable(null)
                        } else {
                            imageView.load(iconUrl)
                        }
                        // The marker type's title fills the type name through the same label
                        // setter the camera card uses.
                        CameraListItemBinder.setLabelText(mapsMarkerTypeName, markerType.title)
                        mapsMarkerMarkertypeLabel.text =
                            stringProvider.getString(R.string.advanced_map_marker_type)
                    }
                }

            }
        }

        // Runs for every item kind, after the kind-specific binding above.
        mapsMarkerInfoDisplayHelper.showBottomSheet(
            view,
            manager,
            markerClusterItem = markerClusterItem,
            shouldZoom = shouldZoom,
            zoomLevel = zoomLevel
        )
        fragment.binding?.mapsMarkerdisplayInclude?.apply {
            // Each coordinate is written with exactly six decimals, rounding half to even.
            // BigDecimal(Double) keeps the double's exact binary value, so a position of 45.5,
            // -73.5 is shown as 45.500000, -73.500000.
            mapsMarkerdisplayGpsCoordinates.text =
                "${BigDecimal(markerClusterItem.position.latitude).setScale(
                    6, RoundingMode.HALF_EVEN
                )}, ${BigDecimal(markerClusterItem.position.longitude).setScale(6, RoundingMode.HALF_EVEN)}"
            // The copy button copies this item's position.
            mapsMarkerdisplayCopy.setClickListener {
                mapsMarkerEditHelper.copyLatLngToClipboard(markerClusterItem)
            }
        }
    }

    /** Closes the marker info sheet. */
    /**
     * [showBottomSheetDialog] in the form the map's view helper calls: nothing is shown before the
     * map and its marker annotations exist.
     */
    fun showMarker(
        mapView: MapView?,
        pointAnnotationManager: PointAnnotationManager?,
        source: LatLngSource,
        usePrefCamera: Boolean = true,
        zoom: Double? = null,
        onBottomSheetDismissed: () -> Unit
    ) {
        if (mapView != null && pointAnnotationManager != null) {
            // usePrefCamera is handed on as shouldZoom and zoom as zoomLevel. With a null map view
            // or annotation manager, the call is dropped and no dismiss callback is stored.
            showBottomSheetDialog(mapView, pointAnnotationManager, source, usePrefCamera, zoom, onBottomSheetDismissed)
        }
    }

    /**
     * Hides through the info display helper's hide rather than the hideBottomSheet that release
     * uses, and leaves the sheet preferences untouched.
     */
    fun hide() = mapsMarkerInfoDisplayHelper.hide()

    /**
     * The selected camera's card in the marker sheet's compose view: the camera list tile's
     * content (CameraInfoContent), under the name that bindCameraNewTile calls.
     */
    @Composable
    private fun CameraListsBottomSheetStateframeLayout5(scope: ComposeView, camera: CameraModel) =
        CameraInfoContent(
            cameraViewModel = cameraViewModel,
            viewModel = cameraOnDemandBottomSheetViewModel,
            cameraModel = camera,
            zalmeVex = null,
            isDemo = false,
            isDetailScreen = false,
        )

    /**
     * The selected camera's options in the map's "more" sheet: the camera list's options panel
     * (as its more-menu sheet shows it) for the camera that the helper holds; closing it hides
     * the sheet.
     */
    @Composable
    private fun MarkerOptionsMenuMoreContent2(helper: BottomSheetHelper) =
        CameraOptionsPanel(
            cameraViewModel = helper.cameraViewModel,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding(),
            cameraModel = helper.selectedCameraModel,
            zalmeVexModel = null,
            isShared = false,
            readOnly = false,
            onClose = { helper.hideBottomSheet() },
        )

    /** [ShowDialogSuspendLambda] under the call form that handleCameraState uses. */
    private suspend fun showDialogCoroutine(fragment: Fragment, scope: CoroutineScope) =
        ShowDialogSuspendLambda(fragment, this)(scope)

    /**
     * Loads the camera's command form and shows the marker's GPS update button from it
     * ([MarkerRefreshCoroutine]), under the call form that handleCameraState uses.
     */
    private suspend fun markerRefreshCoroutine(scope: CoroutineScope, selectedCameraModel: CameraModel) =
        MarkerRefreshCoroutine(this, selectedCameraModel)(scope)

    /** The marker's camera info (its GPS update command) for the tile, as [markerRefreshCoroutine] loads it. */
    private suspend fun markerInfoLoader(coroutineScope: CoroutineScope, selectedCameraModel: CameraModel) =
        markerRefreshCoroutine(coroutineScope, selectedCameraModel)
}

/**
 * The card's info button beside the photo count: the count belongs to the camera's plan, so it
 * opens the camera's plans, as the card's plans button does.
 */
private fun CameraListItemBinder.onClick(cameraModel: CameraModel) =
    cameraListNavigationDelegate.cameraListItemPlansClicked(cameraModel, false)
