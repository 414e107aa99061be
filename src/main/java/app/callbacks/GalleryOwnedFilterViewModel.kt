/*
 * Holds the gallery filter sheet's state: a ModalState whose appliedModalItems map each
 * FilterCategory to a set of selected ids, plus flows for the tab, a loading flag, the date
 * picker's open state and the date range. The screen should call start before anything else. It
 * copies the saved filters from PreferenceService into the map and sets the default range.
 * setHandler then edits the map for each FilterEvent. ApplyClicked writes the map back, keyed by
 * category name, and emits LoadingState.Done on events. The overridden style properties re-expose
 * these same flows, and dialog calls go straight to dialogHelper.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import home.HomeActivityDirector
import app.cameralist.controller.CameraListRepository
import chart.style.LayoutSpec
import app.compose4.FilterTab
import app.filters2.FilterHelper
import gallery.GalleryNavigationDelegate
import gallery.GalleryScreen
import app.insiders.FreeInsidersClubTrialHelper
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import filter.modal.ApplyClicked
import filter.modal.BackEvent
import filter.modal.ClearAll
import filter.modal.ClearSection
import filter.modal.CloseDateRangeEvent
import filter.modal.DateRangeSelected
import filter.modal.FilterCategory
import filter.modal.FilterEvent
import filter.modal.ModalState
import filter.modal.OpenDateRangeEvent
import filter.modal.OpenSettingsEvent
import filter.modal.RadioSelect
import filter.modal.SectionChecked
import app.model.LoadingState
import app.applink.prefs.PreferenceService
import gallery.species.GallerySpeciesHelper
import soldavik.SoldaVikUtils
import subscription.storage.StorageSubscriptionsRepository
import app.ui.lambdas.DialogController
import app.ui.lambdas.ScreenController

class GalleryOwnedFilterViewModel(private val ioDispatcher: CoroutineDispatcher, val cameraListRepository: CameraListRepository, val stringProvider: StringProvider, val storageSubscriptionsRepository: StorageSubscriptionsRepository, val preferenceService: PreferenceService, private val galleryNavigationDelegate: GalleryNavigationDelegate, val filterHelper: FilterHelper, val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper, private val dialogHelper: DialogController, val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper) : ViewModel(), GalleryScreen, LayoutSpec, ScreenController {

    /**
     * The sheet's current tab. It is exposed as a MutableStateFlow through both filterTabState and
     * seriesStyle, so callers can switch tabs directly.
     */
    private val _filterTabState = MutableStateFlow(FilterTab.FILTERS)
    val filterTabState: MutableStateFlow<FilterTab>
        get() = _filterTabState

    /**
     * Callers may write this flag through loadingFlag or gridStyle. Nothing in this class changes
     * it.
     */
    private val _loadingFlag = MutableStateFlow(false)
    val loadingFlag: MutableStateFlow<Boolean>
        get() = _loadingFlag

    /**
     * Done is emitted both on Apply and on stop. With no replay, a Done emitted while nothing is
     * collecting is lost.
     */
    val eventFlow = MutableSharedFlow<LoadingState>()
    val events: SharedFlow<LoadingState>
        get() = eventFlow

    /**
     * The only copy of the in-sheet selections. Every edit stores a new ModalState made by copy,
     * so collectors are notified whenever the map differs.
     */
    val filterStateFlow = MutableStateFlow(ModalState())

    val filterState: StateFlow<ModalState> = filterStateFlow.asStateFlow()

    private val _filterSections = MutableStateFlow(emptyList<Any>())

    private val allItemsForSearch = MutableStateFlow(emptyList<Any>())

    private val _searchQuery = MutableStateFlow("")

    private val _currentTagSearchQuery = MutableStateFlow("")

    private val enabledFlow = MutableStateFlow(true).asStateFlow()
    /**
     * Set true by OpenDateRangeEvent, and set false by DateRangeSelected or CloseDateRangeEvent.
     */
    private val dateRangeOpenFlow = MutableStateFlow(false)
    private val dateRangeOpen = dateRangeOpenFlow.asStateFlow()
    fun getDateRangeOpen(): StateFlow<Boolean> = dateRangeOpen

    /**
     * Fixed when the view model is built, so every range computed here ends on that day.
     */
    private val today = LocalDate.now()
    /**
     * Stays at one year back to today until start replaces it.
     */
    private val dateRangeFlow = MutableStateFlow(today.minusYears(1) to today)
    private val dateRange = dateRangeFlow.asStateFlow()
    fun getDateRange(): StateFlow<Pair<LocalDate, LocalDate>> = dateRange

    private val logger = Logger2(LogLevel.NONE, false, 0)
    override val tooltipStyle: StateFlow<Boolean> get() = enabledFlow
    override fun getState() = dialogHelper.events

    /** The sheet's flows under the names of the filter sheet host and gallery screen interfaces. */
    override val state2: SharedFlow<LoadingState> get() = events
    override val axisStyle: StateFlow<ModalState> get() = filterState
    override val seriesStyle: MutableStateFlow<FilterTab> get() = filterTabState
    override val gridStyle: MutableStateFlow<Boolean> get() = loadingFlag
    override val labelStyle: StateFlow<Boolean> get() = getDateRangeOpen()
    override val legendStyle: StateFlow<Pair<LocalDate, LocalDate>> get() = getDateRange()

    /**
     * Selection edits only change filterStateFlow. Nothing is written to preferences until
     * ApplyClicked.
     */
    override fun setHandler(event: FilterEvent) {
        when (event) {
            is ApplyClicked -> {
                logger.debug("GalleryOwnedFilter getAppliedFilters() ${getAppliedFilters()}")
                // Keys are stored as enum names, so {DATE_RANGE: {"a|b"}} is saved as
                // {"DATE_RANGE": {"a|b"}}.
                preferenceService.saveGalleryUniversalFilters(getAppliedFilters())
                // Emitted after the save, so a collector that closes the sheet on Done finds the
                // filters already persisted.
                viewModelScope.launch { eventFlow.emit(LoadingState.Done) }
            }

            is SectionChecked -> {
                // Checking adds the id to the category's set and creates the set if it is absent.
                // Adding an id already present changes nothing.
                if (event.checked) {
                    val mutableItems = filterStateFlow.value.appliedModalItems.toMutableMap()
                    val modalItems = mutableItems[event.sectionType].orEmpty().toMutableSet()
                    modalItems.add(event.modalId)
                    mutableItems[event.sectionType] = modalItems
                    filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = mutableItems)
                } else {
                    val mutableItems = filterStateFlow.value.appliedModalItems.toMutableMap()
                    // Unchecking removes the id. A category with no set gets an empty set rather
                    // than staying absent.
                    mutableItems[event.sectionType] =
                        mutableItems[event.sectionType]?.toMutableSet()?.apply { remove(event.modalId) } ?: emptySet()
                    filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = mutableItems)
                }
            }

            is ClearAll -> {
                // Unlike ClearSection, this removes every key. Applying afterwards saves an empty
                // map.
                filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = emptyMap())
            }

            is BackEvent -> (galleryNavigationDelegate as HomeActivityDirector).startHomeSync()
            is ClearSection -> {
                val mutableItems = filterStateFlow.value.appliedModalItems.toMutableMap()
                mutableItems[event.sectionType] = emptySet()
                filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = mutableItems)
            }

            is RadioSelect -> Unit
            is OpenDateRangeEvent -> dateRangeOpenFlow.value = true
            is DateRangeSelected -> {
                // The range becomes one string joined by "|", e.g. start A and end B give "A|B".
                // The single-element set replaces any earlier range.
                val dateStr = "${event.startDate}|${event.endDate}"
                val mutableItems = filterStateFlow.value.appliedModalItems.toMutableMap()
                mutableItems[FilterCategory.DATE_RANGE] = setOf(dateStr)
                filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = mutableItems)
                dateRangeOpenFlow.value = false
            }

            is CloseDateRangeEvent -> dateRangeOpenFlow.value = false
            is OpenSettingsEvent -> (galleryNavigationDelegate as HomeActivityDirector).refreshDisplaySettings()
        }
    }

    /**
     * Turns each FilterCategory key into its name for storage. loadPersistedFilters reverses this
     * by looking up category.name.
     */
    private fun getAppliedFilters(): Map<String, Set<String>> {
        return filterStateFlow.value.appliedModalItems.mapKeys { (key, _) ->
            key.name
        }
    }

    /**
     * Saved filters load first, then the range is chosen. The range step only touches
     * dateRangeFlow, not the DATE_RANGE entry just loaded.
     */
    override fun start() {
        logger.debug("GalleryOwnedFilter init")
        loadPersistedFilters()
        viewModelScope.launch { }
        // Purchasable plans default to a one-year range, others to the last 30 days.
        val date =
            if (SoldaVikUtils.isPurchasable(filterHelper.storageSubscriptionsRepository.getActiveModel().plan)) today.minusYears(1) else today.minusDays(
                30
            )
        // The range always ends today. Only its start depends on the plan.
        dateRangeFlow.value = date to today

        viewModelScope.launch(ioDispatcher) {
            logger.debug("GalleryOwnedFilter initu")
        }
    }

    /** The filters saved by the last Apply, which the toolbar badge counts. */
    fun selectedFilters(): Map<String, Set<String>> = preferenceService.getGalleryUniversalFilters()

    /**
     * Builds an entry for every FilterCategory, so categories missing from storage get empty sets.
     * Saved keys that match no category are dropped. For example, {"DATE_RANGE": {"x|y"}, "OLD":
     * {"z"}} gives DATE_RANGE {"x|y"}, every other category empty, and OLD ignored.
     */
    fun loadPersistedFilters() {
        val persisted = preferenceService.getGalleryUniversalFilters()
        val mapped = FilterCategory.entries.associateWith { category ->
            persisted[category.name].orEmpty().toMutableSet()
        }
        // Overwrites any unapplied edits in the sheet with the saved selections.
        filterStateFlow.value = filterStateFlow.value.copy(appliedModalItems = mapped)
    }

    override fun show(
        title: String?,
        content: String,
        posButtonText: String?,
        negButtonText: String?,
        negativeButtonAction: () -> Unit,
        positiveButtonAction: () -> Unit,
        dialogDismiss: Boolean
    ) {
        // Passes every argument to dialogHelper unchanged.
        dialogHelper.show(title, content, posButtonText, negButtonText, negativeButtonAction, positiveButtonAction, dialogDismiss)
    }

    override fun dispose() {
        dialogHelper.dispose()
    }

    /**
     * Emits the same Done as Apply but saves nothing. Unapplied edits are replaced by the saved
     * filters on the next start.
     */
    override fun stop() {
        viewModelScope.launch { eventFlow.emit(LoadingState.Done) }
    }

    /** The tab's back press, once nothing else took it: the filter sheet closes, as in stop. */
    fun onLayoutTypeAn() = stop()
}
