package app.cameralist

import dalritor.applink.R
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.actions.ActionLambda
import app.applink.prefs.PreferenceService
import app.camera.CameraListItem
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.cameralist.adapter.CameraListAdapter
import app.cameralist.controller.CameraListLazyRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import gallery.species.ComparatorByKind
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale
import app.applink.prefs.PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment

/**
 * Holds the current search query and the full camera list, and applies the saved model-name
 * filters and the name search to that list.
 */
class CameraListSearchAndFilterHelper(
    val stringProvider: StringProvider,
    val preferenceService: PreferenceService
) {

    internal var searchQuery: String = ""
        set(value) {
            field = value
            searchQueryFlow.value = value
        }
    private val searchQueryFlow = MutableStateFlow("")
    // Set while the list shows a search that the user comes back to; typing clears it.
    private var flagBackToSearch = false
    /**
     * The full, unfiltered list. Every filter and search pass starts from this, not from the
     * subset on screen.
     */
    internal var cameras: List<@JvmSuppressWildcards CameraListItem> = emptyList()

    val logger = Logger2(LogLevel.NONE, false, 0)

    /** Where the list's filters are saved, under the name the filter button's badge reads. */
    val filterRepository: PreferenceService get() = preferenceService

    companion object {
        private const val SEARCH_DEBOUNCE_MS = 300L

        /**
         * Filter cameras based on selected filters
         */
        fun filterCameras(cameras: List<@JvmSuppressWildcards CameraListItem>, query: List<@JvmSuppressWildcards Collection<String>>): List<CameraListItem> {

            // Values from all filter groups are merged into one flat keyword list, so a camera
            // passes if its model name contains any keyword; groups are not combined with AND.
            val filterKeyWords: List<String> = query.flatten().let { list -> list.map { it.lowercase(Locale.ROOT) } }

            // With no keywords, including groups that are all empty, nothing is filtered but the
            // whole list is still sorted.
            if (filterKeyWords.isEmpty()) {
                return cameras.sortedWith(ComparatorByKind(19))
            }

            val filteredModels = cameras.let { modelList ->
                modelList.filter { model ->
                    val name = when (model) {
                        is PartialCameraItem -> {
                            model.baseInfo.modelName.lowercase(Locale.ROOT)
                        }
                        is FullCameraItem -> {
                            model.cameraModel.modelName.lowercase(Locale.ROOT)
                        }
                    }
                    // A plain substring test, so a short keyword can match several model names.
                    filterKeyWords.any { keyword ->
                        name.contains(keyword)
                    }
                }
            }.sortedWith(ComparatorByKind(20))
            return filteredModels
        }

        /**
         * Hide toolbar in the fragment
         */
        fun hideSearchToolbar(fragment: CameraListOwnedFragment) {
            fragment.binding.cameralistFilterLayout.cameraListToolbarRoot.visibility = View.GONE
            fragment.binding.cameralistTopMargin.visibility = View.VISIBLE
        }

        fun hideNoResultText(fragment: CameraListOwnedFragment) {
            fragment.binding.cameralistFilterLayout.cameraListNoResultText.visibility = View.GONE
        }
    }


    fun applyCurrentFilter() : List<CameraListItem> {
        logger.debug("CameraListSearchAndFilterHelper applyCurrentFilter size:$cameras")
        // With no saved groups the list is returned as is and unsorted; otherwise it goes through
        // filterCameras, which always sorts.
        val res = if (preferenceService.getGalleryCameraListFilters().values.isNotEmpty()) {
            filterCameras(cameras, preferenceService.getGalleryCameraListFilters().values.toList())
        } else {
            cameras
        }
        return res
    }

    /** The list's cellular cameras; every later filter and search pass starts from them. */
    fun filterCellularCameras(list: List<CameraListItem>): List<CameraListItem> {
        cameras = list.filter {
            when (it) {
                is PartialCameraItem -> it.baseInfo.isCellular
                is FullCameraItem -> it.cameraModel.isCellular
            }
        }
        return cameras
    }

    /** The saved filters, then the current search query (on the camera's name), applied to [list]. */
    fun filterCamera(list: List<CameraListItem>): List<CameraListItem> {
        val filters = preferenceService.getGalleryCameraListFilters().values
        val filtered = if (filters.isNotEmpty()) filterCameras(list, filters.toList()) else list
        if (searchQuery.isEmpty()) return filtered
        val query = searchQuery.lowercase(Locale.ROOT)
        return filtered.filter {
            val name = when (it) {
                is PartialCameraItem -> it.baseInfo.name
                is FullCameraItem -> it.cameraModel.title
            }
            name.lowercase(Locale.ROOT).contains(query)
        }
    }

    fun hideSearchToolbar(fragment: CameraListOwnedFragment) = Companion.hideSearchToolbar(fragment)

    fun hideNoResultText(fragment: CameraListOwnedFragment) = Companion.hideNoResultText(fragment)

    /** True while any saved camera-list filter is selected; follows the saved preference. */
    val filterSelectedFlag: Flow<Boolean>
        get() = preferenceService.prefsStore.getStringFlow(PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS, "")
            .map { preferenceService.getGalleryCameraListFilters().values.any { it.isNotEmpty() } }

    /** A search still held when the list's view comes back is shown again in the search field. */
    fun restoreSearchState(fragment: CameraListOwnedFragment) {
        if (searchQuery.isEmpty()) return
        val query = searchQuery
        flagBackToSearch = true
        val filterLayout = fragment.binding.cameralistFilterLayout
        filterLayout.cameraListBtnOpenSearch.visibility = View.GONE
        filterLayout.cameraListSearchContainer.visibility = View.VISIBLE
        filterLayout.cameraListEditSearch.setText(query)
    }

    /** The search query once typing pauses, with whether anything is typed. */
    @OptIn(FlowPreview::class)
    fun debounceSearchFlow(): Flow<Pair<String, Boolean>> =
        searchQueryFlow.debounce(SEARCH_DEBOUNCE_MS).map { it to it.isNotEmpty() }

    fun setFlagBackToSearch(value: Boolean) {
        flagBackToSearch = value
    }

    /** The cameras that the saved filters let through, as the filter-modal update reads them. */
    fun currentCameras(): List<CameraListItem> = applyCurrentFilter()
    /**
     * Close and reset search bar by doing the following steps:
     * 1. Clear search query and focus
     * 2. Hide keyboard
     * 3. Hide search view container
     * 4. Show the open search button
     */
    fun closeSearch(fragment: CameraListOwnedFragment) {
        logger.debug("CameraListSearchAndFilterHelper closeSearch")
        // setText("") fires any attached TextWatcher with empty text; with CameraListSearchWatcher
        // that resets the list to the saved filters.
        fragment.binding.cameralistFilterLayout.cameraListEditSearch.apply {
            clearFocus()
            setText("")
            // Hide the soft keyboard
            val insetsController = ViewCompat.getWindowInsetsController(this)
            // Falls back to InputMethodManager when no insets controller is returned.
            if (insetsController != null) {
                insetsController.hide(WindowInsetsCompat.Type.ime())
            } else {
                context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        fragment.binding.cameralistFilterLayout.cameraListSearchContainer.visibility = View.GONE
        fragment.binding.cameralistFilterLayout.cameraListBtnOpenSearch.visibility = View.VISIBLE
    }

    /**
     * Update the the cameras list based on the current search query and filters
     */
    fun updateDisplayedCameras(
        fragment: CameraListOwnedFragment,
        filteredModels: List<CameraListItem>,
        cameraListAdapter: CameraListAdapter,
        cameraListLazyRepository: CameraListLazyRepository,
        otaJourneyCameraModels: List<@JvmSuppressWildcards Any>
    ) {
        logger.debug("CameraListSearchAndFilterHelper updateDisplayedCameras size:${filteredModels.size}")
        cameraListAdapter.submitModels(filteredModels, otaJourneyCameraModels, ActionLambda(this, fragment, cameraListLazyRepository, 23))

        val fragmentBinding = fragment.binding

        // The no-result text appears only when cameras exist but none pass. If the full list is
        // empty, the recycler stays visible and no text is shown.
        when {
            filteredModels.isEmpty() && cameras.isNotEmpty() -> {
                // Also display an appropriate no result text
                fragment.binding.cameralistFilterLayout.cameraListNoResultText.apply {
                    text = stringProvider.getString2(R.string.cameralist_no_result_for_applied_filter)
                    visibility = View.VISIBLE
                }
                fragmentBinding.cameralistRecyclerview.visibility = View.GONE
            }
            else -> {
                hideNoResultText(fragment)
                fragmentBinding.cameralistRecyclerview.visibility = View.VISIBLE
                // Scrolls only while a search is active and has results.
                if (searchQuery.isNotEmpty() && filteredModels.isNotEmpty()) {
                    fragmentBinding.cameralistRecyclerview.scrollToPosition(0)
                }
            }
        }
    }
}
