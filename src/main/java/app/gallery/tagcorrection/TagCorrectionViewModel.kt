/*
 * Backs a tag-correction sheet for one photo by keeping the sheet's ModalState (its sections, and
 * the selected item ids for each FilterCategory) in tagCorrectionStateFlow and replacing it as
 * filter events arrive. setHandler routes each FilterEvent either to an in-memory selection edit
 * or to save and delete work launched in viewModelScope. Applying sends species ids and custom tag
 * ids as two request objects built from mediaId and mediaNote. After custom tags are saved or
 * removed, the state is rebuilt and true is emitted on eventChannel. start must run first so the
 * sections exist before selections are collected. Most flows are also exposed under interface
 * property names.
 */
package app.gallery.tagcorrection

import app.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
import app.base.BaseActivity
import gallery.species.GallerySpeciesHelper
import app.cache.repo.CustomTagRepository
import app.ui.lambdas.DialogController
import app.ui.lambdas.ScreenController
import filter.modal.ApplyClicked
import filter.modal.BackEvent
import filter.modal.ClearAll
import filter.modal.ClearSection
import filter.modal.DeleteCustomTag
import filter.modal.FilterCategory
import filter.modal.FilterEvent
import filter.modal.ModalState
import filter.modal.OpenSettingsEvent
import filter.OpenTagEditor
import filter.modal.SectionChecked
import filter.modal.UpdateCustomTag
import filter.modal.withItems
import chart.style.LayoutSpec as FilterSheetHost
import gallery.GalleryNavigationDelegate
import gallery.GalleryRepository
import gallery.GalleryScreen
import home.HomeActivityDirector
import ui.model.ActionItem
import ui.model.NamedItem
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.local.CustomTagEntity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.LoadingState
import app.emptystate.SpeciesFilter
import app.emptystate.CustomTagModel
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import dalritor.applink.gallery.data.MediaTags
import soldavik.isPurchasable
import subscription.storage.StorageSubscriptionsRepository
import app.compose4.FilterTab

/**
 * Implements the gallery screen, filter sheet host and screen controller contracts. Dialog calls
 * go straight to dialogHelper. BackEvent and OpenSettingsEvent cast galleryNavigationDelegate to
 * HomeActivityDirector, so at runtime it must be that type or the cast throws.
 */
public class TagCorrectionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    val activity: BaseActivity,
    val stringProvider: StringProvider,
    val galleryRepository: GalleryRepository,
    val customTagRepository: CustomTagRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val baseSnackBarHelper: SnackbarHelper,
    private val galleryNavigationDelegate: GalleryNavigationDelegate,
    val userCustomTagHelper: TagEditorViewModel,
    val galleryBottomSheetModalTagsHelper: GallerySpeciesHelper,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val dialogHelper: DialogController
) : ViewModel(), GalleryScreen, FilterSheetHost, ScreenController {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The overlay shown while the custom tags are saved. */
    val loadingOverlayHelper: LoadingOverlayHelper get() = baseLoadingOverlayHelper

    /**
     * The sheet opens on the TAGS tab; seriesStyle exposes this same flow.
     */
    val tabsFlow: MutableStateFlow<FilterTab> = MutableStateFlow(FilterTab.TAGS)

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var speciesTagsState: MutableStateFlow<List<SpeciesFilter>> =
        MutableStateFlow(emptyList())
    var customTagsState: MutableStateFlow<List<CustomTagEntity>> =
        MutableStateFlow(emptyList())

    /**
     * Starts empty and must be set before applying: its value is the only media id in the apply
     * request, and it is the id used when custom tags are fetched again.
     */
    var mediaId = MutableStateFlow("")
    /** The photo whose tags are being corrected, under the name the owned gallery's collector reads. */
    val selectedPhotoTag: MutableStateFlow<String> get() = mediaId
    /**
     * Sent unchanged as the note of the apply request.
     */
    var mediaNote = MutableStateFlow("")
    /**
     * Starts at IDLE; state and state2 are this same flow under other names.
     */
    val tagCorrectionState = MutableStateFlow<LoadingState>(LoadingState.IDLE)
    val state: MutableStateFlow<LoadingState> = tagCorrectionState
    /**
     * Single source of truth for the sheet. Each edit assigns a copy, never mutating the current
     * value, so collectors of pagingFlow receive a new instance.
     */
    val tagCorrectionStateFlow = MutableStateFlow(ModalState())

    val pagingFlow: StateFlow<ModalState> = tagCorrectionStateFlow.asStateFlow()
    /**
     * No reference to the backing mutable flows is kept, so these two values stay true and false
     * for the object's lifetime.
     */
    val canApplyFlow: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()
    val savingFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    /**
     * Fixed at construction: from the same day one year earlier up to the current date.
     */
    val dateRangeFlow: StateFlow<Pair<LocalDate, LocalDate>> =
        MutableStateFlow(LocalDate.now().run {
            minusYears(1) to this
        }).asStateFlow()

    /**
     * Created with no replay or buffer, so an emit with no collector is lost, and with collectors
     * it suspends until each has received it.
     */
    val eventChannel = MutableSharedFlow<Boolean>()

    val events: SharedFlow<Boolean> = eventChannel

    /**
     * Each branch checks one event type and returns early; an event type matched by no branch is
     * ignored.
     */
    override fun setHandler(event: FilterEvent) {
        if (event is ApplyClicked) {
            // toNameMap keys by enum name, so lookups use FilterCategory.X.name; a category with
            // no entry gives null, which becomes an empty list below.
            val appliedSpecies = toNameMap()[FilterCategory.SPECIES.name]
            val appliedTags = toNameMap()[FilterCategory.CUSTOM_TAG.name]
            logger.debug("TagCorrectionViewModel onApplyClicked appliedSpeciesTags $appliedSpecies appliedCustomTags $appliedTags")

            val mediaIds = listOf(mediaId.value)
            val note = mediaNote.value
            // Only the species ids go into MediaTags; the second list is always passed empty.
            val tags = MediaTags(appliedSpecies?.toList() ?: emptyList(), emptyList())
            val mediaTags = GalleryMediaTagsRequestDO(mediaIds, note, tags)

            val customTagsDO = MediaCustomTagsDO(
                appliedTags?.toList() ?: emptyList()
            )
            // Species tags are saved first, then custom tags; the tags are reloaded and the outcome
            // shown (ApplyClickedLambda).
            viewModelScope.launch {
                ApplyClickedLambda(this@TagCorrectionViewModel, mediaTags, customTagsDO)(this)
            }

            return
        }

        if (event is SectionChecked) {
            val isChecked = event.checked
            val modalId = event.modalId
            val section = event.sectionType

            // Adds the id to the section's set, creating the set if the key is absent. Example:
            // {SPECIES: {a}} with b checked becomes {SPECIES: {a, b}}; checking a again changes
            // nothing because it is a set.
            if (isChecked) {

                val appliedItems = tagCorrectionStateFlow.value.appliedModalItems.toMutableMap()
                val currentSet = appliedItems[section]?.toMutableSet() ?: mutableSetOf()

                currentSet.add(modalId)
                appliedItems[section] = currentSet

                tagCorrectionStateFlow.value =
                    tagCorrectionStateFlow.value.copy(appliedModalItems = appliedItems)
            } else {
                val appliedItems = tagCorrectionStateFlow.value.appliedModalItems.toMutableMap()
                // Unchecking in a section with no entry still stores an empty set, so the key
                // exists afterwards. removeCustomTag, by contrast, deletes the key.
                val currentSet = appliedItems[section]?.toMutableSet()
                currentSet?.remove(modalId)
                appliedItems[section] = currentSet ?: emptySet()

                tagCorrectionStateFlow.value =
                    tagCorrectionStateFlow.value.copy(appliedModalItems = appliedItems)
            }
            return
        }
        // ClearAll drops every key, while ClearSection keeps its key mapped to an empty set.
        if (event is ClearAll) {
            tagCorrectionStateFlow.value = tagCorrectionStateFlow.value.copy(
                appliedModalItems = emptyMap()
            )
            return
        }
        if (event is ClearSection) {
            val appliedItems = tagCorrectionStateFlow.value.appliedModalItems.toMutableMap()
            appliedItems[event.sectionType] = emptySet()

            tagCorrectionStateFlow.value =
                tagCorrectionStateFlow.value.copy(appliedModalItems = appliedItems)
            return
        }

        if (event is BackEvent) {
            (galleryNavigationDelegate as HomeActivityDirector).startHomeSync()
            return
        }

        if (event is OpenTagEditor) {

            // Only NamedItem entries are passed, so an ActionItem prompt in the section is left
            // out; without a CUSTOM_TAG section the editor gets an empty list.
            val currentTags = tagCorrectionStateFlow.value.sections
                .firstOrNull { it.type == FilterCategory.CUSTOM_TAG }
                ?.items
                ?.filterIsInstance<NamedItem>()
                ?: emptyList()

            userCustomTagHelper.openTagEditor(currentTags)

            return
        }

        if (event is UpdateCustomTag) {
            val tags = event.tags
            // The overlay is shown on the calling thread before the work moves to ioDispatcher;
            // SaveTagsLambda runs after saveTags returns, in the same coroutine.
            baseLoadingOverlayHelper.showLoading()
            viewModelScope.launch(ioDispatcher) {
                userCustomTagHelper.saveTags(tags)
                SaveTagsLambda(this@TagCorrectionViewModel, tags)(this)
            }
            return
        }

        if (event is DeleteCustomTag) {
            val tag = event.tag
            // A tag with a blank id is removed through the helper at once, with no dialog.
            // Otherwise removeCustomTag runs only if the user confirms the dialog.
            if (tag.id.isBlank()) {
                userCustomTagHelper.removeTag(tag)
            } else {
                userCustomTagHelper.showDeleteConfirmationDialog(
                    tag,
                    onConfirmedDelete = {
                        viewModelScope.launch {
                            removeCustomTag(tag)
                        }
                    }
                )
            }
            return
        }

        if (event is OpenSettingsEvent) {
            (galleryNavigationDelegate as HomeActivityDirector).refreshDisplaySettings()
            return
        }
    }

    val dialogState
        get() = dialogHelper.events

    /** The sheet's flows under the names of the filter sheet host, gallery screen and screen controller interfaces. */
    override val state2: SharedFlow<LoadingState> get() = state
    override val seriesStyle: MutableStateFlow<FilterTab> get() = tabsFlow
    override val gridStyle: MutableStateFlow<Boolean> get() = loadingFlow
    override val axisStyle: StateFlow<ModalState> get() = pagingFlow
    override val tooltipStyle: StateFlow<Boolean> get() = canApplyFlow
    override val labelStyle: StateFlow<Boolean> get() = savingFlow
    override val legendStyle: StateFlow<Pair<LocalDate, LocalDate>> get() = dateRangeFlow
    override fun getState() = dialogState

    override fun start() {
        logger.debug("TagCorrectionViewModel init")

        // Both steps run in one coroutine in this order, so the sections are built before the
        // selected tags are collected.
        viewModelScope.launch(ioDispatcher) {
            BuildTagSections(this@TagCorrectionViewModel)(this)
            CollectSelectedTags(this@TagCorrectionViewModel)(this)
        }
    }

    /**
     * Only logs. Work launched by start keeps running until viewModelScope is cancelled when the
     * ViewModel is cleared.
     */
    override fun stop() {
        viewModelScope.launch() {
            logger.debug("TagCorrectionViewModel load")
        }
    }

    /**
     * Reloads the media's tags once the correction sheet closes: the state is LOADING while the
     * photo's data and custom tags are fetched again, then back to IDLE with a false event.
     */
    fun reloadTags() {
        // The three steps run one after another in a single coroutine, so the loading reset comes
        // after both the data refresh and the tag request.
        viewModelScope.launch(ioDispatcher) {
            DataRefreshLambda(this@TagCorrectionViewModel)(this)
            RefreshTagsRequest(this@TagCorrectionViewModel)()
            LoadingResetAction(this@TagCorrectionViewModel)()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            logger.debug("TagCorrectionViewModel refreshing data")
        }
    }

    /**
     * Turns the enum keys into their names, in the iteration order of appliedModalItems. Example:
     * {SPECIES: {a}, CUSTOM_TAG: {t1}} gives {"SPECIES": {a}, "CUSTOM_TAG": {t1}}; the sets
     * themselves are not copied.
     */
    fun toNameMap(): LinkedHashMap<String, Set<String>> {
        return tagCorrectionStateFlow.value.appliedModalItems.entries
            .associateByTo(
                destination = LinkedHashMap(
                ), keySelector = { it.key.name }, valueTransform = { it.value },
            )
    }

    override fun dispose() {
        dialogHelper.dispose()
    }

    /**
     * Passes every argument to dialogHelper unchanged.
     */
    override fun show(
        title: String?,
        content: String,
        negativeButtonText: String?,
        positiveButtonText: String?,
        negativeButtonAction: () -> Unit,
        positiveButtonAction: () -> Unit,
        cancelable: Boolean,
    ) {
        dialogHelper.show(
            title,
            content,
            negativeButtonText,
            positiveButtonText,
            negativeButtonAction,
            positiveButtonAction,
            cancelable
        )
    }

    /**
     * Whether the photo already carries tags: any species or custom tag. The media tag button
     * shows its "corrected" icon then.
     */
    fun isTagSelected(speciesTags: List<SpeciesFilter>?, mediaTags: List<CustomTagModel?>): Boolean =
        !speciesTags.isNullOrEmpty() || mediaTags.any { it != null }

    /**
     * On a purchasable plan, any species or custom tag makes the selection valid. On any other
     * plan, only a species whose id is "buck" does. Example: a non-purchasable plan with custom
     * tags but no species gives false.
     */
    fun isValidSelection(
        speciesList: List<SpeciesFilter>,
        customTagList: List<CustomTagEntity>
    ): Boolean {
        val subscriptionModel = storageSubscriptionsRepository.getActiveModel()

        if (subscriptionModel.plan.isPurchasable()) {
            return speciesList.isNotEmpty() || customTagList.isNotEmpty()
        } else {
            return speciesList.any { it.speciesId == "buck" }
        }
    }

    /**
     * The state is read before the suspending fetch, and the final assignment is built from that
     * snapshot, so changes made to tagCorrectionStateFlow during the fetch are replaced. Example:
     * selected {a, b}, saved tags {a, c}, section ids {a, b} gives {a} plus the new {c}, so {a,
     * c}; b is dropped because it is not among the saved tags.
     */
    suspend fun saveCustomTags(tags: List<CustomTagEntity>) {
        val currentState = tagCorrectionStateFlow.value
        val selectedIds =
            currentState.appliedModalItems[FilterCategory.CUSTOM_TAG] ?: emptySet()

        // Get the updated tags from galleryBottomSheetModalTagsHelper
        galleryBottomSheetModalTagsHelper.getUserCustomTags(showCount = true, forceRefresh = true)
            .let { updatedTags ->
                // Get the new tag IDs from the updated tags
                val newTagIds = tags.map { it.id }.toSet()

                // Get existing tag IDs to check if new IDs are actually new
                val existingTagIds = currentState.sections
                    .firstOrNull { it.type == FilterCategory.CUSTOM_TAG }
                    ?.items
                    ?.filterIsInstance<NamedItem>()
                    ?.map { it.id }
                    ?.toSet() ?: emptySet()

                // Keep the still existing selected tags and select the newly created ones
                val updatedSelectedIds =
                    selectedIds.intersect(newTagIds) + (newTagIds - existingTagIds)

                // Create new state with the updated sections and selections
                tagCorrectionStateFlow.value = currentState.copy(
                    sections = currentState.sections.map { section ->
                        if (section.type == FilterCategory.CUSTOM_TAG) {
                            // Only the CUSTOM_TAG section gets the fetched list; every other
                            // section is kept as is.
                            section.withItems(updatedTags)
                        } else {
                            section
                        }
                    },
                    appliedModalItems = currentState.appliedModalItems.toMutableMap().apply {
                        put(FilterCategory.CUSTOM_TAG, updatedSelectedIds.toSet())
                    }
                )

                customTagRepository.getMediaCustomTags(mediaId = mediaId.value)
                // Emitted after the new state is assigned, so collectors reacting to true already
                // see the updated sections.
                eventChannel.emit(true)
            }
    }

    /**
     * Runs only from the delete confirmation callback. It removes the id from the selections,
     * deleting the CUSTOM_TAG key entirely when no selection is left, and removes the matching
     * NamedItem from the section.
     */
    private suspend fun removeCustomTag(iTag: NamedItem) {
        val currentState = tagCorrectionStateFlow.value

        // Remove from appliedModalItems
        val updatedAppliedItems = currentState.appliedModalItems.toMutableMap().apply {
            val customTags = get(FilterCategory.CUSTOM_TAG)?.toMutableSet() ?: mutableSetOf()
            customTags.remove(iTag.id)
            if (customTags.isEmpty()) {
                remove(FilterCategory.CUSTOM_TAG)
            } else {
                put(FilterCategory.CUSTOM_TAG, customTags)
            }
        }

        // Create new sections with updated items
        val updatedSections = currentState.sections.map { section ->
            if (section.type == FilterCategory.CUSTOM_TAG) {
                val items = section.items
                    .filterNot { item -> item is NamedItem && item.id == iTag.id }

                // When no NamedItem remains, the section's items become a single primary
                // ActionItem inviting the user to create a tag. It is dismissable only if
                // isInsiderClub returns true. Otherwise the filtered items, including any
                // non-NamedItem entries, are kept.
                val iTags = items.filterIsInstance<NamedItem>()
                section.withItems(
                    if (iTags.isEmpty()) {
                        listOf(
                            ActionItem(
                                text = stringProvider.getString2(R.string.create_a_tag),
                                buttonText = stringProvider.getString2(R.string.to_get_started),
                                dismissable = galleryBottomSheetModalTagsHelper.isInsiderClub(),
                                primary = true
                            )
                        )
                    } else {
                        items
                    })
            } else {
                section
            }
        }

        // The state is assigned before the tags are fetched again and true is emitted, in the same
        // order as in saveCustomTags.
        tagCorrectionStateFlow.value = currentState.copy(
            sections = updatedSections,
            appliedModalItems = updatedAppliedItems
        )
        customTagRepository.getMediaCustomTags(mediaId = mediaId.value)
        eventChannel.emit(true)
    }
}
