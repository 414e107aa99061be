/*
 * Fills the marker form's type spinner from the marker type repository and keeps its selection in
 * step with the marker being edited. Lifecycle observers bind the adapter and selection listener
 * when the view is created and drop the list and adapter when it is destroyed. Each fill reads the
 * repository's current state, sorts the types with a collator for the language preference and
 * picks a type for the spinner. The pending marker's type comes first; otherwise the first type is
 * picked when a group is selected, and the camera type when none is. With no types yet, the
 * spinner is disabled and the repository state is collected on the view lifecycle scope instead.
 */
package app.map.advanced

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import app.helper.Helper
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import app.locale.StringProvider
import app.locale.toLocale
import app.maps.model.MarkerType
import app.maps.model.isCameraDalritor
import app.maps.repository.MarkerTypeRepository
import app.applink.prefs.PreferenceService
import app.map.ui.EvleRenViewModel
import app.ui6.LineRendererConfig
import app.welcome.SpinnerSelectionListener
import app.logging.Logger2
import app.logging.LogLevel
import app.pagerender.LambdaDispatcher
import app.flow.CollectorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.mapbox.EvleRenFragment
import ui.marker.MarkerItemRenderer
import java.text.Collator

class MapsMarkerTypeHelper(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    private val mapsMarkerCameraHelper: MapsMarkerCameraHelper,
    private val mapsMarkerCustomLabelHelper: CustomLabelHelper,
    private val markerTypeRepository: MarkerTypeRepository,
    private val preferenceService: PreferenceService,
    private val evleRenViewModel: EvleRenViewModel) : Helper(fragment) {

    /**
     * The filtered, sorted list last given to the adapter, so an index here is a spinner position;
     * emptied when the view is destroyed.
     */
    var markerTypes: List<MarkerType> = emptyList()
    /**
     * The marker whose type the next fill should select; null makes the fill pick a default type.
     */
    var pendingSelection: LineRendererConfig? = null
    val markerTypeAdapter = MarkerItemRenderer(stringProvider, 1)
    val spinnerCallback: SpinnerSelectionListener = SpinnerSelectionListener(this, 4)
    /**
     * Set only when a fill finds a matching type; reading it before the first such fill throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentMarkerTypeModel: MarkerType

    val logger = Logger2(LogLevel.NONE, false, 0)

    // The type listener (case 4) reads the two helpers under these names.
    val cameraHelper get() = mapsMarkerCameraHelper
    val customLabelHelper get() = mapsMarkerCustomLabelHelper

    /** Marks the marker form as changed: the same save-button state as the camera picker's [MarkerCameraHelper.setModified]. */
    fun setModified(modified: Boolean) = mapsMarkerCameraHelper.setModified(modified)

    init {
        // Binding is touched only from these callbacks, so the spinner is wired only while the
        // fragment's view exists.
        LifecycleObservers.addOnCreateObserver(this::onViewCreated, fragment)
        LifecycleObservers.doOnViewDestroyed(this::onViewDestroyed, fragment)
    }

    override fun onViewCreated() {
        logger.debug("MapsMarkerTypeHelper onViewCreated")
        fragment.binding.mapsMarkerformInclude.mapsMarkerformMarkerTypeSpinner.apply {
            setAdapter(markerTypeAdapter)
            addItemSelectedListener(spinnerCallback)
        }
        // Cleared so a newly created view starts from the default type, not from a marker chosen
        // on an earlier view.
        pendingSelection = null
        setMarkerTypeSpinner()
    }

    override fun onViewDestroyed() {
        logger.debug("MapsMarkerTypeHelper onViewDestroyed")
        pendingSelection = null
        markerTypes = emptyList()
        // Detaches the adapter so the destroyed view's spinner no longer shows this helper's
        // items.
        fragment.binding.mapsMarkerformInclude.mapsMarkerformMarkerTypeSpinner.setAdapter(null)
    }

    /** The pending selection and the spinner refresh, under the names the map's view helper uses. */
    var selectedMarkerType: LineRendererConfig?
        get() = pendingSelection
        set(value) {
            pendingSelection = value
        }

    fun updateMarkerTypes() = setMarkerTypeSpinner()

    /** The marker type spinner can be opened only once there are types to pick. */
    fun setMarkerTypesAvailable(available: Boolean) {
        fragment.binding.mapsMarkerformInclude.mapsMarkerformMarkerTypeSpinner.isEnabled = available
    }

    fun setMarkerTypeSpinner() {

        logger.debug("MapsMarkerTypeHelper setMarkerTypeSpinner")

        val rememberResult = markerTypeRepository.markerTypesState.value!!

        // Disabled while the list is empty, for example before the repository has loaded any
        // types.
        setMarkerTypesAvailable(rememberResult.markerTypes.isNotEmpty())

        if (rememberResult.markerTypes.isEmpty()) {

            logger.debug("MapsMarkerTypeHelper refreshMarkerTypeList")

            viewLifecycleScope(fragment).launch(Dispatchers.Main) {
                // Each emitted state goes to a CollectorAdapter built with this helper, and the
                // method returns without filling the spinner.
                markerTypeRepository.markerTypesState.collect(CollectorAdapter(this@MapsMarkerTypeHelper, 4))
            }

            return
        }

        markerTypes = rememberResult.markerTypes

        // Leave out the camera marker types
        if (evleRenViewModel.state.value.selectedGroup?.id != null) {
            // The filter applies only when the selected group has an id; with no group selected
            // the camera types stay in the list, which the default pick below needs.
            markerTypes = markerTypes.filter { markerType ->
                markerType.markerTypeId != "camera-dalritor" && markerType.markerTypeId != "camera-other"
            }
        }

        // Sorting by this collator orders names by the rules of the preferred language rather than
        // by raw character codes.
        val instance: Collator = Collator.getInstance(preferenceService.language2.toLocale())
        val dispatcher = LambdaDispatcher(target = instance, kind = 9)
        markerTypes = markerTypes.sortedWith(KeyedComparator(dispatcher, 0))
        // Clearing before adding leaves the adapter holding exactly markerTypes, in the same
        // order.
        markerTypeAdapter.clearItems()
        markerTypeAdapter.addItems(markerTypes)

        // The list can be empty here after filtering out the camera types, in which case no
        // selection is set.
        if (markerTypes.isEmpty()) {
            return
        }

        if (pendingSelection != null) {
            // If the pending marker's type is not in the list, the method returns and leaves the
            // previous type and spinner position as they were.
            currentMarkerTypeModel = markerTypes.firstOrNull { it.markerTypeId == this.pendingSelection!!.userMarker.markerType.markerTypeId } ?: return
        }
        else {
            if (evleRenViewModel.state.value.selectedGroup != null) {
                currentMarkerTypeModel = markerTypes.first()
            }
            else {
                currentMarkerTypeModel = markerTypes.firstOrNull { markerType: MarkerType -> markerType.isCameraDalritor() } ?: return
            }
        }

        fragment.binding?.mapsMarkerformInclude?.mapsMarkerformMarkerTypeSpinner?.setSelection(
            markerTypes.indexOfFirst { it.stringKey == currentMarkerTypeModel.stringKey }.coerceAtLeast(0))
    }

    /**
     * The marker sheet's Update GPS / OK button: [userMarker] becomes the pending selection and the
     * type menu is set to its type. [view] and [manager] are the map and pins the sheet was opened on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setMapsMarkerDisplayHelper(view: MapView?, manager: PointAnnotationManager, userMarker: LineRendererConfig) {
        // Stored before the refill, so the fill selects this marker's type; in the other order it
        // would pick a default type.
        selectedMarkerType = userMarker
        setMarkerTypeSpinner()
    }
}
