/*
 * Saves, updates and deletes user map markers from the marker form. It reads the type, label,
 * camera and location from the form helpers, shows the loading overlay and calls the user marker
 * repository on the IO dispatcher. Every add or update result goes through handleResult. On
 * success it refreshes the markers and clears the creation, edit and info helpers on the main
 * thread. On failure it hides the overlay and runs finishSave. Work runs in the fragment's view
 * lifecycle scope, and the dialogs use requireContext, so the fragment must be attached when these
 * are called.
 */
package app.map.advanced

import dalritor.applink.R
import evleren.EvleRenState
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.auth2.ApplicationContextProvider
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.ui.EvleRenViewModel
import app.maps.model.MarkerType
import app.maps.model.isCameraDalritor
import app.maps.repository.UserMarkerRepository
import app.model.CameraId
import androidx.appcompat.app.AlertDialog.Builder
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.mapbox.EvleRenFragment

class MapsMarkerSaveHelper(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val mapsMarkerCreationHelper: MarkerCreationHelper,
    val mapsMarkerEditHelper: MapsMarkerEditHelper,
    val mapsMarkerTypeHelper: MapsMarkerTypeHelper,
    val mapsMarkerCameraHelper: MarkerCameraHelper,
    val mapsMarkerFormHelper: MapsMarkerFormHelper,
    val mapsMarkerInfoDisplayHelper: MapsMarkerInfoDisplayHelper,
    val mapsMarkerCustomLabelHelper: CustomLabelHelper,
    val userMarkerRepository: UserMarkerRepository,
    val applicationContextProvider: ApplicationContextProvider,
    val evleRenViewModel: EvleRenViewModel
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The map fragment, as the lifecycle owner the save action launches its work in. */
    val lifecycleOwner: EvleRenFragment get() = fragment

    companion object {
        /**
         * Fails on a null location, an empty name, an empty type id or a null coordinate; a camera
         * type then also needs a camera, e.g. a camera type named "Gate" with a null cameraId
         * returns false.
         */
        fun isValidMarker(
            location: MarkerLocationDO?,
            markerName: String,
            markerType: MarkerType,
            cameraId: CameraId?
        ): Boolean {
            if (location == null || markerName.isEmpty() || markerType.markerTypeId.isEmpty()) return false
            if (location.latitude == null || location.longitude == null) return false
            // Camera markers need a camera, all others need a name
            if (markerType.isCameraDalritor()) return cameraId != null
            return markerName.isNotEmpty()
        }
    }

    /**
     * Returns true only for NetworkSuccessData; any other result is cast to NetworkErrorData, and
     * both error kinds hide the overlay, run finishSave and return false, differing only in the
     * log line.
     */
    suspend fun handleDeleteResult(result: NetworkResult<*>): Boolean {
        return when (result) {
            is NetworkSuccessData<*> -> true
            else -> {
                when ((result as NetworkErrorData<*>).state) {
                    ErrorType.INVALID_JSON -> {
                        logger.d("MapsMarkerSaveHelper handleDeleteResult INVALID_JSON")
                        setLoadingVisible(false)
                        finishSave()
                        false
                    }
                    else -> {
                        logger.d("MapsMarkerSaveHelper handleDeleteResult Connection error")
                        setLoadingVisible(false)
                        finishSave()
                        false
                    }
                }
            }
        }
    }

    /**
     * Success with refresh reloads the markers and clears the form helpers before hiding the
     * overlay; success without refresh only hides it; both error kinds hide it and run finishSave.
     */
    suspend fun handleResult(result: NetworkResult<*>, refresh: Boolean) {
        when (result) {
            is NetworkSuccessData<*> -> {
                if (refresh) {
                    refreshMarkers()
                    // Callers run this on the IO dispatcher, so the clearing is switched to the
                    // main dispatcher here.
                    withContext(Dispatchers.Main) {
                        mapsMarkerCreationHelper.clear()
                        mapsMarkerEditHelper.clear()
                        mapsMarkerInfoDisplayHelper.clear()
                    }
                    setLoadingVisible(false)
                } else {
                    setLoadingVisible(false)
                }
            }
            else -> {
                when ((result as NetworkErrorData<*>).state) {
                    ErrorType.INVALID_JSON -> {
                        logger.d("MapsMarkerSaveHelper handleResult INVALID_JSON")
                        setLoadingVisible(false)
                        finishSave()
                    }
                    else -> {
                        logger.d("MapsMarkerSaveHelper handleResult Connection error")
                        setLoadingVisible(false)
                        finishSave()
                    }
                }
            }
        }
    }

    /**
     * Fetches the marker [markerId] again and opens its sheet, as a marker tapped inside a group
     * is shown; [onLoaded] runs afterwards on the main thread.
     */
    fun updateMarker(markerId: String, onLoaded: () -> Unit) {
        setLoadingVisible(true)
        // loadShape runs on the IO dispatcher, and onLoaded is called only after it returns.
        viewLifecycleScope(fragment).launch(Dispatchers.IO) {
            loadShape(markerId, MapStateConsumer(fragment.evleRenViewHelper, 0))
            withContext(Dispatchers.Main) { onLoaded() }
        }
    }

    /**
     * Runs ShapeRefreshCoroutine on the main dispatcher first, then reloads the user marker list
     * for the selected group, passing a null id when no group is selected.
     */
    suspend fun refreshMarkers() {
        withContext(Dispatchers.Main, ShapeRefreshCoroutine(this))
        val landGroup = (evleRenViewModel.state.value as EvleRenState).selectedGroup
        userMarkerRepository.refreshUserMarkerList(landGroup?.id)
    }

    /**
     * The failure path of every add, update and delete result: it runs ShapeErrorDialogCoroutine
     * on the main dispatcher and waits for it.
     */
    suspend fun finishSave() {
        withContext(Dispatchers.Main, ShapeErrorDialogCoroutine(this))
    }

    /**
     * Hiding uses hideLoadingIfVisible, so every result branch can call this with false even when
     * no overlay is showing.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) baseLoadingOverlayHelper.showLoading()
        else baseLoadingOverlayHelper.hideLoadingIfVisible()
    }

    /**
     * onPositiveAction runs only from the positive button; the negative button has no listener and
     * just closes the dialog.
     */
    fun showEditPopupWhenMarkerIsCamera(onPositiveAction: () -> Unit) {
        logger.d("MapsMarkerSaveHelper showEditPopupWhenMarkerIsCamera")
        Builder(fragment.requireContext(), R.style.AppAlertDialogTheme)
            .setTitle(stringProvider.getString2(R.string.camera_marker_edit_confirmation_title))
            .setMessage(stringProvider.getString2(R.string.camera_marker_edit_confirmation_message))
            .setPositiveButton(
                stringProvider.getString2(R.string.camera_marker_edit_confirmation_positive_cta),
                { _, _ -> onPositiveAction() }
            )
            .setNegativeButton(stringProvider.getString2(R.string.camera_marker_edit_confirmation_negative_cta), null)
            .show()
    }

    /** The form's location: the dropped pin of a new marker, else the edited marker's place. */
    private fun formLocation(): MarkerLocationDO? =
        (mapsMarkerCreationHelper.marker ?: mapsMarkerEditHelper.editedMarker)?.position
            ?.let { MarkerLocationDO(it.latitude, it.longitude) }

    /**
     * The marker form's Save for a new marker: the type, label and camera that the form holds, at
     * the dropped pin. A camera that already has a marker has it moved here instead. An invalid
     * form saves nothing.
     */
    fun saveOrUpdate() {
        val location = formLocation()
        // No type picked yet (the types still loading): nothing to save.
        val markerType = try {
            mapsMarkerTypeHelper.currentMarkerTypeModel
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val name = mapsMarkerCustomLabelHelper.customLabelText
        val cameraId = mapsMarkerCameraHelper.selectedCamera?.key
        // Past this check location is non-null, which the later location!! calls depend on.
        if (!isValidMarker(location, name, markerType, cameraId)) return
        setLoadingVisible(true)
        // The existing marker is looked up by camera id inside OldMarkerUpdateLambda; the return
        // keeps addMarker from also running.
        if (mapsMarkerFormHelper.cameraMarkerExists()) {
            viewLifecycleScope(fragment).launch(Dispatchers.IO, block = OldMarkerUpdateLambda(this, cameraId, markerType.markerTypeId, name, location!!, null))
            return
        }
        // Read on the calling thread before the IO coroutine starts; null when no group is
        // selected.
        val groupId = evleRenViewModel.state.value.selectedGroup?.id?.value
        viewLifecycleScope(fragment).launch(Dispatchers.IO) {
            // refresh is true, so a successful add reloads the markers and clears the form.
            handleResult(userMarkerRepository.addMarker(cameraId?.value, groupId, markerType.markerTypeId, name, location!!), true)
        }
    }

    /** The marker form's Save for the marker being edited: its new type, label and camera. */
    fun updateMarker() {
        // Without an edited marker nothing happens; unlike saveOrUpdate no validation runs, and a
        // null location becomes (0, 0) in saveMarker.
        val marker = mapsMarkerEditHelper.editedMarker?.userMarker ?: return
        val name = mapsMarkerCustomLabelHelper.customLabelText
        val cameraId = mapsMarkerCameraHelper.selectedCamera?.key
        setLoadingVisible(true)
        viewLifecycleScope(fragment).launch(Dispatchers.IO) {
            // The type and location are read inside the IO coroutine, and the name is wrapped in a
            // Ref.ObjectRef because saveMarker takes one.
            saveMarker(marker.userMarkerId, cameraId, mapsMarkerTypeHelper.currentMarkerTypeModel.markerTypeId, Ref.ObjectRef<String>().also { it.element = name }, formLocation())
        }
    }

    /** The marker form's Delete: asks first, then deletes the edited marker. */
    fun delete() {
        // Without an edited marker id no dialog is shown; the delete itself is done by
        // DialogClickHandler from the positive button.
        val markerId = mapsMarkerEditHelper.editedMarker?.userMarker?.userMarkerId ?: return
        Builder(fragment.requireContext(), R.style.AppAlertDialogTheme)
            .setTitle(stringProvider.getString2(R.string.custom_tag_delete_button))
            .setPositiveButton(stringProvider.getString2(R.string.custom_tag_delete_button), DialogClickHandler(1, this, markerId))
            .setNegativeButton(stringProvider.getString2(R.string.cancel), null)
            .show()
    }

    /** The marker action callback that the map's view hands in ([inject]); none until then. */
    var markerActionCallback: () -> Unit = {}
        private set

    /** Replaces the marker action callback with [callback]. */
    fun inject(callback: () -> Unit) {
        markerActionCallback = callback
    }
}
