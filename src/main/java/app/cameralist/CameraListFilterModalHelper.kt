/*
 * Holds the camera list's filter selection as a ModalState in filtersState and rewrites it for
 * each FilterEvent from the modal. On Apply, it saves the selection to preferences and emits a
 * refresh event and a loading event. onFilterModalShown runs loadCameraModelsLambda with this
 * helper and then restoreFilters, which reads the saved selection back into the state. scope must
 * be assigned before Apply for the events to be launched. setCameraListFilterModalsList supplies
 * the model names, and loadItems resolves device names for guids.
 */
package app.cameralist

import androidx.core.content.edit
import androidx.lifecycle.LifecycleCoroutineScope
import settings.putStringMap
import app.applink.prefs.PreferenceService
import app.camera.CameraListItem
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.compose4.FilterTab
import app.device.repository.DeviceRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import filter.modal.ApplyClicked
import filter.modal.ClearAll
import filter.modal.ClearSection
import filter.modal.FilterCategory
import filter.modal.FilterEvent
import filter.modal.ModalState
import filter.modal.RadioSelect
import filter.modal.SectionChecked
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ui.model.NamedItem

class CameraListFilterModalHelper(
  private val ioDispatcher: CoroutineDispatcher,
  val stringProvider: StringProvider,
  val preferenceService: PreferenceService,
  private val deviceRepository: DeviceRepository,
) : ModalHandler {
  /**
   * Null until a caller assigns it. While it is null, ApplyClicked still saves the selection but
   * emits nothing.
   */
  var scope: LifecycleCoroutineScope? = null
  /**
   * Created with no replay and no buffer. An event emitted while nothing collects is dropped, and
   * emit suspends until every current collector has taken it.
   */
  private val mutableEvents = MutableSharedFlow<CameraListFilterEvent>()
  override val events: SharedFlow<CameraListFilterEvent> = mutableEvents

  /**
   * The only writable copy of the selection. axisStyle is its read-only view, so both always hold
   * the same ModalState.
   */
  val filtersState = MutableStateFlow(ModalState())
  override val axisStyle: StateFlow<ModalState> = filtersState.asStateFlow()

  override val seriesStyle: MutableStateFlow<FilterTab> = MutableStateFlow(FilterTab.FILTERS)

  override val modalVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

  override fun onModalItemEvent(event: FilterEvent) {
    logger.debug("CameraListFilterModalHelper onModalItemEvent")
    when (event) {
      is SectionChecked -> {
        val category = event.sectionType
        val key = event.modalId
        if (event.checked) {
          // Copies the map and its set before adding the key, so the previous ModalState is never
          // mutated. A duplicate key yields an equal map, and StateFlow does not re-emit an equal
          // value.
          axisStyle.value.appliedModalItems.toMutableMap().let { updatedFilters ->
            val updatedSet = updatedFilters[category].orEmpty().toMutableSet()
            updatedSet.add(key)
            updatedFilters[category] = updatedSet
            filtersState.value = filtersState.value.copy(
              appliedModalItems = updatedFilters,
            )
          }
        } else {
          axisStyle.value.appliedModalItems.toMutableMap().let { updatedFilters ->
            val currentSet = updatedFilters[category]?.toMutableSet()
            currentSet?.remove(key)
            updatedFilters[category] = currentSet.orEmpty()
            filtersState.value = filtersState.value.copy(
              appliedModalItems = updatedFilters,
            )
          }
        }
      }
      is RadioSelect -> {
        // Radio selections are not handled by this helper.
      }
      is ClearSection -> {
        // Keeps the category key with an empty set. ClearAll below removes every key instead.
        val appliedModalItems = axisStyle.value.appliedModalItems.toMutableMap()
        appliedModalItems[event.sectionType] = emptySet()
        filtersState.value = filtersState.value.copy(
          appliedModalItems =
            appliedModalItems,
        )
      }
      is ClearAll -> {
        filtersState.value = filtersState.value.copy(
          appliedModalItems = emptyMap(),
        )
      }
      is ApplyClicked -> {
        // androidx edit applies the change without waiting for the write. The saved map uses
        // category names as keys; see filterMap.
        logger.debug("CameraListFilterModalHelper onApplyClicked $filterMap")
        preferenceService.prefs.edit {
          putStringMap(
            key = "PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS",
            map = filterMap,
          )
        }
        // The two events go out in separate launches, so their relative order is not fixed.
        scope?.launch { emitCameraList() }
        scope?.launch { emitLoading(true) }
      }
    }
  }

  /**
   * eventFlow maps this event's loading flag into its Boolean stream.
   */
  suspend fun emitLoading(loading: Boolean) = mutableEvents.emit(CameraListFilterLoading(loading))

  suspend fun emitCameraList() = mutableEvents.emit(RefreshCameras)

  override val tooltipStyle: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

  override val labelStyle: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

  /**
   * Runs from one year before today to today. The range is fixed when the helper is constructed.
   */
  override val legendStyle: StateFlow<Pair<LocalDate, LocalDate>> = MutableStateFlow(
    LocalDate.now().run {
      minusYears(1) to this
    }
  ).asStateFlow()

  val logger = Logger2(LogLevel.NONE, false, 0)
  var items: List<String> = emptyList()
  /**
   * Each guid becomes a NamedItem that uses the guid for both of its first two values, plus the
   * repository's device name. The parameter shadows the items property.
   */
  suspend fun loadItems(items: List<String>): List<NamedItem> =
    items.map { guid -> NamedItem(guid, guid, deviceRepository.getDeviceNameForKey(guid)) }

  /** True when the applied filters ask the list to be shown again. */
  val refreshFlow = MutableSharedFlow<Boolean>()
  /** Also true when Apply has saved the selection (its loading event), so the list is filtered again. */
  val eventFlow: Flow<Boolean>
    get() = merge(refreshFlow, events.filterIsInstance<CameraListFilterLoading>().map { it.loading })

  /** The dispatcher the models section is loaded on. */
  val dispatcher: CoroutineDispatcher get() = ioDispatcher

  /** The scope of the list's view, under the name the filter button's action reads. */
  val lifecycleScope: LifecycleCoroutineScope? get() = scope

  /** The models of the listed cameras, once each, become the items of the models section. */
  fun setCameraListFilterModalsList(cameras: List<CameraListItem>) {
    // Duplicates are removed in first-seen order. For example, models [A, B, A] give [A, B].
    items = cameras.map {
      when (it) {
        is FullCameraItem -> it.cameraModel.modelName
        is PartialCameraItem -> it.baseInfo.modelName
      }
    }.distinct()
  }

  /** When the modal opens: its models section is built and the saved selection is shown. */
  suspend fun onFilterModalShown() {
    // coroutineScope waits for every coroutine started inside it, so restoreFilters runs only
    // after loadCameraModelsLambda's work has finished.
    coroutineScope { loadCameraModelsLambda(this@CameraListFilterModalHelper) }
    restoreFilters()
  }

  private val mutableCameraListEvents = MutableSharedFlow<CameraListFilterEvent>()
  val cameraListEvents: SharedFlow<CameraListFilterEvent> = mutableCameraListEvents

  fun restoreFilters() {
    val appliedModalItems = mutableMapOf<FilterCategory, Set<String>>()

    val prefs = preferenceService.galleryCameraListFilters

    // Gives every FilterCategory an entry, using an empty set when no saved value matches its
    // name. After restoring, the map has one key per category, unlike the state after ClearAll.
    FilterCategory.entries.forEach { filterCategory ->
      appliedModalItems[filterCategory] = prefs[filterCategory.name].orEmpty().toMutableSet()
    }
    filtersState.value = filtersState.value.copy(appliedModalItems = appliedModalItems)
  }

  /**
   * Turns enum keys into their names for storage. For example, a category C holding {"a"} becomes
   * "C" -> {"a"}.
   */
  private val filterMap: Map<String, Set<String>>
    get() = filtersState.value.appliedModalItems.mapKeys { (category, _) -> category.name }
}
