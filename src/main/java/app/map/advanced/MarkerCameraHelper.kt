package app.map.advanced

import android.view.View
import app.base.BaseActivity
import app.cameralist.controller.CameraListRepository
import app.flow.CollectorAdapter
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.UserMarkerRepository
import app.model.CameraId
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import app.welcome.SpinnerSelectionListener
import dalritor.applink.maps.adapter.item.MarkerCameraItem
import dalritor.applink.maps.mapbox.EvleRenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.marker.MarkerItemRenderer

/** The same helper under the name the form handlers and the spinner listener use. */
typealias MapsMarkerCameraHelper = MarkerCameraHelper

/**
 * The marker form's camera picker: the user's cameras in the form's camera spinner (a camera that
 * already has a marker is marked), the camera picked there and the camera that the edited marker
 * already points at.
 */
class MarkerCameraHelper(
    val activity: BaseActivity,
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val cameraListRepository: CameraListRepository,
    val userMarkerRepository: UserMarkerRepository
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    val cameraAdapter = MarkerItemRenderer(stringProvider, 0)
    val cameraSelectionListener = SpinnerSelectionListener(this, 3)

    var cameras: List<MarkerCameraItem> = emptyList()

    /** The camera picked in the spinner. */
    var currentCamera: MarkerCameraItem? = null

    /** The picked camera, under the name the form handlers read it. */
    var selectedCamera: MarkerCameraItem?
        get() = currentCamera
        set(value) {
            currentCamera = value
        }

    /** The camera of the marker being edited; null for a new marker. */
    var selectedCameraId: CameraId? = null

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
        LifecycleObservers.doOnViewDestroyed(::onViewDestroyed, fragment)
    }

    fun onViewCreated() {
        logger.debug("MapsMarkerCameraHelper onViewCreated")
        fragment.binding.mapsMarkerformInclude.mapsMarkerformCameraSpinner.apply {
            setAdapter(cameraAdapter)
            addItemSelectedListener(cameraSelectionListener)
        }
        viewLifecycleScope(fragment).launch(Dispatchers.Main) {
            cameraListRepository.stateFlow.collect(CollectorAdapter(this@MarkerCameraHelper, 3))
        }
    }

    /** Clears the camera selection and list and detaches the adapter. */
    fun onViewDestroyed() {
        logger.debug("MapsMarkerCameraHelper onViewDestroyed")
        selectedCamera = null
        selectedCameraId = null
        cameras = emptyList()
        fragment.binding.mapsMarkerformInclude.mapsMarkerformCameraSpinner.setAdapter(null)
    }

    /** Fills the spinner with the loaded cameras and selects the edited marker's camera again. */
    fun updateCameraSpinner() {
        logger.debug("MapsMarkerCameraHelper updateCameraSpinner")
        val markers = userMarkerRepository.state.list
        cameras = cameraListRepository.state.cameras.map { camera ->
            MarkerCameraItem(camera.id, camera.title, camera.iconUrl, markers.any { it.cameraId == camera.id })
        }
        cameraAdapter.clearItems()
        cameraAdapter.addItems(cameras)
        updateCameraSelection()
    }

    /** Selects [selectedCameraId] in the spinner; with no such camera nothing is selected. */
    fun updateCameraSelection() {
        val index = cameras.indexOfFirst { it.cameraId == selectedCameraId }
        currentCamera = cameras.getOrNull(index)
        fragment.binding.mapsMarkerformInclude.mapsMarkerformCameraSpinner.setSelection(index)
    }

    /** Shows or hides the camera title and spinner of the marker form. */
    fun setCameraVisible(visible: Boolean) {
        val form = fragment.binding.mapsMarkerformInclude
        val visibility = if (visible) View.VISIBLE else View.GONE
        form.mapsMarkerformCamera.visibility = visibility
        form.mapsMarkerformCameraSpinner.visibility = visibility
    }

    /** An edited camera marker can be saved once another camera is picked. */
    fun setModified(modified: Boolean) {
        fragment.binding.mapsMarkerformInclude.mapsMarkerformSave.isEnabled = modified
    }
}
