/*
 * Collects the saved camera-list filter string, defaulting to empty, and hands each value to a
 * SwitchingCollector of kind 19; collectFilters suspends while collecting.
 */
package app.cameralist

import app.account.SwitchingCollector
import dalritor.applink.feature_cameralist.databinding.CameralistFilterLayoutBinding

internal class CameraListFilterCollector(
    private val helper: CameraListSearchAndFilterHelper,
    private val binding: CameralistFilterLayoutBinding,
) {
    suspend fun collectFilters() {
        helper.preferenceService.prefsStore.getStringFlow(
            "PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS", "",
        ).collect(SwitchingCollector(19, helper, binding))
    }
}
