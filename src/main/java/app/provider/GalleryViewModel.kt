/*
 * Runs a gallery filter sheet. start first loads the saved filter selections and owner from
 * preferences. It then builds the sections on ioDispatcher (cameras grouped by owner, species,
 * media types, an optional time of day, and date range) and publishes them in one ModalState flow.
 * setHandler turns each FilterEvent into an edited copy of that state's appliedModalItems map.
 * ApplyClicked saves the map and owner and emits LOADING on events, while stop and closeFilter
 * emit IDLE. start must run before the sheet has any sections to show.
 */
package app.provider

import dalritor.applink.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountFlowCollector
import app.applink.prefs.PreferenceService
import home.HomeActivityDirector
import app.compose4.FilterTab
import app.filters2.FilterHelper
import app.locale.StringProvider
import app.zalmevex.ZalmeVexRepository
import app.ui.lambdas.ScreenController
import app.ui.lambdas.DialogController
import filter.modal.ApplyClicked
import filter.modal.BackEvent
import filter.modal.CloseDateRangeEvent
import filter.modal.ClearAll
import filter.modal.ClearSection
import filter.modal.DateRangeSelected
import filter.modal.FilterCategory
import filter.modal.FilterEvent
import filter.modal.ModalState
import filter.modal.OpenDateRangeEvent
import filter.modal.OpenSettingsEvent
import filter.modal.RadioSelect
import filter.modal.Section
import filter.modal.SectionChecked
import gallery.GalleryNavigationDelegate
import gallery.GalleryScreen
import gallery.species.GallerySpeciesHelper
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import chart.style.LayoutSpec as FilterSheetHost
import app.model.LoadingState
import ui.model.NamedItem
import ui.model.OptionListItem
import ui.model.TextItem

/**
 * Calls to ScreenController members are delegated to dialogHelper, and dispose also forwards to
 * it, so this class and the helper share one dialog state.
 */
class GalleryViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val zalmeVexRepository: ZalmeVexRepository,
    private val stringProvider: StringProvider,
    private val preferenceService: PreferenceService,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
    private val filterHelper: FilterHelper,
    private val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper,
    private val dialogHelper: DialogController,
) : ViewModel(), GalleryScreen, FilterSheetHost,
    ScreenController by dialogHelper {

    private val _selectedTab = MutableStateFlow(FilterTab.FILTERS)
    private val logout: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Public and mutable, so any holder can emit on it. It has no replay or buffer, so an emit
     * with no collector is dropped and never seen by a later collector.
     */
    val events = MutableSharedFlow<LoadingState>()
    /**
     * This is the same object as events, only typed read-only.
     */
    override val state2: SharedFlow<LoadingState> = events

    /**
     * Every change below replaces the whole ModalState with a copy, so collectors of axisStyle see
     * each edit as a new value.
     */
    private val _filterState = MutableStateFlow(ModalState())
    override val axisStyle: StateFlow<ModalState> = _filterState.asStateFlow()

    private val _isContentVisible = MutableStateFlow(true)
    /** The content flag under the name that the camera-filter collector writes. */
    val isContentVisible: MutableStateFlow<Boolean> get() = _isContentVisible
    override val tooltipStyle: StateFlow<Boolean> = _isContentVisible.asStateFlow()

    private val _isDateRangeOpen = MutableStateFlow(false)
    override val labelStyle: StateFlow<Boolean> = _isDateRangeOpen.asStateFlow()

    private val _dateRangeOptions = MutableStateFlow<List<String>>(emptyList())

    private val _dateRangeIds = MutableStateFlow<List<String>>(emptyList())

    private val _selectedStartDate = MutableStateFlow("")
    private val _selectedEndDate = MutableStateFlow("")

    /**
     * Captured once, when the view model is built. The default range runs from one year before
     * that day up to that day, and it does not move if the screen lives past midnight.
     */
    private val date = LocalDate.now()
    private val dateRange =
        MutableStateFlow(date.minusYears(1) to date)
    override val legendStyle: StateFlow<Pair<LocalDate, LocalDate>> = dateRange.asStateFlow()

    /**
     * gridStyle is the logout flow itself and seriesStyle is _selectedTab, so a write through
     * either name changes the other.
     */
    override val gridStyle: MutableStateFlow<Boolean> = logout
    override val seriesStyle: MutableStateFlow<FilterTab> = _selectedTab

    override fun start() {
        val cameraFilters = mutableMapOf<FilterCategory, Set<String>>()
        val savedMap = preferenceService.getSharedFilters()

        // Every category gets a set, empty when nothing was saved for it, so lookups by category
        // right after start find an entry. The map is keyed by enum name, matching how
        // ApplyClicked saves it.
        FilterCategory.entries.forEach { category ->
            val savedIds = savedMap[category.name]?.toMutableSet() ?: mutableSetOf()
            cameraFilters[category] = savedIds
        }

        // This sets the applied selections and the owner before the sections exist. Until the
        // coroutine below finishes, the state has selections but no sections to show.
        _filterState.value = _filterState.value.copy(
            appliedModalItems = cameraFilters,
            selectedOwner = preferenceService.prefs.getString("PREF_SHARED_GALLERY_OWNER_FILTER", "")!!,
        )

        // Section building runs on ioDispatcher inside viewModelScope, so clearing the view model
        // cancels it.
        viewModelScope.launch(ioDispatcher) {
            // This reads the camera list's current snapshot once and does not wait for later
            // updates. An empty list yields one text item saying no cameras are available, instead
            // of owner groups.
            val cameraDeferred = async {
                val cameras = zalmeVexRepository.zalmeVexListFlow.value.cameras

                if (cameras.isEmpty()) {
                    listOf(TextItem(stringProvider.getString2(R.string.no_cameras_available)))
                } else {
                    // Cameras are grouped per owner, and each group's name is taken from its first
                    // camera. For example, A and B owned by o1 and C owned by o2 give two groups:
                    // o1 with options A and B, and o2 with option C.
                    cameras.groupBy { it.ownerId }
                        .map { (ownerId, cameras) ->
                        OptionListItem(
                            id = ownerId,
                            name = cameras.firstOrNull()?.ownerName ?: "",
                            options = ArrayList<Any>(cameras.map { cam ->
                                NamedItem(
                                    id = cam.id.value,
                                    name = cam.deviceName,
                                    subtitle = cam.description ?: "",

                                    )
                            })
                        )
                    }
                }

            }
            // Species are fetched at the same time as the camera list is built. The awaits below
            // block section assembly until both are done.
            val speciesDeferred = async {
                galleryBottomSheetModalTagsHelper.getAllSpeciesFromEveryStoragePlans()
            }
            // The order of the add calls is the order of the sections, with time of day sitting
            // between media types and date range when it is shown.
            val sections = mutableListOf<Section<*>>().apply {
                add(
                    Section(
                        type = FilterCategory.CAMERAS,
                        title = stringProvider.getString2(R.string.camera_title),
                        items = cameraDeferred.await()
                    )
                )
                add(
                    Section(
                        type = FilterCategory.SPECIES,
                        title = stringProvider.getString2(R.string.scientific_name),
                        items = speciesDeferred.await()
                    )
                )
                add(
                    Section(
                        type = FilterCategory.MEDIA_TYPES,
                        title = stringProvider.getString2(R.string.media_type),
                        items = filterHelper.buildMediaTypeFilters()
                    )
                )
                val timeOfDayItems = filterHelper.buildTimeOfDayFilters()
                // Time of day is added only when the helper accepts the items it just built, so
                // the section list can hold four or five entries.
                if (filterHelper.shouldDisplayTimeOfDayFilter(timeOfDayItems)) {
                    add(
                        Section(
                            type = FilterCategory.TIME_OF_DAY,
                            title = stringProvider.getString2(R.string.time_of_day_title),
                            items = timeOfDayItems
                        )
                    )
                }
                add(
                    Section(
                        type = FilterCategory.DATE_RANGE,
                        title = stringProvider.getString2(R.string.filters_date_range),
                        items = filterHelper.buildSubscriptionFilters(false)
                    )
                )
            }
            // Copying the current value keeps any selections made while the sections were loading
            // and replaces only the sections.
            _filterState.value = axisStyle.value.copy(sections = sections)
            // collect on a StateFlow never completes, so this coroutine stays alive until
            // viewModelScope is cancelled and passes every later state to the collector.
            _filterState.collect(AccountFlowCollector(this@GalleryViewModel, 3))

        }
    }

    /** The back press's way to close the sheet: the same idle state as stop, sent in the caller's coroutine. */
    suspend fun closeFilter() = events.emit(LoadingState.IDLE)

    /**
     * This emits in a new coroutine so that the non-suspending stop can send IDLE.
     */
    override fun stop() {
        viewModelScope.launch {
            events.emit(LoadingState.IDLE)
        }
    }

    override fun setHandler(event: FilterEvent) {
        when (event) {
            is ApplyClicked -> {
                // The working map is written back with category names as keys, the same form start
                // reads, so the next start restores exactly these selections.
                val selectedMap = _filterState.value.appliedModalItems

                val cameraFilters = selectedMap.mapKeys { it.key.name }
                preferenceService.saveSharedFilters(cameraFilters)
                // The owner is saved only when it is not null, so a null selectedOwner leaves the
                // stored owner unchanged.
                _filterState.value.selectedOwner ?.also {
                    preferenceService.setOwnerFilter(it)
                }
                viewModelScope.launch {
                    // LOADING tells collectors of events that the filters were applied.
                    events.emit(LoadingState.LOADING)
                }
            }

            is SectionChecked -> {
                // The set is copied before it is changed, so the previous state is never mutated.
                // Checking b when CAMERAS holds {a} gives {a, b}, and checking a again leaves {a,
                // b} as it is.
                if (event.checked) {
                    val updatedMap = _filterState.value.appliedModalItems.toMutableMap()
                    val currentSet = updatedMap[event.sectionType]?.toMutableSet() ?: mutableSetOf()
                    currentSet.add(event.modalId)
                    updatedMap[event.sectionType] = currentSet
                    _filterState.value = _filterState.value.copy(appliedModalItems = updatedMap)
                } else {
                    // Unchecking from a category with no entry stores an empty set for it rather
                    // than leaving it missing.
                    val updatedMap = _filterState.value.appliedModalItems.toMutableMap()
                    val currentSet = updatedMap[event.sectionType]?.toMutableSet()
                    currentSet?.remove(event.modalId)
                    updatedMap[event.sectionType] = currentSet ?: emptySet()
                    _filterState.value = _filterState.value.copy(appliedModalItems = updatedMap)
                }
            }

            is RadioSelect -> {
                // Choosing an owner replaces the whole CAMERAS selection with that owner's
                // cameras. If owner o1 has cameras A and B, CAMERAS becomes {A, B} and
                // selectedOwner becomes o1.
                val selectedCameras = zalmeVexRepository.zalmeVexListFlow.value.cameras
                val cameraIds = selectedCameras
                    .filter { it.ownerId == event.modalId }
                    .map { it.id.value }
                val updatedMap = _filterState.value.appliedModalItems.toMutableMap()
                updatedMap[FilterCategory.CAMERAS] = cameraIds.toSet()

                _filterState.value = _filterState.value.copy(
                    appliedModalItems = updatedMap,
                    selectedOwner = event.modalId
                )
            }

            is ClearAll -> {
                // Unlike start, this removes every key. Later edits then fall back to empty sets
                // for missing categories.
                _filterState.value = _filterState.value.copy(appliedModalItems = emptyMap())
            }

            is BackEvent -> {
                (galleryNavigationDelegate as HomeActivityDirector).startHomeSync()
            }

            is ClearSection -> {
                // This keeps the key but with an empty set, so only this one section is cleared.
                val updatedMap = _filterState.value.appliedModalItems.toMutableMap()
                updatedMap[event.sectionType] = emptySet()
                _filterState.value = _filterState.value.copy(appliedModalItems = updatedMap)
            }

            is OpenDateRangeEvent -> _isDateRangeOpen.value = true
            is DateRangeSelected -> {
                // Date ranges are stored as "start|end"
                val id = "${event.startDate}|${event.endDate}"
                // DATE_RANGE always holds a single "start|end" id, so picking a new range replaces
                // the previous one. The picker is then closed.
                val updatedMap = _filterState.value.appliedModalItems.toMutableMap()
                updatedMap[FilterCategory.DATE_RANGE] = setOf(id)
                _filterState.value = _filterState.value.copy(appliedModalItems = updatedMap)

                _isDateRangeOpen.value = false
            }

            is CloseDateRangeEvent -> {
                // Closes the picker without changing the applied range.
                _isDateRangeOpen.value = false
            }

            is OpenSettingsEvent -> {
                (galleryNavigationDelegate as HomeActivityDirector).refreshDisplaySettings()
            }

        }
    }


    /**
     * Only dialogHelper is released here. The flows and viewModelScope are left to the ViewModel
     * lifecycle.
     */
    override fun dispose() {
        dialogHelper.dispose()
    }

}
