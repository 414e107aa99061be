/*
 * Turns the result of a group-member request in GroupMemberActivity into UI. handleResult hides
 * the loading overlay on every path. Failures show an error dialog on the main thread. Success
 * reloads the group's members, refreshes the group list and closes the activity. setLoading
 * switches the overlay on or off and is used here only to turn it off.
 */
package app.group

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.LoadingOverlayHelper
import androidx.appcompat.app.AlertDialog
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.MapGroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.groups.GroupMemberActivity

class GroupMemberResultHelper(
    val activity: GroupMemberActivity,
    val stringProvider: StringProvider,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val mapGroupRepository: MapGroupRepository
){
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Any result other than NetworkSuccessData must be a NetworkErrorData, or the cast below
     * throws. groupId matters only on success.
     */
    suspend fun handleResult(result: NetworkResult<*>, groupId: String) {
        if (result !is NetworkSuccessData) {
            // Both error types end alike and differ only in the debug message.
            when ((result as NetworkErrorData).state) {
                ErrorType.INVALID_JSON -> {
                    logger.debug("MapsMarkerSaveHelper handleResult INVALID_JSON")

                    setLoading(false)
                    // The dialog is built on the main thread, so the dispatcher of the calling
                    // coroutine does not matter.
                    withContext(Dispatchers.Main) {
                        AlertDialog.Builder(activity, R.style.CustomAlertDialogNoTitleStyle)
                            .setTitle(stringProvider.getString2(R.string.error))
                            .setMessage(stringProvider.getString2(R.string.alertMsgError))
                            .setPositiveButton(stringProvider.getString2(R.string.ok), null)
                            .show()
                    }
                }
                else -> {
                    logger.debug("MapsMarkerSaveHelper handleResult Connection error")

                    setLoading(false)
                    withContext(Dispatchers.Main) {
                        AlertDialog.Builder(activity, R.style.CustomAlertDialogNoTitleStyle)
                            .setTitle(stringProvider.getString2(R.string.error))
                            .setMessage(stringProvider.getString2(R.string.alertMsgError))
                            .setPositiveButton(stringProvider.getString2(R.string.ok), null)
                            .show()
                    }
                }
            }
        } else {
            // After Save
            setLoading(false)

            // The members of groupId are reloaded, then the group list is refreshed, before the
            // activity is closed.
            mapGroupRepository.loadGroupMembers(groupId)

            mapGroupRepository.refreshGroupList()

            // No result or intent is set here before finishing.
            activity.finish()
        }
    }

    fun setLoading(isLoading:Boolean){
        if(isLoading) baseLoadingOverlayHelper.showLoading()
        else baseLoadingOverlayHelper.hideLoadingIfVisible()
    }
}
