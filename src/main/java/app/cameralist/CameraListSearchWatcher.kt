/*
 * Recomputes the shown cameras after every edit of the search field, starting each time from the
 * helper's cellular list. Saved filters are applied first, then, for non-empty text, a
 * case-insensitive match on the camera's name, and the result goes to updateDisplayedCameras.
 */
package app.cameralist

import android.text.Editable
import android.text.TextWatcher
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.cameralist.adapter.CameraListAdapter
import app.cameralist.controller.CameraListLazyRepository
import gallery.species.ComparatorByKind
import java.util.Locale
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment

internal class CameraListSearchWatcher(
    private val helper: CameraListSearchAndFilterHelper,
    private val fragment: CameraListOwnedFragment,
    private val adapter: CameraListAdapter,
    private val repository: CameraListLazyRepository,
    private val otaJourneyCameraModels: List<@JvmSuppressWildcards Any>,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        helper.logger.debug("CameraListSearchAndFilterHelper search query: $text")

        // Stored before filtering so that the setter's flow update happens and
        // updateDisplayedCameras sees the new query when it decides whether to scroll to the top.
        helper.searchQuery = text
        val filteredModels = if (text.isNotEmpty()) {
            // Filters match on the model name, while the search below matches the display name;
            // e.g. filter "pro" and text "gar" keep a camera with model "Pro X" titled "Garage".
            var res = CameraListSearchAndFilterHelper.filterCameras(helper.cameras, helper.preferenceService.getGalleryCameraListFilters().values.toList())
            val query = text.lowercase(Locale.ROOT)
            res = res.filter { model ->
                val name = when (model) {
                    is PartialCameraItem -> {
                        model.baseInfo.name.lowercase(Locale.ROOT)
                    }
                    is FullCameraItem -> {
                        model.cameraModel.title.lowercase(Locale.ROOT)
                    }
                }
                name.contains(query)
            }
            // Only the search branch sorts again, with comparator kind 18; cleared text keeps the
            // order from filterCameras.
            res.sortedWith(ComparatorByKind(18))

        } else {
            // Hide the no result text if the search is empty
            CameraListSearchAndFilterHelper.hideNoResultText(fragment)
            /**
             * When the user clear the search bar we reset to the previous
             * filter which was applied, in order to keep it.
             **/
            CameraListSearchAndFilterHelper.filterCameras(helper.cameras, helper.preferenceService.getGalleryCameraListFilters().values.toList())
        }

        helper.updateDisplayedCameras(fragment, filteredModels, adapter, repository, otaJourneyCameraModels)
    }

    /**
     * Left empty: all the work waits for the final text in afterTextChanged.
     */
    override fun beforeTextChanged(p0: CharSequence?, start: Int, before: Int, after: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, after: Int) {

    }
}
